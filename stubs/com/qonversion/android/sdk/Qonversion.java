/*
 * Stand-in for the Qonversion SDK (service not rebuilt): the project has no Qonversion project or
 * key and no Play store to buy from, so this answers unpaid. Entitlement checks find no
 * entitlement, the store holds only the products a test puts into STORE_PRODUCTS, and every
 * purchase ends in onError. Callbacks are posted to the main looper.
 */
package com.qonversion.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.offerings.QOffering;
import com.qonversion.android.sdk.dto.offerings.QOfferings;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Qonversion {

    /**
     * Products of the main offering. Empty by default, which means no main offering; tests fill
     * it and clear it again.
     */
    public static final List<QProduct> STORE_PRODUCTS = new ArrayList<>();

    private static final Qonversion INSTANCE = new Qonversion();

    private Qonversion() {
    }

    public static Qonversion getSharedInstance() {
        return INSTANCE;
    }

    /**
     * Answers with an empty map: no entitlement, so nothing is active.
     */
    public void checkEntitlements(QonversionEntitlementsCallback callback) {
        post(() -> callback.onSuccess(Collections.emptyMap()));
    }

    public void offerings(QonversionOfferingsCallback callback) {
        QOffering main = STORE_PRODUCTS.isEmpty()
                ? null
                : new QOffering(new ArrayList<>(STORE_PRODUCTS));
        post(() -> callback.onSuccess(new QOfferings(main)));
    }

    public void purchase(Activity activity, QProduct product,
            QonversionEntitlementsCallback callback) {
        post(() -> callback.onError(new QonversionError("Purchases are not available")));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
