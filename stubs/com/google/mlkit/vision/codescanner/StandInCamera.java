/*
 * Stand-in for the camera of ML Kit's code scanner (the real one is a Google Play services
 * screen using the device camera, which this host lacks): a holder for what is "in front of the
 * camera", set by a test or a manual try.
 */
package com.google.mlkit.vision.codescanner;

public final class StandInCamera {

    /**
     * Raw text of the code in front of the camera, e.g. "BOARDING-123". null means nothing is
     * there, and a scan then yields a Barcode whose raw value is null.
     */
    public static volatile String inFront;

    private StandInCamera() {
    }
}
