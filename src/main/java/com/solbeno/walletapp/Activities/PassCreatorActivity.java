/*
 * Collects a four-digit passcode from an on-screen keypad, shows progress on four dot cards, and
 * stores the code under "key" in SharePrefs before opening MainActivity. onCreate first sends a
 * non-premium user to one of two paywall activities, chosen by getPaywall(), and then goes on to
 * inflate the layout in either case. inflate builds the view, checkBiometric sets up the
 * fingerprint key and prompt, and init wires every keypad button to one shared listener. That
 * listener sends digits to writeKeyToUI and the erase key to deleteKeyToUI. Both methods change
 * the key field and redraw the dots by shrinking all four and then enlarging the current one.
 * Reaching four digits calls savePass, which finishes the activity.
 */
package com.solbeno.walletapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.databinding.ActivityPassCreatorBinding;

import java.util.concurrent.Executor;

public class PassCreatorActivity extends AppCompatActivity {

    private static final String TAG = "KEY-PASS-CREATOR";
    ActivityPassCreatorBinding binding;
    SharePrefs sharePrefs;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Digits entered so far, from 0 to 4 characters. Only writeKeyToUI appends to it and only
     * deleteKeyToUI trims it; its length selects which dot is highlighted.
     */
    String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharePrefs = new SharePrefs(this);

        Window window = this.getWindow();
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // A user without the premium flag gets a paywall started on top of this activity.
        // inflate() below still runs either way.
        if (!sharePrefs.getBoolean("premium")) {
            Intent intent = new Intent(this, QPaywallActivity.class);
            // A getPaywall() value of 0 selects MPaywallActivity and any other value selects
            // QPaywallActivity, so the intent built on the line above is always replaced.
            if (sharePrefs.getPaywall() == 0) {
                intent = new Intent(this, MPaywallActivity.class);
            } else {
                intent = new Intent(this, QPaywallActivity.class);
            }

            intent.putExtra("showAD", true);
            startActivity(intent);
        }

