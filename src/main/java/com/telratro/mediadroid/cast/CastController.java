/*
 * Keeps one static RemoteMediaPlayer for the whole process: route selection stores it, deselection
 * clears it, and isConnected reports whether one is set. loadMedia calls the stored player
 * directly, so it is meant only for while isConnected is true.
 */
package com.telratro.mediadroid.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;

public class CastController {

    private static RemoteMediaPlayer mPlayer;

    public static void onRouteSelected(RemoteMediaPlayer player) {
        mPlayer = player;
    }

    public static void onRouteUnselected() {
        mPlayer = null;
    }

    public static boolean isConnected() {
        return mPlayer != null;
    }

    public static void loadMedia(Context context, MediaInfo info) {
        mPlayer.load(info);
    }

}
