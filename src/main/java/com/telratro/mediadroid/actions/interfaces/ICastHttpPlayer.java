/*
 * Base for cast actions that must start a service before casting. onStart launches the service
 * class the subclass names via CastServiceLauncher. The launcher's callback then runs
 * ChromecastPlayer.onStart, so metadata and media info are built only once that callback fires
 * with a video.
 */
package com.telratro.mediadroid.actions.interfaces;

import android.support.v4.app.FragmentActivity;

import com.telratro.mediadroid.actions.ChromecastPlayer;
import com.telratro.mediadroid.cast.services.CastServiceLauncher;
import com.telratro.mediadroid.models.MdObject;
import com.telratro.vihosts.models.Video;

public abstract class ICastHttpPlayer extends ChromecastPlayer {

    protected abstract Class<?> getCastService();

    private class CastPlayerStartCallback extends PlayerStartCallback {

        public CastPlayerStartCallback(FragmentActivity activity, MdObject data) {
            super(activity, data);
        }

        @Override
        protected void startCast(FragmentActivity activity, Video video, MdObject data) {
            // Calling the superclass method skips this class's override, which would otherwise
            // launch the service again.
            ICastHttpPlayer.super.onStart(activity, video, data);
        }

    }

    @Override
    protected void onStart(FragmentActivity activity, Video video, MdObject data) {
        Class<?> cls = getCastService();
        CastServiceLauncher launcher = new CastServiceLauncher(cls);
        launcher.setCallback(new CastPlayerStartCallback(activity, data));
        launcher.start(activity, video);
    }

}
