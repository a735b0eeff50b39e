/*
 * Shows a subscription paywall. It fetches RevenueCat offerings, picks the weekly, monthly or
 * annual package named by stored preference indexes, fills the price texts, and buys the chosen
 * package when a continue button is tapped. A second layout, hidden at first, offers a discounted
 * intro package from the "offer" offering and shows its percentage saving against the regular
 * price. Closing always goes through onBackPressed, which stores the premium flag. When the
 * launching intent carries showAD, closing routes through an interstitial ad and possibly the
 * special offer before finishing. Setup runs as a fixed chain: onCreate, inflate, setupTexts,
 * getRevenueProducts, then init.
 */
package com.solbeno.walletapp.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.solbeno.walletapp.Interfaces.OnAnswerListener;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.AdUtils;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.Utils.Util;
import com.solbeno.walletapp.databinding.ActivityMpaywallBinding;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.SubscriptionOption;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.Objects;

public class MPaywallActivity extends AppCompatActivity {
    private final String TAG = "MPaywall";
    /**
     * Progress dialog created in inflate and cancelled in init once the buttons are wired.
     */
    private Dialog progress;
    /**
     * Packages from the "offer" offering. Only the one matching offerSelectedProduct is copied
     * into selectedOfferPack, and wOPack is also what the special-offer dialog buys.
     */
    com.revenuecat.purchases.Package mOPack;
    com.revenuecat.purchases.Package yOPack;
    com.revenuecat.purchases.Package wOPack;
    /**
     * Packages from the current offering, filled in the offerings callback. Each is null until
     * that callback runs, or when the offering lacks that period.
     */
    com.revenuecat.purchases.Package mPack;
    com.revenuecat.purchases.Package yPack;
    com.revenuecat.purchases.Package wPack;
    /**
     * Package bought by the main continue button. It stays null if offerings have not arrived or
     * no branch matched, and a tap then only logs.
     */
    com.revenuecat.purchases.Package selectedPack;
    com.revenuecat.purchases.Package selectedOfferPack;
    /**
     * Set only after a purchase whose customer info has the "premium" entitlement. When true,
     * onBackPressed saves it and skips the ad flow.
     */
    boolean isPremium = false;
    /**
     * Whole-unit regular price used as the divisor of the discount percentage. Starting at 1 keeps
     * that division finite when no regular price was parsed.
     */
    int regularPrice = 1;
    /**
     * Index read from preferences: 0 picks weekly, 1 monthly, 2 annual. Any other value matches no
     * branch. offerSelectedProduct uses the same mapping for the offer packages.
     */
    int selectedProduct;
    int offerSelectedProduct = 0;
    /**
     * Whole-unit intro price of the offer package, parsed the same way as regularPrice.
     */
    int offerPrice;
    /**
     * Product of the matched regular package, used for the description and normal-price texts.
     */
    StoreProduct storeProduct;
    ActivityMpaywallBinding binding;
    /**
     * Interstitial stored by buildInterstitial's callback, then replaced in showInterstitial by
     * the one AdUtils holds.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate();
    }

    private void inflate() {
        binding = ActivityMpaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The showAD extra is read here and again in onBackPressed. An ad is loaded and shown on
        // close only when it is set.
        if (getIntent().getBooleanExtra("showAD", false)){
            buildInterstitial();
        }
        // Lets the layout draw under the system bars. showSpecialOffer clears this flag when the
        // overlay appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        progress = Util.setProgress(this);
        setupTexts();
    }

    private void setupTexts() {
        SharePrefs sharePrefs = new SharePrefs(this);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        // requireNonNull throws and stops setup if either stored text is missing, so these
        // preferences must exist before this screen opens.
        binding.continueBT.setText(Objects.requireNonNull(sharePrefs.getString("purchase_button")));
        binding.specialPaywall.offerPercent.setText(Objects.requireNonNull(sharePrefs.getString("offer_percent")));
        // Offerings are requested before init runs, so the progress dialog is still up during the
        // request and the button listeners are attached only afterwards.
        getRevenueProducts();
        logger.logEvent("paywallShowed");
        init();
    }

    private void init() {
        if (progress != null && progress.isShowing()) {
            progress.cancel();
        }
        binding.closeBT.setOnClickListener(view -> onBackPressed());
        // The main close button appears only 5000 ms after setup. The special layout's close
        // button has no such delay.
        binding.closeBT.postDelayed(() -> binding.closeBT.setVisibility(View.VISIBLE),5000);
        // The lambda reads selectedPack at tap time, so it buys whatever the offerings callback
        // had stored by then.
        binding.continueBT.setOnClickListener(view -> {
            startRevenuePurchase(selectedPack);
        });

        binding.specialPaywall.closeBT.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.specialPaywall.continueBT.setOnClickListener(view -> {
            startRevenuePurchase(selectedOfferPack);
        });
    }

    /**
     * Starts the store purchase flow for the given package. Success with the "premium" entitlement
     * marks the user premium and leaves through onBackPressed, which then finishes without ads.
     * Success without that entitlement keeps the screen open. Any error, including a cancel by the
     * user, shows its message as a toast.
     */
    private void startRevenuePurchase(com.revenuecat.purchases.Package selectedPack) {
        if (selectedPack != null) {
            Purchases.getSharedInstance().purchase(
                    new PurchaseParams.Builder(this, selectedPack).build(),
                    new PurchaseCallback() {
                        @Override
                        public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                            if (customerInfo.getEntitlements().get("premium") != null) {
                                isPremium = true;
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onError(@NonNull PurchasesError purchasesError, boolean userCancelled) {
                            Toast.makeText(MPaywallActivity.this, purchasesError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }else Log.d(TAG, "startRevenuePurchase: package-null");
    }

    private void getRevenueProducts() {
        // This dialog is cancelled right after getOfferings returns, not from inside the callback.
        Dialog dialog = Util.setProgress(this);
        selectedProduct = SharePrefs.getInstance(this).getInt("selected_product");
        offerSelectedProduct = SharePrefs.getInstance(this).getInt("offer_selected_product");
        Log.d(TAG, "getRevenueProducts: " + offerSelectedProduct);
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                // With no current offering nothing is set, including the offer packages, so both
                // continue buttons only log.
                if (offerings.getCurrent() != null) {
                    yPack = offerings.getCurrent().getAnnual();
                    mPack = offerings.getCurrent().getMonthly();
                    wPack = offerings.getCurrent().getWeekly();
                    // Weekly branch, taken when selectedProduct is 0. The three branches test
                    // distinct indexes, so at most one runs. Each parses regularPrice, fills the
                    // description with the formatted price and the lower-case period unit, and
                    // sets selectedPack.
                    if (wPack!= null & selectedProduct == 0) {
                        storeProduct = wPack.getProduct();
                        try {
                            // Keeps only the digits and then drops the last two, so the whole-unit
                            // part remains: "$4.99" becomes "499", then "4", so regularPrice is
                            // 4. A price with exactly two digits leaves an empty string, parseInt
                            // throws, and regularPrice keeps its previous value (1 at start).
                            String priceString = storeProduct.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                            priceString = priceString.substring(0, priceString.length() - 2);
                            regularPrice = Integer.parseInt(priceString);
                        } catch (NumberFormatException e) {
                            Log.d(TAG, "numberError: " + e);
                        }
                        binding.descriptionTxt.setText(String.format(getString(R.string.purchase_long_text), storeProduct.getPrice().getFormatted(), storeProduct.getPeriod().getUnit().toString().toLowerCase()));
                        binding.specialPaywall.normalPrice.setText(String.valueOf(storeProduct.getPrice()));
                        selectedPack = wPack;
                    }
                    // Monthly branch, index 1, with the same steps as the weekly one.
                    if (mPack!= null & selectedProduct == 1) {
                        storeProduct = mPack.getProduct();
                        try {
                            String priceString = storeProduct.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                            priceString = priceString.substring(0, priceString.length() - 2);
                            regularPrice = Integer.parseInt(priceString);
                        } catch (NumberFormatException e) {
                            Log.d(TAG, "numberError: " + e);
                        }
                        binding.descriptionTxt.setText(String.format(getString(R.string.purchase_long_text), storeProduct.getPrice().getFormatted(), storeProduct.getPeriod().getUnit().toString().toLowerCase()));
                        binding.specialPaywall.normalPrice.setText(String.valueOf(storeProduct.getPrice()));
                        selectedPack = mPack;
                    }
                    // Annual branch, index 2, with the same steps as the weekly one.
                    if (yPack!= null & selectedProduct == 2) {
                        storeProduct = yPack.getProduct();
                        try {
                            String priceString = storeProduct.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                            priceString = priceString.substring(0, priceString.length() - 2);
                            regularPrice = Integer.parseInt(priceString);
                        } catch (NumberFormatException e) {
                            Log.d(TAG, "numberError: " + e);
                        }
                        binding.descriptionTxt.setText(String.format(getString(R.string.purchase_long_text), storeProduct.getPrice().getFormatted(), storeProduct.getPeriod().getUnit().toString().toLowerCase()));
                        binding.specialPaywall.normalPrice.setText(String.valueOf(storeProduct.getPrice()));
                        selectedPack = yPack;
                    }
                    // Looked up by the identifier "offer". If it is absent, the special layout
                    // keeps the offer_percent text set in setupTexts and selectedOfferPack stays
                    // null.
                    Offering offering = offerings.get("offer");
                    if (offering!=null){
                        wOPack = offering.getWeekly();
                        mOPack = offering.getMonthly();
                        yOPack = offering.getAnnual();
                        // Each offer branch reads the price of the default option's intro phase.
                        // selectedOfferPack is set even when there is no option or intro phase; in
                        // that case only the price labels stay unchanged.
                        if (wOPack!=null & offerSelectedProduct == 0) {
                            StoreProduct offerProduct = wOPack.getProduct();
                            Log.d(TAG, "onReceived: "+ offerProduct);
                            SubscriptionOption option = offerProduct.getDefaultOption();
                            if (option != null) {
                                PricingPhase phase = option.getIntroPhase();
                                if (phase != null) {
                                    try {
                                        String priceString = phase.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                                        priceString = priceString.substring(0, priceString.length() - 2);
                                        offerPrice = Integer.parseInt(priceString);
                                        // Uses regularPrice from the main offering, so the
                                        // regular-price branches above must run first. With
                                        // regularPrice = 10 and offerPrice = 4 this gives
                                        // (10 - 4) / 10 * 100 = 60 and the label "60% OFF". The
                                        // "##" pattern shows no decimals.
                                        double priceVariation = ((double) (regularPrice - offerPrice) / regularPrice) * 100;
                                        binding.specialPaywall.offerPercent.setText(new DecimalFormat("##").format(priceVariation) + "% OFF");
                                    } catch (NumberFormatException e) {
                                        Log.d(TAG, "numberError: " + e);
                                    }
                                    // These labels use the formatted string directly, so they are
                                    // filled even when parsing threw.
                                    binding.specialPaywall.specialPrice.setText(phase.getPrice().getFormatted());
                                    binding.specialPaywall.pricePeriod.setText(String.format("%s / week", phase.getPrice().getFormatted()));
                                }
                            }
                            selectedOfferPack = wOPack;
                        }
                        // Monthly offer, index 1. For example, regularPrice 9 and offerPrice 4
                        // give 5 / 9 * 100 = 55.55…, which the "##" pattern rounds to "56% OFF".
                        if (mOPack!=null & offerSelectedProduct == 1) {
                            SubscriptionOption option = mOPack.getProduct().getDefaultOption();
                            if (option != null) {
                                PricingPhase phase = option.getIntroPhase();
                                if (phase != null) {
                                    try {
                                        String priceString = phase.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                                        priceString = priceString.substring(0, priceString.length() - 2);
                                        offerPrice = Integer.parseInt(priceString);
                                        double priceVariation = ((double) (regularPrice - offerPrice) / regularPrice) * 100;
                                        binding.specialPaywall.offerPercent.setText(new DecimalFormat("##").format(priceVariation) + "% OFF");
                                    } catch (NumberFormatException e) {
                                        Log.d(TAG, "numberError: " + e);
                                    }
                                    binding.specialPaywall.specialPrice.setText(phase.getPrice().getFormatted());
                                    binding.specialPaywall.pricePeriod.setText(String.format("%s / week", phase.getPrice().getFormatted()));
                                }
                            }
                            selectedOfferPack = mOPack;
                        }
                        // Annual offer, index 2. A failed parse leaves the earlier percentage text
                        // in place.
                        if (yOPack!=null & offerSelectedProduct== 2) {
                            SubscriptionOption option = yOPack.getProduct().getDefaultOption();
                            if (option != null) {
                                PricingPhase phase = option.getIntroPhase();
                                if (phase != null) {
                                    try {
                                        String priceString = phase.getPrice().getFormatted().replaceAll("[\\D.,]", "");
                                        priceString = priceString.substring(0, priceString.length() - 2);
                                        offerPrice = Integer.parseInt(priceString);
                                        double priceVariation = ((double) (regularPrice - offerPrice) / regularPrice) * 100;
                                        binding.specialPaywall.offerPercent.setText(new DecimalFormat("##").format(priceVariation) + "% OFF");
                                    } catch (NumberFormatException e) {
                                        Log.d(TAG, "numberError: " + e);
                                    }
                                    binding.specialPaywall.specialPrice.setText(phase.getPrice().getFormatted());
                                    binding.specialPaywall.pricePeriod.setText(String.format("%s / week", phase.getPrice().getFormatted()));
                                }
                            }
                            selectedOfferPack = yOPack;
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
                Toast.makeText(MPaywallActivity.this, purchasesError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.cancel();
    }

    /**
     * Loads an interstitial with the ad unit id from resources. The callback stores the loaded ad,
     * or null on failure.
     */
    private void buildInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitial(){
        // The ad shown comes from AdUtils, replacing whatever buildInterstitial stored.
        mInterstitialAd = AdUtils.getInstance().getInterstitialAd();
        SharePrefs prefs = new SharePrefs(this);
        // Both flags are read once, before the ad, so the callbacks act on the values from this
        // moment.
        boolean specialShown = prefs.getBoolean("specialShow");
        boolean discount = prefs.getBoolean("discount");
        // Whether the ad is dismissed, fails to show, or is absent, the special offer follows only
        // when discount is true and it has not been shown yet. Otherwise the activity finishes.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (!specialShown & discount)
                        showSpecialOffer();
                    else finish();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (!specialShown & discount)
                        showSpecialOffer();
                    else finish();
                }
            });
            mInterstitialAd.show(MPaywallActivity.this);
        } else if (discount & !specialShown)
            showSpecialOffer();
        else finish();
    }

    /**
     * Turns the screen into the special offer instead of closing it. Saving specialShow here means
     * a later close through the ad flow ends in finish rather than opening the overlay again.
     */
    private void showSpecialOffer() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        SharePrefs.getInstance(this).putBoolean("specialShow", true);
        binding.specialPaywall.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Asks through a dialog built by Util. A positive answer buys the weekly offer package, a
     * negative one leaves through onBackPressed, and the third answer does nothing.
     */
    private void askSpecialOffer() {
        Util.askSpecialOffer(this, new OnAnswerListener() {
            @Override
            public void onPositive() {
                startRevenuePurchase(wOPack);
            }

            @Override
            public void onNegative() {
                onBackPressed();
            }

            @Override
            public void onOther() {

            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        boolean showAd = getIntent().getBooleanExtra("showAD",false);
        // Written before any branch, so the stored flag is updated even when the ad flow keeps the
        // screen open.
        SharePrefs.getInstance(this).putBoolean("premium", isPremium);
        if (!isPremium){
            if (showAd){
                showInterstitial();
            }
            else finish();
        }else finish();
    }

}
