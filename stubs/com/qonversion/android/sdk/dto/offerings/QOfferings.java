/*
 * Stand-in for the Qonversion SDK (service not rebuilt): the offerings answer, holding the main
 * offering or null.
 */
package com.qonversion.android.sdk.dto.offerings;

public final class QOfferings {

    private final QOffering main;

    public QOfferings(QOffering main) {
        this.main = main;
    }

    public QOffering getMain() {
        return main;
    }
}
