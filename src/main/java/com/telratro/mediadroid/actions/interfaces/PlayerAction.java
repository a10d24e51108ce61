/*
 * Describes an action offered for a video: subclasses supply an icon and name as int values,
 * decide per video whether it is available, and implement onStart, to which the public start
 * method forwards its arguments.
 */
package com.telratro.mediadroid.actions.interfaces;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.telratro.mediadroid.models.MdObject;
import com.telratro.vihosts.models.Video;

public abstract class PlayerAction {

    public abstract int getIcon();

    public abstract int getName();

    public abstract boolean isAvailable(Context context, Video video);

    protected abstract void onStart(FragmentActivity activity, Video video, MdObject object);

    public void start(FragmentActivity activity, Video video, MdObject object) {
        onStart(activity, video, object);
    }

}
