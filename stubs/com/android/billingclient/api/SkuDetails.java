// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (the 4.x SKU API). The
// stand-in never returns any; the app only names the type.
package com.android.billingclient.api;

public final class SkuDetails {
    private SkuDetails() {
    }
}
