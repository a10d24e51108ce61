/*
 * Cast action for local videos in a format the cast device supports. It is offered only while a
 * cast session is connected, and playback starts CastLocalService through the ICastHttpPlayer
 * launch path.
 */
package com.telratro.mediadroid.actions;

import android.content.Context;

import com.telratro.mediadroid.actions.interfaces.ICastHttpPlayer;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.cast.CastSupport;
import com.telratro.mediadroid.cast.services.CastLocalService;
import com.telratro.vihosts.models.Video;

public class CastLocalPlayer extends ICastHttpPlayer {

    @Override
    protected Class<?> getCastService() {
        return CastLocalService.class;
    }

    @Override
    public boolean isAvailable(Context context, Video video) {
        return CastController.isConnected() && CastSupport.isSupportedFormat(video.url) && video.isLocal();
    }

}
