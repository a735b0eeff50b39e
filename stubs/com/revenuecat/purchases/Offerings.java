/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): the current offering and the
 * offerings by id.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

public final class Offerings {

    private final Offering current;
    private final Map<String, Offering> all;

    /**
     * current may be null; all maps offering ids such as "offer" to offerings.
     */
    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = new HashMap<>(all);
    }

    public Offering getCurrent() {
        return current;
    }

    /**
     * The offering with that id, or null.
     */
    public Offering get(String id) {
        return all.get(id);
    }
}
