// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the SDK's interface, which also has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
