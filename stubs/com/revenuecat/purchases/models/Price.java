/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a price as the store formats it.
 */
package com.revenuecat.purchases.models;

public final class Price {

    private final String formatted;

    /**
     * formatted is the display text, e.g. "$4.99".
     */
    public Price(String formatted) {
        this.formatted = formatted;
    }

    public String getFormatted() {
        return formatted;
    }

    @Override
    public String toString() {
        return formatted;
    }
}
