/*
 * Player action that sends a video straight to a connected cast device. isAvailable admits only
 * header-free URLs that CastSupport deems castable. onStart builds metadata from the MdObject,
 * wraps it in a MediaInfo together with the video URL and an optional subtitle track, and passes
 * that to CastController.loadMedia. Subclasses reuse the metadata and media-info builders and can
 * override onCreateMediaInfo.
 */
package com.telratro.mediadroid.actions;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;
import com.telratro.mediadroid.R;
import com.telratro.mediadroid.actions.interfaces.PlayerAction;
import com.telratro.mediadroid.cast.CastController;
import com.telratro.mediadroid.cast.CastSupport;
import com.telratro.mediadroid.cast.ContentUrlHelper;
import com.telratro.mediadroid.cast.MediaTypeHelper;
import com.telratro.mediadroid.models.Episode;
import com.telratro.mediadroid.models.MdObject;
import com.telratro.vihosts.models.Video;

import java.util.ArrayList;
import java.util.List;

public class ChromecastPlayer extends PlayerAction {

    @Override
    public int getIcon() {
        return R.drawable.ic_cast_off_light;
    }

    @Override
    public int getName() {
        return R.string.chromecast_player;
    }

    @Override
    public boolean isAvailable(Context context, Video video) {
        boolean available = false;
        String endPoint = video.url;
        if (CastController.isConnected()) {
            // A video carrying any request header is never offered here, whatever its URL.
            if (video.headers.size() <= 0) {
                available = CastSupport.isCastable(endPoint);
            }
        }
        return available;
    }

    @Override
    protected void onStart(FragmentActivity activity, Video video, MdObject object) {
        MediaMetadata metadata = onCreateMetadata(activity, object);
        MediaInfo info = onCreateMediaInfo(activity, video, metadata);
        CastController.loadMedia(activity, info);
    }

    /**
     * Items whose parent is an Episode are tagged as TV shows and all others as movies; the same
     * check later decides whether season and episode numbers are added.
     */
    private int guessMediaType(MdObject object) {
        return (hasEpisodeParent(object))
                ? MediaMetadata.MEDIA_TYPE_TV_SHOW
                : MediaMetadata.MEDIA_TYPE_MOVIE;
    }

    private boolean hasEpisodeParent(MdObject object) {
        MdObject parent = object.getParent();
        return (parent != null && parent instanceof Episode);
    }

    /**
     * Accepts only URLs ending in one of four text-track extensions. The match is case-sensitive,
     * so ".VTT" is rejected, and null returns false.
     */
    private boolean isValidSubtitle(String url) {
        if (url == null) {
            return false;
        } else if (url.endsWith(".ttml")
                || url.endsWith(".dfxp")
                || url.endsWith(".xml")
                || url.endsWith(".vtt")) {
            return true;
        }
        return false;
    }

    protected MediaInfo onCreateMediaInfo(Context context, Video video, MediaMetadata metadata) {
        String contentId = video.url;
        MediaInfo.Builder builder = new MediaInfo.Builder(contentId);
        List<MediaTrack> tracks = onCreateMediaTracks(context, video);

        // Content type and stream type are both derived from the URL alone, by the helper classes.
        builder.setContentType(MediaTypeHelper.getContentType(contentId));
        builder.setStreamType(ContentUrlHelper.getStreamType(contentId));
        builder.setMetadata(metadata);
        // The list is empty when the video has no valid subtitle, so the media carries no tracks.
        builder.setMediaTracks(tracks);

        return builder.build();
    }

    protected List<MediaTrack> onCreateMediaTracks(Context context, Video video) {
        boolean validSubtitle = isValidSubtitle(video.subtitle);
        List<MediaTrack> result = new ArrayList<>();

        // At most one track is built, always with id 1; its name and language both use the
        // localized "subtitle" string.
        if (validSubtitle) {
            long id = 1;
            MediaTrack.Builder builder = new MediaTrack.Builder(id, MediaTrack.TYPE_TEXT);
            String subtitle = context.getString(R.string.subtitle);

            builder.setName(subtitle);
            builder.setSubtype(MediaTrack.SUBTYPE_SUBTITLES);
            builder.setContentId(video.subtitle);
            builder.setLanguage(subtitle);

            result.add(builder.build());
        }

        return result;
    }

    protected MediaMetadata onCreateMetadata(Context context, MdObject object) {
        int type = guessMediaType(object);
        MediaMetadata metadata = new MediaMetadata(type);

        // Without an image URL the metadata carries no artwork.
        if (object.image != null) {
            Uri uri = Uri.parse(object.image);
            metadata.addImage(new WebImage(uri));
            metadata.addImage(new WebImage(uri));
        }

        // Example: an object whose parent is an Episode with season 2 and number 5 gets 2 and 5
        // under the season and episode keys.
        if (hasEpisodeParent(object)) {
            Episode episode = (Episode) object.getParent();
            metadata.putInt(MediaMetadata.KEY_SEASON_NUMBER, episode.season);
            metadata.putInt(MediaMetadata.KEY_EPISODE_NUMBER, episode.number);
        }

        // The title slot shows the app name, the object's name goes into the subtitle, and the
        // studio is fixed text.
        metadata.putString(MediaMetadata.KEY_TITLE, context.getString(R.string.app_name));
        metadata.putString(MediaMetadata.KEY_SUBTITLE, object.name);
        metadata.putString(MediaMetadata.KEY_STUDIO, "n/a");

        return metadata;
    }

}
