package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Billing's ProductDetails: a subscription product with its offers and
 * their pricing phases, read by the app through these fields.
 */
public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String name;
    public final ArrayList<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String name, ArrayList<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.subscriptionOfferDetails = offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', name='" + name
                + "', subscriptionOfferDetails=" + subscriptionOfferDetails + "}";
    }

    /** One offer (a base plan) of a subscription. */
    public static final class SubscriptionOfferDetails {
        public final String basePlanId;
        public final String offerToken;
        public final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        @Override
        public String toString() {
            return "{basePlanId=" + basePlanId + ", pricingPhases=" + pricingPhases.pricingPhaseList + "}";
        }
    }

    /** The pricing phases of an offer, in the order they apply. */
    public static final class PricingPhases {
        public final ArrayList<PricingPhase> pricingPhaseList;

        PricingPhases(ArrayList<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }
    }

    /** One pricing phase: a price charged each billing period. */
    public static final class PricingPhase {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String priceCurrencyCode;
        public final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        @Override
        public String toString() {
            return formattedPrice + "/" + billingPeriod;
        }
    }
}
