/*
 * Serves a MoPub native ad as a banner within MoPub's custom-event banner flow. Loading checks the
 * server extras for an ad unit id and builds a BannerLayout, whose constructor requests a native
 * ad right away. The layout listens for both network and event callbacks. A loaded response is
 * rendered into an inflated banner view, and the layout itself is handed back as the banner.
 * Failures and clicks go to the banner listener held by the outer class. Invalidation detaches the
 * layout from its parent.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telratro.appapi.utils.Views;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.NativeResponse;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import io.ob.animez.R;

import java.util.EnumSet;
import java.util.Map;

public class MoPubNativeBanner extends CustomEventBanner {
    /**
     * Server-extras key whose value is used as the native ad unit id.
     */
    private static final String AD_UNIT_KEY = "adUnitId";

    private BannerLayout mView;
    private CustomEventBannerListener mBannerListener;

    @Override
    protected void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        mBannerListener = customEventBannerListener;
        // Only the key's presence is checked, not its value.
        if (extrasAreValid(serverExtras)) {
            String adUnitId = serverExtras.get(AD_UNIT_KEY);
            // Nothing is reported here; success or failure comes later from the layout's native
            // callbacks.
            mView = new BannerLayout(context, adUnitId);
        } else {
            mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    protected void onInvalidate() {
        Views.removeFromParent(mView);
    }

    private boolean extrasAreValid(final Map<String, String> serverExtras) {
        return serverExtras.containsKey(AD_UNIT_KEY);
    }

    /**
     * Inner rather than static so its callbacks can reach the outer mBannerListener.
     */
    public class BannerLayout extends LinearLayout implements MoPubNative.MoPubNativeEventListener, MoPubNative.MoPubNativeNetworkListener {
        public BannerLayout(Context context, String adUnitId) {
            super(context);
            // Asks only for the assets the banner layout shows: title, text, icon and
            // call-to-action text.
            EnumSet<RequestParameters.NativeAdAsset> nativeAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.ICON_IMAGE,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
            final RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(nativeAssets).build();
            MoPubNative moPubNative = new MoPubNative(context, adUnitId, this);
            moPubNative.setNativeEventListener(this);
            moPubNative.makeRequest(requestParameters);
        }

        @Override
        public void onNativeLoad(NativeResponse nativeResponse) {
            Context context = getContext();
            ViewBinder viewBinder = new ViewBinder.Builder(R.layout.banner_native).iconImageId(R.id.icon).daaIconImageId(R.id.daa).titleId(R.id.title).textId(R.id.description).callToActionId(R.id.action).build();
            final AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
            // The layout is passed as the parent, so the ad view is inflated against it before
            // being added below.
            View view = adapterHelper.getAdView(null, this, nativeResponse, viewBinder, null);
            // Fills the width and takes only the height its content needs.
            addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Reports the layout itself, which now holds the ad view as a child, not the inflated
            // view.
            mBannerListener.onBannerLoaded(this);
        }

        @Override
        public void onNativeFail(NativeErrorCode nativeErrorCode) {
            // Every native error code collapses to NETWORK_NO_FILL.
            mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onNativeImpression(View view) {
        }

        @Override
        public void onNativeClick(View view) {
            mBannerListener.onBannerClicked();
        }
    }
}
