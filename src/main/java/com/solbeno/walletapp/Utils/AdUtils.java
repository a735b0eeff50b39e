package com.solbeno.walletapp.Utils;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solbeno.walletapp.R;

/**
 * Holds one interstitial ad for the whole app. buildInterstitial starts a load, and the ad is kept
 * once it arrives; a failed load leaves null.
 */
public class AdUtils {

    private static final String TAG = "AdUtils";
    private static AdUtils instance;
    private InterstitialAd interstitialAd;

    private AdUtils() {
    }

    public static AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    public void buildInterstitial(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The last loaded ad, or null when none has loaded.
     */
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
