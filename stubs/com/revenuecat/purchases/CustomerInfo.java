/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): the customer's entitlements by
 * id. The stand-in completes no purchase, so it never creates one.
 */
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Map;

public final class CustomerInfo {

    private CustomerInfo() {
    }

    /**
     * Always empty: no entitlement.
     */
    public Map<String, Object> getEntitlements() {
        return Collections.emptyMap();
    }
}
