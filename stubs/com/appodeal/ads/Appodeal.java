/* Stand-in for the Appodeal SDK: an ad is there only when a test sets one. */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static boolean ad;
    private static InterstitialCallbacks mCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) { }
    public static void setAutoCache(int adTypes, boolean autoCache) { }
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) { mCallbacks = callbacks; }

    /**
     * Calls back synchronously; Appodeal's SDK reports cache results later, asynchronously.
     */
    public static void cache(Activity activity, int adTypes) {
        if (ad) {
            mCallbacks.onInterstitialLoaded(false);
        } else {
            mCallbacks.onInterstitialFailedToLoad();
        }
    }

    public static void show(Activity activity, int adTypes) {
        mCallbacks.onInterstitialShown();
        mCallbacks.onInterstitialClosed();
    }
}
