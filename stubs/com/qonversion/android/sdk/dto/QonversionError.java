/*
 * Stand-in for the Qonversion SDK (service not rebuilt): the error that a purchase ends in.
 */
package com.qonversion.android.sdk.dto;

public final class QonversionError {

    private final String description;

    public QonversionError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "QonversionError: " + description;
    }
}
