// Stand-in for Play Billing 5's com.android.billingclient.api.ProductDetails (the members the app
// reads for a subscription). The stand-in never returns product details.
package com.android.billingclient.api;

import java.util.List;

public abstract class ProductDetails {
    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getBillingPeriod();

        public abstract String getFormattedPrice();
    }
}
