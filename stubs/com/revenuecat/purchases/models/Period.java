/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a subscription period's unit.
 */
package com.revenuecat.purchases.models;

public final class Period {

    public enum Unit {
        WEEK, MONTH, YEAR
    }

    private final Unit unit;

    public Period(Unit unit) {
        this.unit = unit;
    }

    public Unit getUnit() {
        return unit;
    }
}
