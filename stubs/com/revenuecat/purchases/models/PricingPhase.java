/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): one pricing phase of a
 * subscription option.
 */
package com.revenuecat.purchases.models;

public final class PricingPhase {

    private final Price price;

    public PricingPhase(Price price) {
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }
}
