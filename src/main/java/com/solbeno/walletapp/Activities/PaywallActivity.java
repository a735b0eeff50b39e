/*
 * Shows a paywall built from data already held by the PaywallViewUtils singleton, after checking
 * the user's Adapty profile. checkPremium fetches the profile asynchronously. An active "pro"
 * level closes the screen at once through onBackPressed, while an inactive level or a fetch error
 * leads to init. init may load an interstitial, shows a close button after five seconds, and hands
 * the paywall to getInsets. getInsets renders it inside a window-insets listener so that the bar
 * heights are known. Exits through onBackPressed, whether from Back, the close button, a close
 * action or a purchase, write the premium field to SharePrefs under "premium", which
 * PassCreatorActivity reads.
 */
package com.solbeno.walletapp.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.adapty.Adapty;
import com.adapty.errors.AdaptyError;
import com.adapty.models.AdaptyPaywall;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.models.AdaptyProfile;
import com.adapty.ui.AdaptyPaywallInsets;
import com.adapty.ui.AdaptyPaywallView;
import com.adapty.ui.AdaptyUI;
import com.adapty.ui.listeners.AdaptyUiEventListener;
import com.adapty.utils.AdaptyResult;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.PaywallViewUtils;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.databinding.ActivityPaywallBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PaywallActivity extends AppCompatActivity {

    ActivityPaywallBinding binding;
    SharePrefs sharePrefs;
    /**
     * Counts interstitial show attempts in showInterstitial; when the count reaches 3, the
     * activity finishes.
     */
    int showTry = 0;
    private final String TAG = "APPTAG";
    boolean isPremium = false;
    /**
     * Set by the profile check or by a purchase success, and persisted only in onBackPressed.
     */
    boolean premium = false;
    /**
     * Null until an ad loads, and reset to null when loading fails.
     */
    InterstitialAd mInterstitialAd;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        inflate();
    }
    private void inflate() {
        binding = ActivityPaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharePrefs = new SharePrefs(this);

        checkPremium();
    }
    private void checkPremium(){

        // The result arrives in a callback that branches on Success or Error; any other result
        // type does nothing.
        Adapty.getProfile(profileResult -> {
            if (profileResult instanceof AdaptyResult.Success) {
                final AdaptyProfile profile = ((AdaptyResult.Success<AdaptyProfile>) profileResult).getValue();
                // retrieve the access level from the profile
                new Handler().postDelayed(() -> {

                    // A missing "pro" entry or an inactive one counts as not premium.
                    AdaptyProfile.AccessLevel accessLevel = profile.getAccessLevels().get("pro");
                    premium = accessLevel != null && accessLevel.isActive();
                    Log.d(TAG, "checkPremiumPaywallact: "+premium);

                    if (premium){
                        // A premium user leaves immediately, and onBackPressed stores true.
                        onBackPressed();
                    }else {
                        init();
                    }
                }, 500);
            } else if (profileResult instanceof AdaptyResult.Error) {
                // On an error premium stays false and the paywall is shown anyway.
                Log.d(TAG, "checkPremium: "+profileResult);
                // handle the error
                init();
            }
        });

    }

    private final AdaptyUiEventListener eventListener = new AdaptyUiEventListener() {

        @Override
        public void onActionPerformed(@NonNull AdaptyUI.Action action, @NonNull AdaptyPaywallView view) {
            // The paywall's own close action behaves like Back and stores the current premium
            // value.
            if (action instanceof AdaptyUI.Action.Close) {
                onBackPressed();
            }
            Log.d(TAG, "onActionPerformed: "+action);
        }

        @Override
        public void onPurchaseStarted(@NonNull AdaptyPaywallProduct product, @NonNull AdaptyPaywallView view) {
            Log.d(TAG, "onPurchaseStarted: started");
        }

        @Override
        public void onPurchaseSuccess(@NonNull AdaptyProfile adaptyProfile, @NonNull AdaptyPaywallProduct product, @NonNull AdaptyPaywallView view) {
            Log.d(TAG, "onPurchaseSuccess: success true");
            // premium is set before onBackPressed, so the stored flag is true.
            premium = true;
            onBackPressed();
        }
        public void onRenderingError(@NonNull AdaptyError adaptyError, @NonNull AdaptyPaywallView view) {
        }

        @Override
        public void onPurchaseFailure(@NonNull AdaptyError adaptyError, @NonNull AdaptyPaywallProduct product, @NonNull AdaptyPaywallView view) {
            Log.d(TAG, "onPurchaseFailure: "+adaptyError);
        }

        @Override
        public void onPurchaseCanceled(@NonNull AdaptyPaywallProduct product, @NonNull AdaptyPaywallView view) {
            Log.d(TAG, "onPurchaseCanceled: canceled");
        }

        public void onProductSelected(@NonNull AdaptyPaywallProduct product, @NonNull AdaptyPaywallView view) {
        }

        public boolean onLoadingProductsFailure(@NonNull AdaptyError adaptyError, @NonNull AdaptyPaywallView view) {
            return false;
        }

        @Override
        public void onRestoreSuccess(@NonNull AdaptyProfile adaptyProfile, @NonNull AdaptyPaywallView view) {

        }

        @Override
        public void onRestoreFailure(@NonNull AdaptyError adaptyError, @NonNull AdaptyPaywallView view) {

        }
    };

    private void init(){


        // The interstitial is loaded only when the launching intent sets fromLaunch to true; the
        // default is false.
        if (getIntent().getBooleanExtra("fromLaunch", false)){
            buildInterstitial();
        }

        // Drawing edge to edge lets the layout extend under the bars, and the insets listener then
        // supplies their heights.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // The close button appears only after 5000 ms; tapping it acts as Back.
        new Handler().postDelayed(() -> binding.closeBT.setVisibility(View.VISIBLE), 5000);
        binding.closeBT.setOnClickListener(view -> onBackPressed());

        // When the holder has no paywall, the activity finishes directly, without going through
        // onBackPressed, so no premium flag is written.
        AdaptyPaywall adaptyPaywall = PaywallViewUtils.getInstance().getPaywallHolder().getAdaptyPaywall();
        if (adaptyPaywall != null) {
            getInsets(adaptyPaywall);
        }else {
            finish();
        }
    }
    private void getInsets(AdaptyPaywall adaptyPaywall) {
        // Everything here runs on each insets dispatch, so showPaywall and logShowPaywall repeat
        // if the insets are applied again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            int statusBarHeight = statusBarInsets.top;
            Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int navBarHeight = navBarInsets.bottom;


            // The close button gets 20dp margins, plus the status bar height on top. At density
            // 2.0 with a 24px bar, the top margin is 40 + 24 = 64px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams) binding.closeBT.getLayoutParams()).setMargins(margin, margin + statusBarHeight, margin, margin);


            binding.payFrame.setEventListener(eventListener);
            binding.payFrame.showPaywall(
                adaptyPaywall,
                PaywallViewUtils.getInstance().getPaywallHolder().getProducts(),
                PaywallViewUtils.getInstance().getPaywallHolder().getViewConfiguration(),
                AdaptyPaywallInsets.of(statusBarHeight, navBarHeight),
                product -> false);

            Adapty.logShowPaywall(adaptyPaywall);

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
    private void buildInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the interstitial_ad_id string resource; the result is
        // delivered through the callback.
        InterstitialAd.load(this,getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Shows the loaded ad; dismissing it finishes the activity. A failed show, or no ad loaded,
     * increments showTry and tries again until the count reaches 3, then finishes. With no ad
     * loaded, the recursion runs at once: showTry goes 1, 2, 3 and the activity finishes.
     */
    private void showInterstitial() {


        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    showTry++;
                    if (showTry < 3) {
                        showInterstitial();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                }
            });

            mInterstitialAd.show(PaywallActivity.this);
        } else {
            showTry++;
            if (showTry < 3) {
                showInterstitial();
            }else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {

        Log.d(TAG, "onBackPressed: "+isPremium);

        // The flag is written before super.onBackPressed() closes the activity, so a caller that
        // reads it after returning sees the updated value.
        SharePrefs sp = SharePrefs.getInstance(this);
        sp.putBoolean("premium", premium);

        super.onBackPressed();
    }
}
