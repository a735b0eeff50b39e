/*
 * Stand-in for the Qonversion SDK (service not rebuilt): a subscription duration.
 */
package com.qonversion.android.sdk.dto.products;

public final class QProductDuration {

    private final int type;

    /**
     * type is 0 weekly, 1 monthly, 2 three months, 3 six months or 4 annual.
     */
    public QProductDuration(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
