/*
 * Sells a premium subscription through Qonversion and, when the launching intent asks for it,
 * loads an AdMob interstitial to show on exit. On create it shows the layout, starts a five-second
 * timer that reveals the close button, and checks entitlements. A user who already has premium is
 * sent straight to onBackPressed. Anyone else gets the click listeners, and the yearly and weekly
 * offerings are loaded into two selectable cards. The buy button purchases the selected product.
 * Every exit goes through onBackPressed, which stores the premium flag in shared prefs and, for
 * non-premium users, shows the interstitial before finishing.
 */
package com.solbeno.walletapp.Activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.databinding.ActivityQpaywallBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.dto.offerings.QOfferings;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

public class QPaywallActivity extends AppCompatActivity {

    private final String TAG = "QPAYWALL_ACTIVITY";
    ActivityQpaywallBinding binding;
    /**
     * The product the buy button purchases. It starts as yearly once offerings load, and
     * setSelectedProduct switches it between yearly and weekly.
     */
    QProduct product;
    QProduct weekly;
    QProduct yearly;
    /**
     * Written to shared prefs under "premium" on every exit. It also decides whether the
     * interstitial is shown.
     */
    boolean isPremium = false;
    /**
     * Counts down 5000 ms in 1000 ms ticks and does nothing per tick. Only onFinish matters: it
     * reveals the close button after five seconds.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            binding.closeBT.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window lay out beyond the screen edges, so content can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS , WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        inflate();
    }

    private void inflate() {
        binding = ActivityQpaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The interstitial is requested only when the caller passes showAD=true. Otherwise
        // mInterstitialAd stays null and showInterstitial just retries and finishes.
        if (getIntent().getBooleanExtra("showAD", false)){
            buildInterstitial();
        }
        countDownTimer.start();
        // Runs after the timer starts, so the close button appears after five seconds even while
        // the entitlement check is pending.
        checkPremium();
    }

    private void checkPremium() {
        Qonversion.getSharedInstance().checkEntitlements(new QonversionEntitlementsCallback() {
            @Override
            public void onSuccess(@NonNull Map<String, QEntitlement> entitlements) {
                QEntitlement qEntitlement = entitlements.get("premium");
                // A missing "premium" entry counts the same as an inactive one.
                if (qEntitlement != null && qEntitlement.isActive()) {
                    isPremium = true;
                    // An active subscriber leaves at once. Because isPremium is already true,
                    // onBackPressed stores it and skips the ad.
                    onBackPressed();
                } else {
                    isPremium = false;
                    init();
                }
            }

            @Override
            public void onError(@NonNull QonversionError e) {
                // On error the flag is cleared but init is not called, so no click listeners are
                // attached and no products are loaded.
                isPremium = false;
            }
        });
    }

    private void init() {
        getProducts();
        binding.closeBT.setOnClickListener(view -> onBackPressed());
        binding.product.setOnClickListener(view -> setSelectedProduct(0));
        binding.product1.setOnClickListener(view -> setSelectedProduct(1));
        binding.pwBuyBT.setOnClickListener(view -> startPurchaseFlow());
    }
    /**
     * Position 0 selects yearly and 1 selects weekly. The chosen card gets the selected background
     * and secondary colour, and the other card is greyed. Other positions change nothing.
     */
    private void setSelectedProduct (int position){
        switch (position){
            case 0:
                binding.product.setBackgroundResource(R.drawable.premium_info_bg_selected);
                binding.productExtraCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));

                product = yearly;

