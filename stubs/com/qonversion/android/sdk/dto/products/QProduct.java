/*
 * Stand-in for the Qonversion SDK (service not rebuilt): a product with its Play Billing details
 * and duration. Only tests create these.
 */
package com.qonversion.android.sdk.dto.products;

import com.android.billingclient.api.SkuDetails;

public final class QProduct {

    private final String id;
    private final SkuDetails skuDetail;
    private final QProductDuration duration;

    public QProduct(String id, SkuDetails skuDetail, QProductDuration duration) {
        this.id = id;
        this.skuDetail = skuDetail;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public SkuDetails getSkuDetail() {
        return skuDetail;
    }

    public QProductDuration getDuration() {
        return duration;
    }
}
