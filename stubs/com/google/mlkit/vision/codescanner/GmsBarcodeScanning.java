/*
 * Stand-in for ML Kit's code scanner (com.google.android.gms:play-services-code-scanner, not
 * served on Maven Central; its camera UI needs Google Play services and a camera, which this host
 * lacks): hands out a scanner whose scan reads StandInCamera.inFront and completes at once.
 */
package com.google.mlkit.vision.codescanner;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

public class GmsBarcodeScanning {

    private GmsBarcodeScanning() {
    }

    /**
     * Each startScan returns an already successful Task with a Barcode of the text in front of
     * the stand-in camera at that moment (raw value null when nothing is there). The stand-in
     * camera holds text only, so the options' formats narrow nothing.
     */
    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
        return () -> Tasks.forResult(new Barcode(StandInCamera.inFront));
    }
}
