/* Stand-in for AppBrain's MoPub banner: a blank view. */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.mopub.mobileads.CustomEventBanner;

import java.util.Map;

public class MoPubBanner extends CustomEventBanner {
    protected void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        listener.onBannerLoaded(new View(context));
    }

    protected void onInvalidate() { }
}
