/*
 * Empty subclass that uses AppBrain's MoPub banner adapter unchanged.
 */
package com.mopub.mobileads;

public class AppBrainBanner extends com.appbrain.mediation.MoPubBanner {
}
