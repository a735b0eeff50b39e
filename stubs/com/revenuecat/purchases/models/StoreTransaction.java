/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a completed purchase. The
 * stand-in completes none, so it never creates one.
 */
package com.revenuecat.purchases.models;

public final class StoreTransaction {

    private StoreTransaction() {
    }
}
