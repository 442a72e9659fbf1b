// Stand-in for the Appodeal ad SDK's MREC callbacks: the methods NumberActivity overrides.
package com.appodeal.ads;

public interface MrecCallbacks {
    void onMrecLoaded(boolean precache);

    void onMrecFailedToLoad();

    void onMrecShown();

    void onMrecClicked();
}
