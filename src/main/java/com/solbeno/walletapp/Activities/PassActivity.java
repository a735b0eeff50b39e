/*
 * Locks the app behind a four-digit PIN or a biometric or device-credential check before opening
 * MainActivity. onCreate opens a paywall for non-premium users, then builds the biometric prompt,
 * shows it at once and wires the on-screen keypad. Each digit is appended to key and reflected on
 * four dot views, pass1 to pass4: entered dots turn secondary and the next input position is
 * enlarged. At four digits checkPass compares key with the PIN read from preferences in onStart. A
 * match or a successful biometric starts MainActivity with extra "authorized" set to "true" and
 * finishes this screen. When no PIN is stored, onStart opens PassCreatorActivity.
 */
package com.solbeno.walletapp.Activities;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.databinding.ActivityPassBinding;

import java.util.concurrent.Executor;

public class PassActivity extends AppCompatActivity {
    private static final String TAG = "KEY-PASS";
    ActivityPassBinding binding;
    /**
     * Holds the digits typed so far, never more than four; pass holds the stored PIN loaded in
     * onStart.
     */
    String key = "";
    String pass;
    SharePrefs sharePrefs;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * One listener serves all twelve keys, dispatched by view id: k0 to k9 append their digit, kf
     * shows the biometric prompt again and ke removes the last digit.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePrefs = new SharePrefs(this);

        // The paywall opens before this screen's own layout is inflated, and here it is asked to
        // show an ad (showAD true). getPaywall() of 0 picks MPaywallActivity; any other value
        // picks QPaywallActivity.
        if (!sharePrefs.getBoolean("premium")) {
            Intent premiumIntent = new Intent(this, QPaywallActivity.class);
            if (sharePrefs.getPaywall() == 0) {
                premiumIntent = new Intent(this, MPaywallActivity.class);
            } else {
                premiumIntent = new Intent(this, QPaywallActivity.class);
            }
            premiumIntent.putExtra("showAD", true);
            startActivity(premiumIntent);
        }

