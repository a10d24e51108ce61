/*
 * Captures an activity and a data object at construction, so later code holding only a Video can
 * call start, which hands all three to the subclass's startCast.
 */
package com.telratro.mediadroid.actions.interfaces;

import android.support.v4.app.FragmentActivity;

import com.telratro.mediadroid.models.MdObject;
import com.telratro.vihosts.models.Video;

public abstract class PlayerStartCallback {

    private final FragmentActivity mActivity;
    private final MdObject mData;

    public PlayerStartCallback(FragmentActivity activity, MdObject data) {
        mActivity = activity;
        mData = data;
    }

    protected abstract void startCast(FragmentActivity activity, Video video, MdObject data);

    public void start(Video video) {
        startCast(mActivity, video, mData);
    }

}
