/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): the error that a purchase ends
 * in.
 */
package com.revenuecat.purchases;

public final class PurchasesError {

    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PurchasesError: " + message;
    }
}
