/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): the project has no RevenueCat
 * project or key and no Play store to buy from, so this answers unpaid. Offerings are only what a
 * test puts into storeOfferings (none by default), and every purchase ends in onError. Callbacks
 * are posted to the main looper.
 */
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.Collections;

public final class Purchases {

    /**
     * What getOfferings answers. Null (the default) answers offerings with no current offering
     * and no named ones; tests set it and reset it to null.
     */
    public static Offerings storeOfferings;

    private static final Purchases INSTANCE = new Purchases();

    private Purchases() {
    }

    public static Purchases getSharedInstance() {
        return INSTANCE;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Offerings offerings = storeOfferings != null
                ? storeOfferings
                : new Offerings(null, Collections.emptyMap());
        post(() -> callback.onReceived(offerings));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        post(() -> callback.onError(new PurchasesError("Purchases are not available"), false));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