        inflate();
    }

    private void inflate() {
        binding = ActivityPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.primary_lighter));
        Log.d(TAG, "inflate: ");
        // Must run before init, because init calls biometricPrompt.authenticate and needs the
        // prompt and promptInfo built here.
        checkBiometric();
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.primary_lighter));
    }

    private void checkBiometric() {
        BiometricManager biometricManager = BiometricManager.from(this);
        // Only BIOMETRIC_SUCCESS shows the fingerprint key kf. Each other listed status hides it
        // with INVISIBLE, which keeps its space so the keypad layout does not shift. A status not
        // listed leaves kf as the layout defines it.
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d(TAG, "App can authenticate using biometrics.");
                binding.kb.kf.setVisibility(View.VISIBLE);
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e(TAG, "Biometric features are currently unavailable.");
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e(TAG, "No biometric features available on this device.");
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                binding.kb.kf.setVisibility(View.INVISIBLE);
                break;
        }

        Executor executor = ContextCompat.getMainExecutor(this);
        // Callbacks run on the main thread through the main executor. Only success acts: error and
        // failure just call super, leaving the user on the PIN pad.
        biometricPrompt = new BiometricPrompt(PassActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Same exit as a matching PIN in checkPass.
                Intent returnIntent = new Intent(PassActivity.this, MainActivity.class);
                returnIntent.putExtra("authorized", "true");
                startActivity(returnIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // Allows weak biometrics or the device credential. Because DEVICE_CREDENTIAL is allowed,
        // no negative button text is set, as the biometric library requires.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_security))
                .setSubtitle(getString(R.string.log_in_using_your_biometric))
                .setAllowedAuthenticators(BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
                .build();
    }

    private void init() {
        // The prompt appears as soon as the screen opens; kf shows it again later.
        biometricPrompt.authenticate(promptInfo);

        // Enlarges pass1 to mark the first input position.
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
        binding.kb.ke.setOnClickListener(clickListener);
        binding.kb.kf.setOnClickListener(clickListener);
    }

    /**
     * Removes one digit and recolours the dot it occupied, which is enlarged as the next input
     * position. For example, "123" becomes "12" and pass3 goes back to primary_light. On an empty
     * key pass1 is reset and enlarged.
     */
    private void deleteKeyToUI() {
        if (!key.isEmpty()) {
            key = removeLastChar(key);
        }
        // All four dots shrink first, so after the switch only the next input position stays
        // enlarged.
        decreaseView(binding.pass1);
        decreaseView(binding.pass2);
        decreaseView(binding.pass3);
        decreaseView(binding.pass4);
        switch (key.length()) {
            case 0:
                binding.pass1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                increaseView(binding.pass1);
                break;
            case 1:
                binding.pass2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                increaseView(binding.pass2);
                break;
            case 2:
                binding.pass3.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                increaseView(binding.pass3);
                break;
            case 3:
                binding.pass4.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                increaseView(binding.pass4);
                break;
        }
        Log.d(TAG, "deleteKeyToUI: size: " + key.length());
    }

    /**
     * Marks a dot as the current input position: a 20dp square with a 10dp radius, half its side,
     * so it draws as a circle. Values are converted with the screen density; at density 2.0 that
     * is 40px with a 20px radius.
     */
    private void increaseView(CardView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        params.height = px;
        params.width = px;
        view.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        view.setLayoutParams(params);
    }

    /**
     * Resting size of a dot: a 16dp square with an 8dp radius, again half the side, so it stays
     * circular.
     */
    private void decreaseView(CardView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        params.height = px;
        params.width = px;
        view.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        view.setLayoutParams(params);
    }

    /**
     * A null or empty string is returned unchanged; otherwise the last character is dropped, so
     * "a" becomes "" and "123" becomes "12".
     */
    public String removeLastChar(String str) {
        if (str != null && !str.isEmpty()) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Digits past the fourth are ignored. A press at length four still reaches case 4, so
     * checkPass runs again.
     */
    private void writeKeyToUI(String keyPart) {
        if (key.length() < 4) {
            key += keyPart;
        }
        decreaseView(binding.pass1);
        decreaseView(binding.pass2);
        decreaseView(binding.pass3);
        decreaseView(binding.pass4);
        // Colours the dot just filled and enlarges the next one. For example, key "12" gives case
        // 2: pass2 turns secondary and pass3 is enlarged. At four digits pass4 stays enlarged
        // because there is no fifth dot, and the PIN is checked.
        switch (key.length()) {
            case 1:
                binding.pass1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                increaseView(binding.pass2);
                break;
            case 2:
                binding.pass2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                increaseView(binding.pass3);
                break;
            case 3:
                binding.pass3.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                increaseView(binding.pass4);
                break;
            case 4:
                binding.pass4.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                increaseView(binding.pass4);
                checkPass();
                break;
        }
        Log.d(TAG, "writeKeyToUI: size: " + key.length());
    }

    /**
     * Does nothing while pass is null. A wrong PIN clears key, shows a toast and resets all four
     * dots to primary_light with pass1 enlarged, ready for a new attempt.
     */
    private void checkPass() {
        if (pass != null) {
            if (key.equals(pass)) {
                Intent returnIntent = new Intent(this, MainActivity.class);
                returnIntent.putExtra("authorized", "true");
                startActivity(returnIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            } else {
                key = "";
                Toast.makeText(this, getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                decreaseView(binding.pass1);
                decreaseView(binding.pass2);
                decreaseView(binding.pass3);
                decreaseView(binding.pass4);
                increaseView(binding.pass1);
                binding.pass1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                binding.pass2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                binding.pass3.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
                binding.pass4.setCardBackgroundColor(ContextCompat.getColor(this, R.color.primary_light));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the stored PIN is read again. An
        // empty value means no PIN is set, and the creator screen opens. This activity is not
        // finished here, so when it comes back into view the PIN is read again.
        pass = sharePrefs.getString("key");
        if(pass.isEmpty())
        {
            startActivity(new Intent(this,PassCreatorActivity.class));
        }
    }

}
