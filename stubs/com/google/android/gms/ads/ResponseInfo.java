// Stand-in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo (only named as the type
// of LoadAdError's last argument; the stand-in never has one).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
