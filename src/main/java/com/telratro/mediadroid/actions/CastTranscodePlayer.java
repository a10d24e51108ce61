/*
 * Cast action that routes a video through CastTranscodeService when it cannot be cast directly. It
 * describes the result to the receiver as a live stream of generic video type.
 */
package com.telratro.mediadroid.actions;

import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.telratro.mediadroid.actions.interfaces.ICastHttpPlayer;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.cast.CastSupport;
import com.telratro.mediadroid.cast.services.CastTranscodeService;
import com.telratro.vihosts.models.Video;

public class CastTranscodePlayer extends ICastHttpPlayer {

    @Override
    protected Class<?> getCastService() {
        return CastTranscodeService.class;
    }

    @Override
    public boolean isAvailable(Context context, Video video) {
        String endPoint = video.url;
        if (!CastController.isConnected()) {
            return false;
        }
        // Videos from these three hosts are never offered here, even when a session is connected.
        if (video.isHost("acestream") || video.isHost("sopcast") || video.isHost("ustream")) {
            return false;
        } else if (video.headers.size() <= 0
                && CastSupport.isSupportedFormat(endPoint)
                && (CastSupport.isHttpUrl(endPoint) || video.isLocal())) {
            return false;
        }
        return true;
    }

    @Override
    protected MediaInfo onCreateMediaInfo(Context context, Video video, MediaMetadata metadata) {
        String contentId = video.url;
        MediaInfo.Builder builder = new MediaInfo.Builder(contentId);
        builder.setContentType("video/*");
        builder.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
        builder.setMetadata(metadata);
        return builder.build();
    }

}
