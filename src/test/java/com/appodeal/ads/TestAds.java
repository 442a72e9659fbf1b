/*
 * Lives in Appodeal's package so it can reach the package-private loaded bits.
 */
package com.appodeal.ads;

/** Test code alone marks an ad of the Appodeal stand-in loaded. */
public class TestAds {
    public static void markLoaded(int adType) {
        Appodeal.loadedTypes |= adType;
    }
}
