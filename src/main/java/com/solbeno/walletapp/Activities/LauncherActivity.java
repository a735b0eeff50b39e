/*
 * Launch screen that decides where the app goes first. It copies Firebase Remote Config values
 * into SharePrefs, and only after that fetch finishes, whether or not it succeeded, does it ask
 * Qonversion whether the "premium" entitlement is active. The result is kept in a field and
 * written to SharePrefs only at routing time. Users who have already onboarded go straight to
 * PassActivity. Others see a two-page onboarding pager whose continue button marks onboarding done
 * and opens PassCreatorActivity.
 */
package com.solbeno.walletapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.solbeno.walletapp.Adapters.VPAdapter;
import com.solbeno.walletapp.Fragments.Onboard1Fragment;
import com.solbeno.walletapp.Fragments.Onboard2Fragment;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.AdUtils;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.databinding.ActivityLauncherBinding;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;

import java.util.Map;

public class LauncherActivity extends AppCompatActivity {

    ActivityLauncherBinding binding;
    SharePrefs sharePrefs;
    boolean onboard = false;
    String pass;
    /**
     * Starts false and becomes true only when the entitlement check returns an active "premium"
     * entry, so any error counts as non-premium.
     */
    boolean premium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate();

    }

    private void inflate() {
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Draws edge to edge. CardCreatorActivity clears this flag for its own window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        sharePrefs = new SharePrefs(this);
        this.onboard = sharePrefs.getBoolean("onboard");
        pass = sharePrefs.getString("key");
        AdUtils.getInstance().buildInterstitial(this);
        getRemoteConfig();

    }

    private void setupFragments() {
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager(), this.getLifecycle());
        vpAdapter.addFragment(new Onboard1Fragment());
        vpAdapter.addFragment(new Onboard2Fragment());
        // Turns off swiping, so the user cannot page between the two onboarding fragments by hand.
        binding.mainPager.setUserInputEnabled(false);
        binding.mainPager.setAdapter(vpAdapter);
    }

    private void getRemoteConfig(){
        FirebaseRemoteConfig mFirebaseRemoteConfig =  FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The callback runs on both success and failure, so the app always continues to the
        // premium check. On failure, no new values are written and SharePrefs keeps whatever it
        // held before.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        sharePrefs.putString("notification_title", mFirebaseRemoteConfig.getString("notification_title"));
                        sharePrefs.putString("notification_content", mFirebaseRemoteConfig.getString("notification_content"));
                        sharePrefs.putString("headerX", mFirebaseRemoteConfig.getString("headerX"));
                        sharePrefs.putString("item1", mFirebaseRemoteConfig.getString("item1"));
                        sharePrefs.putString("item1_sub", mFirebaseRemoteConfig.getString("item1_sub"));
                        sharePrefs.putString("item2", mFirebaseRemoteConfig.getString("item2"));
                        sharePrefs.putString("item2_sub", mFirebaseRemoteConfig.getString("item2_sub"));
                        sharePrefs.putString("item3", mFirebaseRemoteConfig.getString("item3"));
                        sharePrefs.putString("item3_sub", mFirebaseRemoteConfig.getString("item3_sub"));
                        sharePrefs.putString("info_text", mFirebaseRemoteConfig.getString("info_text"));
                        sharePrefs.putString("purchase_button", mFirebaseRemoteConfig.getString("purchase_button"));
                        sharePrefs.putString("paywallProduct", mFirebaseRemoteConfig.getString("paywallProduct"));

                        // This one is stored as a fixed value and is not read from remote config.
                        sharePrefs.putString("paywallSpecialProduct", "yearlys");

                        sharePrefs.putString("mPaywallDescTxt", mFirebaseRemoteConfig.getString("mPaywallDescTxt"));
                        sharePrefs.putString("offer_percent", mFirebaseRemoteConfig.getString("offer_percent"));
                        // Remote config holds these as longs, and they are narrowed to int for
                        // SharePrefs.
                        sharePrefs.putInt("selected_product", (int) mFirebaseRemoteConfig.getLong("selected_product"));
                        sharePrefs.putInt("offer_selected_product", (int) mFirebaseRemoteConfig.getLong("offer_selected_product"));
                        Log.d("LauncherActivity", "getRemoteConfig: "+sharePrefs.getInt("selected_product"));
                        sharePrefs.putBoolean("discount", true);
                    }
                    // Runs after the values are copied, so the rest of the app reads them from
                    // SharePrefs rather than from remote config.
                    mFirebaseRemoteConfig.reset();
                    checkPremium();
                });
    }

    private void checkPremium(){

        Qonversion.getSharedInstance().checkEntitlements(new QonversionEntitlementsCallback() {
            @Override
            public void onSuccess(@NonNull Map<String, QEntitlement> entitlements) {
                QEntitlement premiumEntitlement = entitlements.get("premium");
                if (premiumEntitlement != null && premiumEntitlement.isActive()){
                    premium = true;
                }
                // Routing waits for this result. Both the success and error callbacks call
                // getConfig, so a failed check still leaves the launch screen.
                getConfig();
            }

            @Override
            public void onError(@NonNull QonversionError qonversionError) {
                premium = false;
                getConfig();
            }
        });

    }

    private void getConfig() {
        // The "onboard" flag is set only by the onboarding continue button, so this branch is
        // taken on every launch after the first completed onboarding.
        if (sharePrefs.getBoolean("onboard")){
            openApp();
        }else {
            init();
        }
    }

    private void init() {
        // The privacy text is a string resource parsed as HTML, so its markup is shown as
        // formatting.
        binding.appTerms.setText(HtmlCompat.fromHtml(getString(R.string.accept_privacy_policy), HtmlCompat.FROM_HTML_MODE_COMPACT));
        setupFragments();
        // Replaces the launch icon with the onboarding UI only once the asynchronous checks have
        // finished.
        binding.mainView.getRoot().setVisibility(View.VISIBLE);
        binding.iconView.setVisibility(View.GONE);
        binding.mainView.continueBT.setOnClickListener(view -> {
            // Both flags are written before leaving, so the next launch skips onboarding and the
            // new screen sees the current premium state.
            sharePrefs.putBoolean("premium", premium);
            sharePrefs.putBoolean("onboard", true);
            startActivity(new Intent(LauncherActivity.this, PassCreatorActivity.class));
            finish();
        });
    }

    private void openApp(){
        // Overwrites the stored premium flag with this launch's result every time, so a lapsed
        // entitlement or a failed check clears it.
        sharePrefs.putBoolean("premium", premium);
        startActivity(new Intent(LauncherActivity.this, PassActivity.class));
        finish();
    }
}
