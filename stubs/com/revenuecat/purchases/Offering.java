/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): an offering with up to one
 * weekly, monthly and annual package.
 */
package com.revenuecat.purchases;

public final class Offering {

    private final Package weekly;
    private final Package monthly;
    private final Package annual;

    /**
     * Any package may be null.
     */
    public Offering(Package weekly, Package monthly, Package annual) {
        this.weekly = weekly;
        this.monthly = monthly;
        this.annual = annual;
    }

    public Package getWeekly() {
        return weekly;
    }

    public Package getMonthly() {
        return monthly;
    }

    public Package getAnnual() {
        return annual;
    }
}
