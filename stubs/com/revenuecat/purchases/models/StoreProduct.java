/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a store product with its price,
 * period and default subscription option.
 */
package com.revenuecat.purchases.models;

public final class StoreProduct {

    private final Price price;
    private final Period period;
    private final SubscriptionOption defaultOption;

    /**
     * defaultOption may be null.
     */
    public StoreProduct(Price price, Period period, SubscriptionOption defaultOption) {
        this.price = price;
        this.period = period;
        this.defaultOption = defaultOption;
    }

    public Price getPrice() {
        return price;
    }

    public Period getPeriod() {
        return period;
    }

    public SubscriptionOption getDefaultOption() {
        return defaultOption;
    }
}
