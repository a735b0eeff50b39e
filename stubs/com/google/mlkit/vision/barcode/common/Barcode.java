/*
 * Stand-in for ML Kit's barcode model (com.google.mlkit:barcode-scanning-common, not served on
 * Maven Central): a scanned code reduced to the raw text the app reads, plus the format
 * constants it passes to the scanner options.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_AZTEC = 4096;

    private final String rawValue;

    /**
     * rawValue may be null, meaning nothing could be read.
     */
    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
