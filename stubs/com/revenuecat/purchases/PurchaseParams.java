/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): what to buy. The stand-in buys
 * nothing, so it keeps nothing.
 */
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {

    private PurchaseParams() {
    }

    public static final class Builder {

        public Builder(Activity activity, Package packageToPurchase) {
        }

        public PurchaseParams build() {
            return new PurchaseParams();
        }
    }
}
