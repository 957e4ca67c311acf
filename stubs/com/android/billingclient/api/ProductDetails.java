// Stand-in for Google Play Billing's ProductDetails: a product and, for a subscription, its one offer.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final List<SubscriptionOfferDetails> offers;

    /**
     * Unlike Play Billing's, these details keep no id, title or price.
     */
    ProductDetails(String productId, String productType) {
        offers = BillingClient.ProductType.SUBS.equals(productType)
                ? List.of(new SubscriptionOfferDetails(productType + ":" + productId)) : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
