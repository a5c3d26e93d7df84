// Stand-in for the ad SDK's interstitial ad: only the type, which MainListview names, is needed.
package com.google.android.gms.ads;

public class InterstitialAd {
}
