// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: an AdError with an
// optional cause and response info.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        // The cause and the response info are dropped here, unlike the SDK, which keeps them.
        super(code, message, domain);
    }
}
