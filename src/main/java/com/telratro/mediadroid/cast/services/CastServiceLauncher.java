/*
 * Starts the given service class with the video and a ResultReceiver as extras. The service's
 * reply must carry a Video under the same "video" key, and the receiver hands that Video to the
 * callback. The callback field is read only when the reply arrives, so setCallback must run before
 * then.
 */
package com.telratro.mediadroid.cast.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.telratro.mediadroid.actions.interfaces.PlayerStartCallback;
import com.telratro.vihosts.models.Video;

public class CastServiceLauncher {

    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_RECEIVER = "receiver";

    private final Class<?> mService;
    private PlayerStartCallback mCallback;

    public CastServiceLauncher(Class<?> service) {
        mService = service;
    }

    public void setCallback(PlayerStartCallback callback) {
        mCallback = callback;
    }

    public void start(Context context, Video video) {
        Intent intent = new Intent(context, mService);
        intent.putExtra(EXTRA_VIDEO, video);
        // new Handler() needs a Looper on the calling thread, and replies are delivered on that
        // thread.
        intent.putExtra(EXTRA_RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                mCallback.start((Video) resultData.getSerializable(EXTRA_VIDEO));
            }
        });
        context.startService(intent);
    }

}
