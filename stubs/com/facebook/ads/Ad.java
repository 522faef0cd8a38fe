// Stand-in for Facebook Audience Network's com.facebook.ads.Ad: an ad for one placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
