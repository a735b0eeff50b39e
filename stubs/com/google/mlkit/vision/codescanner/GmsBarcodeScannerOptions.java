/*
 * Stand-in for ML Kit's code scanner (com.google.android.gms:play-services-code-scanner, not
 * served on Maven Central): the scanner options. They only record the formats asked for; the
 * stand-in camera reads whatever text it is given.
 */
package com.google.mlkit.vision.codescanner;

public class GmsBarcodeScannerOptions {

    private final int[] formats;

    private GmsBarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    public static class Builder {

        private int[] formats = new int[0];

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public GmsBarcodeScannerOptions build() {
            return new GmsBarcodeScannerOptions(formats.clone());
        }
    }
}
