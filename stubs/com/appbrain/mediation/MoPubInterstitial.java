/* Stand-in for AppBrain's MoPub interstitial. */
package com.appbrain.mediation;

import com.mopub.mobileads.CustomEventInterstitial;

public abstract class MoPubInterstitial extends CustomEventInterstitial {
    protected void onInvalidate() { }
}
