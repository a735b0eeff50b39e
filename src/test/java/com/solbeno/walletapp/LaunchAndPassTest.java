/*
 * Robolectric tests for the start-up flow and the PIN lock screens. On a first launch,
 * LauncherActivity writes default configuration to the preferences and shows onboarding; on later
 * launches it goes straight to PassActivity. PassCreatorActivity saves a four-digit key, and
 * PassActivity compares the entered digits with it. For non-premium users, both lock screens open
 * a paywall chosen by the "paywall" setting. The biometric key on both screens is visible only
 * when the shadow biometric manager reports that the user can authenticate.
 */
package com.solbeno.walletapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solbeno.walletapp.Activities.LauncherActivity;
import com.solbeno.walletapp.Activities.MPaywallActivity;
import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Activities.PassActivity;
import com.solbeno.walletapp.Activities.PassCreatorActivity;
import com.solbeno.walletapp.Activities.QPaywallActivity;
import com.solbeno.walletapp.Fragments.Onboard1Fragment;
import com.solbeno.walletapp.Utils.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndPassTest {

    private Context ctx;
    private SharePrefs prefs;

    /**
     * The context and the preferences wrapper are fetched again for each test, so every test works
     * on the current application.
     */
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        prefs = new SharePrefs(ctx);
    }

    private <T extends Activity> T start(Class<T> cls) {
        // Builds the activity from an explicit intent and idles the main looper so work posted
        // during startup has run.
        T activity = Robolectric.buildActivity(cls, new Intent(ctx, cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks each id in the order given and idles only once at the end, so work posted by all the
     * clicks runs together.
     */
    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the next started intent, without skipping any. A missing intent becomes a null
     * name, so the assertion fails instead of throwing a NullPointerException.
     */
    private static void assertStarted(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Converts dp to pixels with the display density, so layout widths can be compared with dp
     * values.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, ctx.getResources().getDisplayMetrics());
    }

    private static void setCanAuthenticate(boolean can) {
        // Sets, through the shadow, what BiometricManager answers when the screens check whether
        // the user can authenticate.
        BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(bm)).setCanAuthenticate(can);
    }

    @Test
    public void firstLaunchStoresConfigShowsOnboardingAndContinueOpensPassCreator() {
        Activity launcher = start(LauncherActivity.class);

        // Values written on the first launch, before any user action.
        assertEquals("Continue", prefs.getString("purchase_button"));
        assertEquals("50% OFF", prefs.getString("offer_percent"));
        assertEquals("Unlimited cards", prefs.getString("item1"));
        assertEquals("yearlys", prefs.getString("paywallSpecialProduct"));
        assertTrue(prefs.getBoolean("discount"));
        // The raw preferences file is read to test whether a key exists at all, because a typed
        // getter cannot tell a missing key from its default.
        SharedPreferences raw = ctx.getSharedPreferences("wallet_prefs", Context.MODE_PRIVATE);
        assertTrue(raw.contains("selected_product"));
        assertFalse(prefs.getBoolean("premium"));
        assertFalse(prefs.getBoolean("onboard"));

        // The first launch hides the icon view and shows the main view with the onboarding pager
        // and the terms text.
        assertEquals(View.GONE, launcher.findViewById(R.id.iconView).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.mainView).getVisibility());
        assertEquals("By continuing you accept the Terms of Use and Privacy Policy",
                ((TextView) launcher.findViewById(R.id.appTerms)).getText().toString());
        boolean onboard1 = false;
        // Scans the fragments the activity holds for an Onboard1Fragment, which shows the pager is
        // on screen.
        for (Fragment f : ((FragmentActivity) launcher).getSupportFragmentManager().getFragments()) {
            onboard1 |= f instanceof Onboard1Fragment;
        }
        assertTrue("Onboard1Fragment in the pager", onboard1);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Continue marks onboarding as done, writes the premium key as false, opens
        // PassCreatorActivity and finishes the launcher.
        press(launcher, R.id.continueBT);
        assertTrue(prefs.getBoolean("onboard"));
        assertTrue(raw.contains("premium"));
        assertFalse(prefs.getBoolean("premium"));
        assertStarted(launcher, PassCreatorActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launchAfterOnboardingOpensPassAndOverwritesPremium() {
        // Onboarding is already done, so the launcher skips its main view and opens PassActivity
        // straight away.
        prefs.putBoolean("onboard", true);
        prefs.putBoolean("premium", true);
        Activity launcher = start(LauncherActivity.class);
        assertStarted(launcher, PassActivity.class);
        assertTrue(launcher.isFinishing());
        assertEquals(View.GONE, launcher.findViewById(R.id.mainView).getVisibility());
        // The entitlement check finds no premium, so the stored flag is rewritten as false.
        assertFalse(prefs.getBoolean("premium"));
    }

    @Test
    public void passCreatorSavesFourthDigitAndOpensPaywallThenMain() {
        PassCreatorActivity creator = start(PassCreatorActivity.class);
        // On start, a non-premium creator opens MPaywallActivity.
        Intent paywall = shadowOf(creator).getNextStartedActivity();
        assertEquals(MPaywallActivity.class.getName(), paywall.getComponent().getClassName());
        // The default passed here is false. Getting true back shows the extra was set explicitly.
        assertTrue(paywall.getBooleanExtra("showAD", false));

        // Traced with the result checked below: k1 and k2 enter 1 and 2, ke takes back the 2, and
        // k3 and k4 give 134. Only three digits are entered, so no key is saved and nothing is
        // opened yet.
        press(creator, R.id.k1, R.id.k2, R.id.ke, R.id.k3, R.id.k4);
        assertEquals("", prefs.getString("key"));
        assertNull(shadowOf(creator).getNextStartedActivity());
        assertFalse(creator.isFinishing());

        // The fourth digit completes 1345. It is saved as the key, and MainActivity opens with
        // "authorized" set to the string "true".
        press(creator, R.id.k5);
        assertEquals("1345", prefs.getString("key"));
        Intent main = shadowOf(creator).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("true", main.getStringExtra("authorized"));
        assertTrue(creator.isFinishing());
    }

    @Test
    public void paywallChoiceOnLockScreens() {
        // A "paywall" value of 1 makes the creator open QPaywallActivity.
        prefs.putInt("paywall", 1);
        Intent q = shadowOf(start(PassCreatorActivity.class)).getNextStartedActivity();
        assertEquals(QPaywallActivity.class.getName(), q.getComponent().getClassName());
        assertTrue(q.getBooleanExtra("showAD", false));

        prefs.putInt("paywall", 0);
        // A key is stored, so PassActivity stays on the PIN screen instead of sending the user to
        // the creator, and the paywall it opens can be checked.
        prefs.putString("key", "1345");
        Intent m = shadowOf(start(PassActivity.class)).getNextStartedActivity();
        assertEquals(MPaywallActivity.class.getName(), m.getComponent().getClassName());
        assertTrue(m.getBooleanExtra("showAD", false));

        // Once the user is premium, neither lock screen opens anything.
        prefs.putBoolean("premium", true);
        assertNull(shadowOf(start(PassCreatorActivity.class)).getNextStartedActivity());
        assertNull(shadowOf(start(PassActivity.class)).getNextStartedActivity());
    }

    @Test
    public void passRightPinOpensMainWrongPinClearsEntry() {
        prefs.putBoolean("premium", true);
        prefs.putString("key", "1345");
        PassActivity pass = start(PassActivity.class);
        assertNull(shadowOf(pass).getNextStartedActivity());

        // 1234 does not match the stored 1345. The result is a toast, no new screen, and the
        // activity stays open.
        press(pass, R.id.k1, R.id.k2, R.id.k3, R.id.k4);
        assertEquals(ctx.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pass).getNextStartedActivity());
        assertFalse(pass.isFinishing());
        // After the wrong PIN, the first dot is 20 dp wide and the fourth is 16 dp.
        assertEquals(dp(20), pass.findViewById(R.id.pass1).getLayoutParams().width);
        assertEquals(dp(16), pass.findViewById(R.id.pass4).getLayoutParams().width);

        // The entry starts afresh: four more digits are the whole PIN.
        press(pass, R.id.k1, R.id.k3, R.id.k4, R.id.k5);
        // The second PIN matches, which shows the entry was reset instead of adding to the four
        // digits already entered.
        Intent main = shadowOf(pass).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("true", main.getStringExtra("authorized"));
        assertTrue(pass.isFinishing());
    }

    @Test
    public void passWithoutStoredKeyOpensCreator() {
        prefs.putBoolean("premium", true);
        // With no key stored, PassActivity opens the creator even for a premium user.
        assertStarted(start(PassActivity.class), PassCreatorActivity.class);
    }

    @Test
    public void fingerprintKeyFollowsBiometricAvailabilityAndPromptUnlocks() {
        prefs.putBoolean("premium", true);
        prefs.putString("key", "1345");
        // Biometrics are reported as available before the activity starts, so the kf key is shown.
        setCanAuthenticate(true);
        PassActivity pass = start(PassActivity.class);
        assertEquals(View.VISIBLE, pass.findViewById(R.id.kf).getVisibility());
        // A successful prompt result has the same effect as a correct PIN: MainActivity opens with
        // "authorized" set and the lock screen finishes.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(pass).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("true", main.getStringExtra("authorized"));
        assertTrue(pass.isFinishing());

        // When biometrics are unavailable, kf is INVISIBLE, not GONE, on both the entry and the
        // creator screens.
        setCanAuthenticate(false);
        assertEquals(View.INVISIBLE, start(PassActivity.class).findViewById(R.id.kf).getVisibility());
        assertEquals(View.INVISIBLE, start(PassCreatorActivity.class).findViewById(R.id.kf).getVisibility());
    }
}
