/* Stand-in for the MoPub SDK. */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class CustomEventBanner {
    protected abstract void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras);
    protected abstract void onInvalidate();

    /**
     * MoPub's listener also declares onLeaveApplication.
     */
    public interface CustomEventBannerListener {
        void onBannerLoaded(View banner);
        void onBannerFailed(MoPubErrorCode errorCode);
        void onBannerClicked();
    }
}
