// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback: the result of a
// full-screen ad load. The stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
