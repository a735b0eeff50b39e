/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a package wrapping one store
 * product. Callers name it fully, com.revenuecat.purchases.Package, because of java.lang.Package.
 */
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {

    private final StoreProduct product;

    public Package(StoreProduct product) {
        this.product = product;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
