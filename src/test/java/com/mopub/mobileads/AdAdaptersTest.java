/*
 * Loads the MoPub custom-event adapters for AppBrain and Appodeal by class name and checks, in
 * order, which listener callbacks they fire. One dynamic proxy implements both listener interfaces
 * and appends each call to mCalls. It records the call's first argument when there is one, such as
 * an error code or a banner view, and otherwise the method name.
 */
package com.mopub.mobileads;

import static com.mopub.mobileads.MoPubErrorCode.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Proxy;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    private final Activity mActivity = Robolectric.setupActivity(Activity.class);
    private final List<Object> mCalls = new ArrayList<>();
    private final Object mListener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {CustomEventInterstitialListener.class, CustomEventBannerListener.class},
            (proxy, method, args) -> mCalls.add(args == null ? method.getName() : args[0]));

    private static Object create(String name) throws Exception {
        return Class.forName("com.mopub.mobileads." + name).getDeclaredConstructor().newInstance();
    }

    private CustomEventInterstitial interstitial(String name, Context context, Map<String, String> extras) throws Exception {
        CustomEventInterstitial ad = (CustomEventInterstitial) create(name);
        ad.loadInterstitial(context, (CustomEventInterstitialListener) mListener, null, extras);
        return ad;
    }

    @Test
    public void appBrainAdapters() throws Exception {
        interstitial("AppBrainInterstitial", mActivity, new HashMap<>());
        interstitial("AppBrainInterstitial", mActivity, Collections.singletonMap("showAlways", "")).showInterstitial();
        ((CustomEventBanner) create("AppBrainBanner")).loadBanner(mActivity, (CustomEventBannerListener) mListener, null, null);
        // Order: the load without extras reports NETWORK_NO_FILL, and the showAlways load reports
        // loaded; its show then gives shown and dismissed, and the banner's view comes fifth.
        assertEquals(Arrays.asList(NETWORK_NO_FILL, "onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), mCalls.subList(0, 4));
        assertTrue(mCalls.get(4) instanceof View);
    }

    @Test
    public void appodealInterstitial() throws Exception {
        interstitial("AppodealInterstitial", mActivity.getApplication(), null);
        interstitial("AppodealInterstitial", mActivity, null);
        // A static flag, so it stays set for any test that runs after this one in the same JVM.
        Appodeal.ad = true;
        interstitial("AppodealInterstitial", mActivity, null).showInterstitial();
        // An Application context gives ADAPTER_CONFIGURATION_ERROR, and an Activity without an ad
        // gives NO_FILL. Once Appodeal.ad is set, the load succeeds and showing yields shown then
        // dismissed.
        assertEquals(Arrays.asList(ADAPTER_CONFIGURATION_ERROR, NO_FILL, "onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), mCalls);
    }
}
