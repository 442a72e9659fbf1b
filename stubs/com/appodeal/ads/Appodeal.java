// Stand-in for the Appodeal ad SDK, which no registry here serves. It reaches no ad network, so no
// ad loads by itself: an ad counts as loaded only when test code marks it so.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    static final int BANNER = 4 | 16;
    public static final int MREC = 256;

    /** Bits of the ad types that are loaded; only test code sets them. */
    static int loadedTypes;

    private static MrecCallbacks mrecCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    /**
     * Ignores its arguments and does nothing, whereas Appodeal's initialize registers the app key
     * and starts caching the listed ad types.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setMrecViewId(int viewId) {
    }

    public static void onResume(Activity activity, int adType) {
    }

    public static void setMrecCallbacks(MrecCallbacks callbacks) {
        mrecCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) != 0;
    }

    /**
     * Shows a loaded ad of this type and uses it up. Without one, the type's callbacks hear that
     * its load failed and false is returned.
     */
    public static boolean show(Activity activity, int adType) {
        boolean loaded = isLoaded(adType);
        loadedTypes &= ~adType;
        if ((adType & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            if (loaded) interstitialCallbacks.onInterstitialShown();
            else interstitialCallbacks.onInterstitialFailedToLoad();
        }
        if ((adType & BANNER) != 0 && bannerCallbacks != null) {
            if (loaded) bannerCallbacks.onBannerShown();
            else bannerCallbacks.onBannerFailedToLoad();
        }
        if ((adType & MREC) != 0 && mrecCallbacks != null) {
            if (loaded) mrecCallbacks.onMrecShown();
            else mrecCallbacks.onMrecFailedToLoad();
        }
        return loaded;
    }
}
