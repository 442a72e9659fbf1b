// Stand-in for the Appodeal ad SDK's banner callbacks: the methods NumberActivity overrides.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean precache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerClicked();
}
