/*
 * Robolectric tests for the paywall screens. MPaywallActivity builds its text from the offerings
 * placed in Purchases.storeOfferings and from the preferences. QPaywallActivity fills its product
 * cards from Qonversion.STORE_PRODUCTS. On both screens, buying leaves premium false, and the
 * close button appears after five seconds. The tests also check the special-offer flow on back,
 * the delayed finish of PaywallActivity, and the loading layout of SuperwallActivity. Each test
 * sets the static offerings and products it needs, and @After clears them again.
 */
package com.solbeno.walletapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.dto.products.QProductDuration;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.solbeno.walletapp.Activities.MPaywallActivity;
import com.solbeno.walletapp.Activities.PaywallActivity;
import com.solbeno.walletapp.Activities.QPaywallActivity;
import com.solbeno.walletapp.Activities.SuperwallActivity;
import com.solbeno.walletapp.Utils.SharePrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaywallsTest {

    private final SharePrefs prefs = new SharePrefs(RuntimeEnvironment.getApplication());

    /**
     * The offerings and product list are static, so they outlive the test instance. Clearing them
     * keeps one test's data out of the next.
     */
    @After
    public void clearStandIns() {
        Purchases.storeOfferings = null;
        Qonversion.STORE_PRODUCTS.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The close button stays hidden for the paywall's first five seconds. */
    private static void assertCloseShowsAfterFiveSeconds(Activity activity) {
        View close = activity.findViewById(R.id.closeBT);
        // 4900 ms after start the button is still gone, and 100 ms later, at 5000 ms, it shows.
        idleFor(4900);
        assertEquals(View.GONE, close.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a package from a price and a period unit. When intro is null, the subscription option
     * gets a null pricing phase, meaning no introductory price.
     */
    private static com.revenuecat.purchases.Package pack(String price, Period.Unit unit, String intro) {
        return new com.revenuecat.purchases.Package(new StoreProduct(new Price(price), new Period(unit),
                new SubscriptionOption(intro == null ? null : new PricingPhase(new Price(intro)))));
    }

    private MPaywallActivity mPaywall(boolean showAd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MPaywallActivity.class)
                .putExtra("showAD", showAd);
        MPaywallActivity activity = Robolectric.buildActivity(MPaywallActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void mPaywallShowsWeeklyAndOfferPricesStaysUnpaidAndShowsSpecialOfferOnce() {
        prefs.putString("purchase_button", "Start now");
        prefs.putString("offer_percent", "50% OFF");
        // Index 0 selects the first package slot of the offering, the only one filled here.
        prefs.putInt("selected_product", 0);
        prefs.putBoolean("discount", true);
        Offering current = new Offering(pack("$4.99", Period.Unit.WEEK, null), null, null);
        Offering offer = new Offering(pack("$4.99", Period.Unit.WEEK, "$1.99"), null, null);
        // The offering stored under "offer" supplies the special-offer prices. The current
        // offering supplies the main screen.
        Purchases.storeOfferings = new Offerings(current, Collections.singletonMap("offer", offer));

        MPaywallActivity activity = mPaywall(true);
        View special = activity.findViewById(R.id.specialPaywall);
        // The description is the purchase_long_text resource, filled with the package price and
        // its unit name.
        assertEquals("Start now", text(activity.getWindow().getDecorView(), R.id.continueBT));
        assertEquals(activity.getString(R.string.purchase_long_text, "$4.99", "week"),
                text(activity.getWindow().getDecorView(), R.id.descriptionTxt));
        // regularPrice = 4 from "$4.99", intro 1 from "$1.99": (4 - 1) / 4 = 75 %.
        assertEquals("75% OFF", text(special, R.id.offerPercent));
        assertEquals("$1.99", text(special, R.id.specialPrice));
        assertEquals("$1.99 / week", text(special, R.id.pricePeriod));
        assertEquals("$4.99", text(special, R.id.normalPrice));

        // Purchases are unavailable, so Continue shows a toast, leaves premium false and keeps the
        // screen open.
        activity.findViewById(R.id.continueBT).performClick();
        idle();
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("premium"));
        assertFalse(activity.isFinishing());

        assertCloseShowsAfterFiveSeconds(activity);

        // With discount on, the first back shows the special paywall instead of closing and
        // records specialShow. The second back finishes the activity.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, special.getVisibility());
        assertTrue(prefs.getBoolean("specialShow"));
        assertFalse(prefs.getBoolean("premium"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mPaywallPicksPackageBySelectionAndKeepsStoredPercentWithoutIntroPrice() {
        prefs.putString("purchase_button", "Go");
        prefs.putString("offer_percent", "30% OFF");
        // Index 2 selects the third slot in both offerings: the yearly package at $39.99.
        prefs.putInt("selected_product", 2);
        prefs.putInt("offer_selected_product", 2);
        Offering current = new Offering(pack("$4.99", Period.Unit.WEEK, null),
                pack("$9.99", Period.Unit.MONTH, null), pack("$39.99", Period.Unit.YEAR, null));
        Offering offer = new Offering(null, null, pack("$39.99", Period.Unit.YEAR, null));
        Purchases.storeOfferings = new Offerings(current, Collections.singletonMap("offer", offer));

        MPaywallActivity activity = mPaywall(false);
        View special = activity.findViewById(R.id.specialPaywall);
        assertEquals(activity.getString(R.string.purchase_long_text, "$39.99", "year"),
                text(activity.getWindow().getDecorView(), R.id.descriptionTxt));
        assertEquals("$39.99", text(special, R.id.normalPrice));
        // The offer package has no introductory price, so no percent is computed and the stored
        // "30% OFF" is shown unchanged.
        assertEquals("30% OFF", text(special, R.id.offerPercent));
    }

    @Test
    public void mPaywallWithoutAdOrOfferingsFinishesAtOnceOnBack() {
        prefs.putString("purchase_button", "Go");
        prefs.putString("offer_percent", "30% OFF");
        prefs.putBoolean("discount", true);

        // No offerings are set and showAD is false, even though discount is on.
        MPaywallActivity activity = mPaywall(false);
        // No offering: no package selected, so Continue only logs.
        activity.findViewById(R.id.continueBT).performClick();
        idle();
        // Not even the unavailable-purchases toast appears, because no package was ever selected.
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        idle();
        // A single back finishes the screen without showing the special paywall or recording
        // specialShow.
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.specialPaywall).getVisibility());
        assertFalse(prefs.getBoolean("specialShow"));
    }

    private static QProduct product(String id, String price, String title, QProductDuration duration)
            throws Exception {
        // Builds store details JSON with the id, price, currency, title and a trial period string.
        // product1Extra later shows that string unchanged.
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_currency_code\":\"USD\",\"title\":\"" + title
                + "\",\"freeTrialPeriod\":\"P3D\"}";
        return new QProduct(id, new SkuDetails(json), duration);
    }

    private static int bg(View view) {
        // The drawable resource the view's background was created from, as recorded by its shadow.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int cardColor(Activity activity, int id) {
        return ((CardView) activity.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void qPaywallFillsCardsSwapsSelectionStaysUnpaidAndStoresFalseOnBack() throws Exception {
        Qonversion.STORE_PRODUCTS.add(product("yearly", "$49.99", "Yearly", new QProductDuration(4)));
        Qonversion.STORE_PRODUCTS.add(product("weekly", "$4.99", "Weekly", null));

        QPaywallActivity activity = Robolectric.buildActivity(QPaywallActivity.class).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        // The first card shows "Annual" although the store title of the product is "Yearly".
        assertEquals("Annual", text(root, R.id.productTitle));
        assertEquals("$49.99", text(root, R.id.productPrice));
        assertEquals("/ Year", text(root, R.id.productTime));
        // 49 whole units over 52 weeks.
        assertEquals("$0.94", text(root, R.id.productPrice1));
        assertEquals("Weekly", text(root, R.id.product1Title));
        assertEquals("$4.99", text(root, R.id.product1Price));
        assertEquals("/ Week", text(root, R.id.product1Time));
        assertEquals("P3D", text(root, R.id.product1Extra));

        int secondary = ContextCompat.getColor(activity, R.color.secondary);
        int gray = ContextCompat.getColor(activity, R.color.text_color_gray);
        View product = activity.findViewById(R.id.product);
        View product1 = activity.findViewById(R.id.product1);
        // Selecting a card gives it the selected background and the secondary color on its extra
        // card, and turns the other card back to the plain background and gray. One card is
        // selected at a time.
        product1.performClick();
        assertEquals(R.drawable.premium_info_bg_selected, bg(product1));
        assertEquals(R.drawable.premium_info_bg, bg(product));
        assertEquals(secondary, cardColor(activity, R.id.product1ExtraCard));
        assertEquals(gray, cardColor(activity, R.id.productExtraCard));
        product.performClick();
        assertEquals(R.drawable.premium_info_bg_selected, bg(product));
        assertEquals(R.drawable.premium_info_bg, bg(product1));
        assertEquals(secondary, cardColor(activity, R.id.productExtraCard));
        assertEquals(gray, cardColor(activity, R.id.product1ExtraCard));

        // Buying leaves premium false and keeps the paywall open.
        activity.findViewById(R.id.pwBuyBT).performClick();
        idle();
        assertFalse(prefs.getBoolean("premium"));
        assertFalse(activity.isFinishing());

        assertCloseShowsAfterFiveSeconds(activity);

        // Back writes premium as false even though it was just set to true, then finishes the
        // activity.
        prefs.putBoolean("premium", true);
        activity.onBackPressed();
        assertFalse(prefs.getBoolean("premium"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paywallWithoutEntitlementOrHeldPaywallFinishesAfterDelayWithoutWritingPremium() {
        // Premium is stored as true beforehand to show that this screen leaves the flag untouched.
        prefs.putBoolean("premium", true);
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        idle();
        assertFalse(activity.isFinishing());
        // The screen stays open after the first idle and finishes only once 500 ms have passed.
        idleFor(500);
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getBoolean("premium"));
    }

    @Test
    public void superwallShowsItsLayout() {
        SuperwallActivity activity = Robolectric.buildActivity(SuperwallActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the layout's ConstraintLayout root. Its first
        // child is the TextView showing the loading string.
        View root = content.getChildAt(0);
        assertTrue(root instanceof ConstraintLayout);
        assertEquals(activity.getString(R.string.loading),
                ((TextView) ((ViewGroup) root).getChildAt(0)).getText().toString());
    }
}
