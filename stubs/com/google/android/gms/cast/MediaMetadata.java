/* Stand-in for the Cast SDK. */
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

    /**
     * Public fields; the Cast SDK exposes them only via getters such as getMediaType and getInt.
     */
    public final int mediaType;
    public final Bundle values = new Bundle();
    public final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) { this.mediaType = mediaType; }
    public void addImage(WebImage image) { images.add(image); }
    public void putInt(String key, int value) { values.putInt(key, value); }
    public void putString(String key, String value) { values.putString(key, value); }
}