        inflate();
    }

    private void inflate() {
        // The binding must exist before checkBiometric and init run, because both touch the
        // binding.kb views.
        binding = ActivityPassCreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The same navigation bar colour is set again in onResume, so it is reapplied whenever the
        // activity comes back to the front.
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.primary_lighter));

        checkBiometric();

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Window window = this.getWindow();
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.primary_lighter));
    }

    private void init(){
        // Enlarges the first dot to mark the input position for the first digit, which matches an
        // empty key.
        increaseView(binding.pass1);

        binding.kb.k0.setOnClickListener(clickListener);
        binding.kb.k1.setOnClickListener(clickListener);
        binding.kb.k2.setOnClickListener(clickListener);
        binding.kb.k3.setOnClickListener(clickListener);
        binding.kb.k4.setOnClickListener(clickListener);
        binding.kb.k5.setOnClickListener(clickListener);
        binding.kb.k6.setOnClickListener(clickListener);
        binding.kb.k7.setOnClickListener(clickListener);
        binding.kb.k8.setOnClickListener(clickListener);
        binding.kb.k9.setOnClickListener(clickListener);
        // ke is the erase key and kf the biometric key. All twelve buttons share clickListener,
        // which tells them apart by view id.
        binding.kb.ke.setOnClickListener(clickListener);
        binding.kb.kf.setOnClickListener(clickListener);
    }
    private void checkBiometric(){

        BiometricManager biometricManager = BiometricManager.from(this);
        // Only BIOMETRIC_SUCCESS shows kf. Every other status hides it with INVISIBLE, which keeps
        // its space in the keypad layout.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d(TAG, "App can authenticate using biometrics.");
                binding.kb.kf.setVisibility(View.VISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e(TAG, "No biometric features available on this device.");
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e(TAG, "Biometric features are currently unavailable.");
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
        }

        // The main-thread executor delivers the authentication callbacks on the UI thread.
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(PassCreatorActivity.this,
            executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(
                @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // DEVICE_CREDENTIAL is allowed, so the builder sets no negative button text; the system
        // offers the device PIN or pattern instead.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_security))
            .setSubtitle(getString(R.string.log_in_using_your_biometric))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            .build();
    }
    private final View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.k0) {
            writeKeyToUI("0");
        } else if (id == R.id.k1) {
            writeKeyToUI("1");
        } else if (id == R.id.k2) {
            writeKeyToUI("2");
        } else if (id == R.id.k3) {
            writeKeyToUI("3");
        } else if (id == R.id.k4) {
            writeKeyToUI("4");
        } else if (id == R.id.k5) {
            writeKeyToUI("5");
        } else if (id == R.id.k6) {
            writeKeyToUI("6");
        } else if (id == R.id.k7) {
            writeKeyToUI("7");
        } else if (id == R.id.k8) {
            writeKeyToUI("8");
        } else if (id == R.id.k9) {
            writeKeyToUI("9");
        } else if (id == R.id.kf) {
            biometricPrompt.authenticate(promptInfo);
        } else if (id == R.id.ke) {
            deleteKeyToUI();
        }
    };
    /**
     * Appends the digit, then redraws the dots: all four are shrunk, and the new key length
     * colours the just-filled dot secondary and enlarges the next one. For example, "12" plus "3"
     * gives length 3, so pass3 is coloured and pass4 is enlarged.
     */
    private void writeKeyToUI(String type) {

        // The key is capped at four characters, so extra taps add nothing to it.
        if (key.length() < 4) {
            key += type;
        }

        // Shrinking all four dots first leaves exactly one enlarged dot after the switch.
        decreaseView(binding.pass1);
        decreaseView(binding.pass2);
        decreaseView(binding.pass3);
        decreaseView(binding.pass4);

        switch (key.length()) {
            case 1:
                binding.pass1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.secondary));
                increaseView(binding.pass2);
                break;
            case 2:
                binding.pass2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.secondary));
                increaseView(binding.pass3);
                break;
            case 3:
                binding.pass3.setCardBackgroundColor(ContextCompat.getColor(this,R.color.secondary));
                increaseView(binding.pass4);
                break;
            case 4:
                binding.pass4.setCardBackgroundColor(ContextCompat.getColor(this,R.color.secondary));
                // There is no fifth dot, so pass4 stays enlarged when the code is complete.
                increaseView(binding.pass4);
                // The fourth digit saves the code right away; there is no confirmation step.
                savePass();
                break;
        }

        Log.d(TAG, "writeKeyToUI: size: "+key.length());
    }
    /**
     * Deleting from an empty key changes nothing. The dot that held the removed digit goes back to
     * primary_light and is enlarged as the next input position. For example, "123" becomes "12"
     * and pass3 is recolored and enlarged.
     */
    private void deleteKeyToUI() {

        if (!key.isEmpty()) {
            key = removeLastChar(key);
        }

        // This uses the same shrink-all-then-enlarge-one redraw as writeKeyToUI.
        decreaseView(binding.pass1);
        decreaseView(binding.pass2);
        decreaseView(binding.pass3);
        decreaseView(binding.pass4);

        switch (key.length()) {
            case 3:
                increaseView(binding.pass4);
                binding.pass4.setCardBackgroundColor(ContextCompat.getColor(this,R.color.primary_light));
                break;
            case 2:
                increaseView(binding.pass3);
                binding.pass3.setCardBackgroundColor(ContextCompat.getColor(this,R.color.primary_light));
                break;
            case 1:
                increaseView(binding.pass2);
                binding.pass2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.primary_light));
                break;
            case 0:
                increaseView(binding.pass1);
                binding.pass1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.primary_light));
                break;
        }

        Log.d(TAG, "deleteKeyToUI: size: "+key.length());
    }

    /**
     * Sets a 20dp square with a 10dp radius, half the side, so the card draws as a circle. At
     * density 2.0 that is 40px with a 20px radius. setLayoutParams applies the changed size.
     */
    private void increaseView(CardView cv) {
        //increase cv size of 4dp
        ViewGroup.LayoutParams layoutParams = cv.getLayoutParams();
        layoutParams.height = layoutParams.width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        //also increase radius
        cv.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        cv.setLayoutParams(layoutParams);
    }
    /**
     * Sets a 16dp square with an 8dp radius, again half the side, so the dot stays circular.
     */
    private void decreaseView(CardView cv) {
        //decrease cv size by 4dp
        ViewGroup.LayoutParams layoutParams = cv.getLayoutParams();
        layoutParams.height = layoutParams.width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        //also decrease radius
        cv.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        cv.setLayoutParams(layoutParams);
    }

    /**
     * Returns null or empty input unchanged; otherwise it drops the final character, so "1234"
     * becomes "123".
     */
    public String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Stores the key as entered under "key", then opens MainActivity with "authorized" passed as
     * the string "true" rather than a boolean. finish() removes this screen, so Back does not
     * return to it.
     */
    private void savePass(){
        sharePrefs.putString("key", key);

        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("authorized", "true");
        startActivity(i);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        finish();
    }
}
