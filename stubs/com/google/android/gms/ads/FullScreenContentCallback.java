/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served on Maven
 * Central): events of a full-screen ad. The stand-in shows no ad, so it sends none.
 */
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