                binding.product1.setBackgroundResource(R.drawable.premium_info_bg);
                binding.product1ExtraCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.text_color_gray));
                break;
            case 1:
                binding.product1.setBackgroundResource(R.drawable.premium_info_bg_selected);
                binding.product1ExtraCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));

                product = weekly;

                binding.product.setBackgroundResource(R.drawable.premium_info_bg);
                binding.productExtraCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.text_color_gray));

                break;
        }
    }

    private void getProducts() {
        Qonversion.getSharedInstance().offerings(new QonversionOfferingsCallback() {
            @Override
            public void onSuccess(@NonNull QOfferings offerings) {
                // Products are read only from the main offering, and only when it has at least one
                // product. Otherwise the cards keep their layout defaults.
                if (offerings.getMain() != null && !offerings.getMain().getProducts().isEmpty()) {

                    yearly = offerings.getMain().productForID("yearly");
                    weekly = offerings.getMain().productForID("weekly");

                    if (yearly != null) {
                        product = yearly;
                        SkuDetails yearlyDetails = yearly.getSkuDetail();
                        if (yearlyDetails != null) {
                            Log.d(TAG, "onSuccess: price " + yearlyDetails.getPrice());

                            double yearlyPrice = 0;
                            try {
                                // keep only the digits and drop the last two (the fractional part)
                                String str = yearlyDetails.getPrice().replaceAll("[\\D\\.,]", "");
                                // Example: "$49.99" becomes "4999" after stripping, then "49"
                                // here, so yearlyPrice is 49.0 and the per-week figure is 49/52 ≈
                                // 0.94.
                                str = str.substring(0, str.length() - 2);
                                Log.d(TAG, "onSuccess: str " + str);
                                int ipr =  Integer.parseInt(str);
                                Log.d(TAG, "onSuccess: int " + ipr);
                                yearlyPrice = ipr;
                                Log.d(TAG, "onSuccess: double " + yearlyPrice);
                            }catch (NumberFormatException e){
                                Log.d(TAG, "onSuccess: " + e);
                                binding.productPrice1.setVisibility(View.GONE);
                            }

                            String period = yearlyDetails.getTitle();
                            String mTitle = yearlyDetails.getTitle();
                            // The SKU title is the fallback label. When Qonversion reports a
                            // duration, getPeriod's label replaces it.
                            if (yearly.getDuration() != null) {
                                period = getPeriod(yearly.getDuration().getType());
                                mTitle = getPeriod(yearly.getDuration().getType());
                            }
                            // "Annual" (getPeriod(4)) is swapped for the yearly string resource so
                            // the "/ …" suffix can be built from it.
                            if (mTitle.equals(getPeriod(4))) {
                                mTitle = getString(R.string.yearly);
                            }

                            binding.productTitle.setText(period);
                            binding.productPrice.setText(yearlyDetails.getPrice());
                            // Removing "ly" turns a label into a unit, for example "Monthly" into
                            // "/ Month" and "Weekly" into "/ Week".
                            binding.productTime.setText(String.format("/ %s", mTitle.replace("ly", "")));
                            String code = yearlyDetails.getPriceCurrencyCode();
                            if (!code.isEmpty()) {
                                // The yearly price is shown as a weekly equivalent by dividing by
                                // 52. The SKU's currency code is used, or the default locale's
                                // currency when that code is empty.
                                binding.productPrice1.setText(getCurrencyFormat((yearlyPrice / 52), code));
                            } else {
                                binding.productPrice1.setText(getCurrencyFormat((yearlyPrice / 52), Currency.getInstance(Locale.getDefault()).getCurrencyCode()));
                            }
                            binding.productTime1.setText("/ Week");
                        }
                    }
                    if (weekly != null) {
                        SkuDetails weeklyDetails = weekly.getSkuDetail();
                        if (weeklyDetails != null) {
                            double wPrice = Double.parseDouble(weeklyDetails.getPrice().replaceAll(",", ".")
                                    .replaceAll("\\D", ""));
                            String period = weeklyDetails.getTitle();
                            String mTitle = weeklyDetails.getTitle();
                            if (weekly.getDuration() != null) {
                                period = getPeriod(weekly.getDuration().getType());
                                mTitle = getPeriod(weekly.getDuration().getType());
                            }
                            if (mTitle.equals(getPeriod(4))) {
                                mTitle = getString(R.string.yearly);
                            }

                            binding.product1Title.setText(period);
                            binding.product1Price.setText(weeklyDetails.getPrice());
                            binding.product1Time.setText(String.format("/ %s", mTitle.replace("ly", "")));
                            // Shows the weekly SKU's free-trial period text in the weekly card's
                            // extra label.
                            binding.product1Extra.setText(weeklyDetails.getFreeTrialPeriod());
                            binding.product1Time1.setText("/ Week");
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull QonversionError e) {
                Log.d(TAG, "onError: " + e);
            }
        });
    }

    /**
     * Formats price with the default locale's currency format. Any occurrence of that locale's
     * currency code in the text is then replaced with the given code. Any exception, such as a
     * locale with no currency, yields "0".
     */
    private String getCurrencyFormat(double price, String currency){
        try {
            Currency localCurrency = Currency.getInstance(Locale.getDefault());
            String format = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(price);
            format = format.replaceAll(localCurrency.getCurrencyCode(), currency);
            return format;
        }catch (Exception e){
            Log.d(TAG, "getCurrencyFormat: " + e);
            return "0";
        }
    }

    /**
     * Does nothing while product is null, which is the case until offerings have loaded a yearly
     * product or a card is tapped.
     */
    private void startPurchaseFlow() {
        if (product != null) {
            Qonversion.getSharedInstance().purchase(this, product, new QonversionEntitlementsCallback() {
                @Override
                public void onSuccess(@NonNull Map<String, QEntitlement> map) {
                    QEntitlement qEntitlement = map.get("premium");
                    if (qEntitlement != null) {
                        if (qEntitlement.isActive()) {
                            isPremium = true;
                        }
                    }
                    // The screen closes after any successful purchase callback. isPremium becomes
                    // true only if the returned "premium" entitlement is active.
                    onBackPressed();
                }

                @Override
                public void onError(@NonNull QonversionError e) {
                    Log.d(TAG, "onError1: " + e);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is saved before the ad and before the activity closes, so every exit path
        // records it.
        SharePrefs.getInstance(this).putBoolean("premium", isPremium);
        if (!isPremium){
            showInterstitial();
        }
        super.onBackPressed();
    }

    private InterstitialAd mInterstitialAd;
    /**
     * Loads the interstitial asynchronously. mInterstitialAd is set only once loading succeeds and
     * stays null on failure.
     */
    private void buildInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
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
     * Counts show attempts across both failure paths and is never reset. After three attempts the
     * activity finishes.
     */
    int showTry = 0;
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    showTry += 1;
                    // A failed display retries until showTry reaches 3, then closes the activity.
                    if (showTry < 3){
                        showInterstitial();
                    }else {
                        finish();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dismissing the ad finishes the activity.
                    finish();
                }
            });

            mInterstitialAd.show(QPaywallActivity.this);

        } else {
            // With no loaded ad, the calls recurse straight away: showTry goes 1, 2, 3, and then
            // finish is called.
            showTry += 1;
            if (showTry < 3){
                showInterstitial();
            }else {
                finish();
            }
        }
    }


    /**
     * Maps a Qonversion duration type from 0 to 4 to a display label. Any other value falls back
     * to "Weekly".
     */
    private String getPeriod(int type) {
        String period = "Weekly";
        switch (type) {
            case 0:
                period = "Weekly";
                break;
            case 1:
                period = "Monthly";
                break;
            case 2:
                period = "Three Monthly";
                break;
            case 3:
                period = "Six Monthly";
                break;
            case 4:
                period = "Annual";
                break;
        }
        return period;
    }

}
