/*
 * Adapts an AppBrain interstitial to MoPub's custom-event interstitial contract. A load succeeds
 * at once when the server extras carry a "showAlways" key. Otherwise it succeeds when a library
 * check on the context returns true. The context and listener are stored only on success. Showing
 * passes the stored context to the library and then reports shown and dismissed back to back.
 */
package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

public class AppBrainInterstitial extends com.appbrain.mediation.MoPubInterstitial {
    private Context context;
    private CustomEventInterstitial.CustomEventInterstitialListener listener;

    @Override
    protected void loadInterstitial(
            Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        boolean ready;
        // Only the key's presence counts, so "showAlways" mapped to "false" still makes the ad
        // ready.
        if(serverExtras.containsKey("showAlways")) {
            ready = true;
        } else {
            ready = com.appbrain.c_2.a().a(context);
        }

        if (ready) {
            this.context = context;
            this.listener = customEventInterstitialListener;
            listener.onInterstitialLoaded();
        } else {
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
    }

    @Override
    protected void showInterstitial() {
        // Needs a successful load first, because only that path stores the context and the
        // listener.
        com.appbrain.c_2.a().b(context);
        listener.onInterstitialShown();
        listener.onInterstitialDismissed();
    }
}
