// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsParams.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setType(String type) {
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            return this;
        }

        /**
         * Unlike Play Billing's, this build never throws for an unset type or SKU list.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
