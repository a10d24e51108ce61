/*
 * Bridges Appodeal's interstitial SDK into MoPub's custom-event interstitial flow. A load needs an
 * Activity context. With one, the adapter registers itself for Appodeal's interstitial callbacks,
 * turns auto-caching off, initializes with the app key from resources and requests a cache. From
 * then on, each Appodeal callback is forwarded one-to-one to the stored MoPub listener.
 * Invalidation unregisters the callbacks.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import io.ob.animez.R;

import java.util.Map;

public class AppodealInterstitial extends CustomEventInterstitial implements InterstitialCallbacks {
    private Activity mActivity;
    private CustomEventInterstitialListener mInterstitialListener;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Stored before the type check so the configuration failure is reported through it too,
        // and so later callbacks can reach it.
        mInterstitialListener = customEventInterstitialListener;
        if (!(context instanceof Activity)) {
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        } else {
            String appKey = context.getString(R.string.appodeal_app_key);
            mActivity = (Activity)context;
            // Registered before the cache request so that request's result is delivered to this
            // adapter.
            Appodeal.setInterstitialCallbacks(this);
            // With auto-caching off, an ad is cached only through the explicit cache call below.
            Appodeal.setAutoCache(1, false);
            Appodeal.initialize(mActivity, appKey, 1);
            Appodeal.cache(mActivity, 1);
        }
    }

    @Override
    protected void onInvalidate() {
        Appodeal.setInterstitialCallbacks(null);
    }

    @Override
    protected void showInterstitial() {
        Appodeal.show(mActivity, 1);
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        mInterstitialListener.onInterstitialLoaded();
    }

    @Override
    public void onInterstitialFailedToLoad() {
        // Appodeal gives no reason here, so every load failure maps to NO_FILL.
        mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
    }

    @Override
    public void onInterstitialShown() {
        mInterstitialListener.onInterstitialShown();
    }

    @Override
    public void onInterstitialClicked() {
        mInterstitialListener.onInterstitialClicked();
    }

    @Override
    public void onInterstitialClosed() {
        mInterstitialListener.onInterstitialDismissed();
    }
}
