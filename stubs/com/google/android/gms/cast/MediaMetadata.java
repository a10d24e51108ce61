/* Stand-in for play-services-cast's MediaMetadata (no registry serves the Cast SDK). */
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_STUDIO = "studio";
    public static final String KEY_SEASON_NUMBER = "season";
    public static final String KEY_EPISODE_NUMBER = "episode";

    private final int mMediaType;
    private final Bundle mValues = new Bundle();
    private final List<WebImage> mImages = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        mMediaType = mediaType;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void addImage(WebImage image) {
        mImages.add(image);
    }

    public void putInt(String key, int value) {
        mValues.putInt(key, value);
    }

    public void putString(String key, String value) {
        mValues.putString(key, value);
    }

    public int getInt(String key) {
        return mValues.getInt(key);
    }
}
