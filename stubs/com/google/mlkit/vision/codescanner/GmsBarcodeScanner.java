/*
 * Stand-in for ML Kit's code scanner (com.google.android.gms:play-services-code-scanner, not
 * served on Maven Central; its camera UI runs in Google Play services, which this host lacks):
 * the scanner client interface.
 */
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

public interface GmsBarcodeScanner {

    /**
     * Scans once and completes with the barcode read.
     */
    Task<Barcode> startScan();
}
