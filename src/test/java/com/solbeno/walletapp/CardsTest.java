package com.solbeno.walletapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.walletapp.Activities.CardCreatorActivity;
import com.solbeno.walletapp.Activities.MPaywallActivity;
import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Adapters.CardsAdapter;
import com.solbeno.walletapp.Databases.CardsDB;
import com.solbeno.walletapp.Models.CardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Robolectric tests for the card flow: the creator form's formatting, validation and network
 * detection; saving through CardsDB; how MainActivity's stack draws and masks each card; the
 * long-press delete question; and CardsDB's add, read, update, delete and exist calls. Helpers
 * type one character at a time, search view trees for text and drain the main looper so posted
 * work runs before assertions. Robolectric gives each test a fresh application and database, which
 * the exact card counts rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * Same application context the activities use, so new CardsDB(ctx) reads the database they
     * write.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** As the app runs it: MainActivity first (its own paywall start is drained), then the creator. */
    private CardCreatorActivity openCreator() {
        // MainActivity must exist first: tests read it back through MainActivity.GetInstance, and
        // a save in the creator updates its stack.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Activity starts go into one application-wide queue, which
        // shadowOf(creator).getNextStartedActivity also reads. Clearing it keeps MainActivity's
        // own start out of later checks.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(CardCreatorActivity.class).setup().get();
    }

    /** Types one character at a time at the end, so the input filters see keyboard-like edits. */
    private static void type(Activity a, int id, String s) {
        EditText e = a.findViewById(id);
        // Appending to the Editable runs the input filters and text watchers per character.
        // setText would deliver the whole string as one edit.
        for (char c : s.toCharArray()) e.getText().append(String.valueOf(c));
    }

    private static void fill(Activity a, String name, String number, String date, String cvv, String nick) {
        type(a, R.id.name, name);
        type(a, R.id.number, number);
        type(a, R.id.date, date);
        type(a, R.id.cvv, cvv);
        type(a, R.id.cardName, nick);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals s. It finds a snackbar's message
     * anywhere under the decor view.
     */
    private static boolean showsText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs the tasks already due on Robolectric's paused main looper. Without it, posted UI
        // updates stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creatorFormatsInputAndSavesCard() {
        CardCreatorActivity creator = openCreator();
        MainActivity main = MainActivity.GetInstance();
        fill(creator, "Jane Doe", "4111111111111111", "1227", "123", "Travel");
        // Sixteen digits are grouped in fours: 4111111111111111 becomes 4111 1111 1111 1111.
        assertEquals("4111 1111 1111 1111", text(creator, R.id.number));
        // Four date digits 1227 show as month / year, 12 / 27.
        assertEquals("12 / 27", text(creator, R.id.date));
        RecyclerView colors = creator.findViewById(R.id.colorRecycler);
        // Position 3 in the colour list is the swatch expected to store #E02727, asserted below.
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();

        creator.findViewById(R.id.addCBT).performClick();
        idle();

        // Reads the database directly, so this checks what was stored, not only what the screen
        // shows.
        List<CardModel> cards = new CardsDB(ctx).readCards();
        assertEquals(1, cards.size());
        CardModel c = cards.get(0);
        assertEquals("Jane Doe", c.getOwner());
        assertEquals("4111 1111 1111 1111", c.getNumber());
        assertEquals("12 / 27", c.getDate());
        assertEquals("123", c.getCcv());
        assertEquals("Travel", c.getNick());
        assertEquals("#E02727", c.getColor());
        // A leading 4 yields system 4.
        assertEquals(4, c.getSystem());

        RecyclerView stack = main.findViewById(R.id.cardsStack);
        assertEquals(1, stack.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, stack.getVisibility());
        // Once a card exists, the stack shows and acView hides.
        assertEquals(View.GONE, main.findViewById(R.id.acView).getVisibility());

        Intent next = shadowOf(creator).getNextStartedActivity();
        assertEquals(MPaywallActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("showAD", true));
        assertTrue(creator.isFinishing());
    }

    @Test
    public void creatorRejectsAnyEmptyOrShortField() {
        CardCreatorActivity creator = openCreator();
        creator.findViewById(R.id.addCBT).performClick();
        idle();
        // With every field empty, the first press shows the fill_blank_areas message.
        assertTrue(showsText(creator.getWindow().getDecorView(), creator.getString(R.string.fill_blank_areas)));

        // Each row leaves one field empty or short of its full form.
        String[][] forms = {
                {"", "4111111111111111", "1227", "123", "Nick"},
                {"Jane", "411111111111111", "1227", "123", "Nick"},
                {"Jane", "4111111111111111", "122", "123", "Nick"},
                {"Jane", "4111111111111111", "1227", "1", "Nick"},
                {"Jane", "4111111111111111", "1227", "123", ""},
        };
        for (String[] f : forms) {
            // A fresh creator per row, so no text from the previous form carries over.
            creator = Robolectric.buildActivity(CardCreatorActivity.class).setup().get();
            fill(creator, f[0], f[1], f[2], f[3], f[4]);
            creator.findViewById(R.id.addCBT).performClick();
            idle();
            // The joined row is the failure message and names which form was accepted.
            assertFalse(String.join("|", f), creator.isFinishing());
        }
        // None of the five forms may have saved a row.
        assertTrue(new CardsDB(ctx).readCards().isEmpty());
        assertNull(shadowOf(creator).getNextStartedActivity());
        // Lets the snackbars time out: Material's SnackbarManager is a static singleton that would
        // otherwise hold one as current and queue later tests' snackbars behind it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    @Test
    public void creatorDerivesCardSystemFromLeadingDigits() {
        String[] numbers = {"5111111111111111", "6011111111111111", "3711111111111111",
                "3411111111111111", "9111111111111111"};
        // Matched to numbers by index: 51… gives 5, 6011… gives 6, 37… gives 37, and both 34… and
        // 91… give 0.
        int[] systems = {5, 6, 37, 0, 0};
        // Used only for the MainActivity setup and the cleared start queue. Its creator is not
        // used.
        openCreator();
        for (int i = 0; i < numbers.length; i++) {
            CardCreatorActivity creator = Robolectric.buildActivity(CardCreatorActivity.class).setup().get();
            fill(creator, "Jane", numbers[i], "1227", "123", "Nick");
            creator.findViewById(R.id.addCBT).performClick();
            // There is no idle() here, so the save must reach the database within the click. The
            // newest card is taken as the last one read.
            List<CardModel> cards = new CardsDB(ctx).readCards();
            assertEquals(numbers[i], systems[i], cards.get(cards.size() - 1).getSystem());
        }
    }

    @Test
    public void creatorSavesFifteenDigitSystem37CardAndStackMasksIt() {
        CardCreatorActivity creator = openCreator();
        MainActivity main = MainActivity.GetInstance();
        // A 15-digit number with a 4-digit code, both accepted for system 37.
        fill(creator, "Jane", "371449635398431", "1227", "1234", "Gold");
        // Grouped 4-4-4-3: the last group holds the remaining three digits.
        assertEquals("3714 4963 5398 431", text(creator, R.id.number));
        creator.findViewById(R.id.addCBT).performClick();
        idle();

        List<CardModel> cards = new CardsDB(ctx).readCards();
        assertEquals(1, cards.size());
        assertEquals(37, cards.get(0).getSystem());
        View row = ((RecyclerView) main.findViewById(R.id.cardsStack)).getChildAt(0);
        // The stack keeps the first and last groups and stars the middle two.
        assertEquals("3714 **** **** 431", ((TextView) row.findViewById(R.id.cNumber)).getText().toString());
    }

    @Test
    public void stackRowShowsMaskedCard() {
        // Inserted before MainActivity starts, so its stack loads the card on creation. A null mid
        // works because addCard assigns its own, as the CRUD test shows.
        new CardsDB(ctx).addCard(new CardModel(null, "Jane Doe", "4111 2222 3333 4444", "123",
                "12 / 27", "#E02727", "Travel", 4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView stack = main.findViewById(R.id.cardsStack);
        View row = stack.getChildAt(0);
        assertNotNull(row);
        assertEquals("4111 **** **** 4444", ((TextView) row.findViewById(R.id.cNumber)).getText().toString());
        assertEquals("Travel", ((TextView) row.findViewById(R.id.cNick)).getText().toString());
        assertEquals("Jane Doe", ((TextView) row.findViewById(R.id.cOwner)).getText().toString());
        assertEquals("12 / 27", ((TextView) row.findViewById(R.id.cDate)).getText().toString());
        assertEquals(Color.parseColor("#E02727"),
                ((ColorDrawable) row.findViewById(R.id.cBG).getBackground()).getColor());
        ImageView system = row.findViewById(R.id.cCardSystem);
        // getCreatedFromResId tells which drawable resource was set. System 4 must map to the Visa
        // icon.
        assertEquals(R.drawable.ic_visa_fa_24, shadowOf(system.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stackRowLogoFollowsSystemAndClearsOnUnknown() {
        new CardsDB(ctx).addCard(new CardModel(null, "A", "4111 2222 3333 4444", "1", "1", "#000000", "n", 4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView stack = main.findViewById(R.id.cardsStack);
        CardsAdapter adapter = (CardsAdapter) stack.getAdapter();
        // A holder built outside the RecyclerView, so the loop can bind into the same views again
        // and again.
        CardsAdapter.CHolder holder = adapter.onCreateViewHolder(stack, 0);
        ImageView logo = holder.itemView.findViewById(R.id.cCardSystem);
        int[] systems = {5, 6, 37, 0};
        int[] logos = {R.drawable.ic_mastercard_fa_24, R.drawable.ic_discover_fa_24, R.drawable.ic_amex_fa_24, 0};
        for (int i = 0; i < systems.length; i++) {
            // Rebinding the same holder, as a recycled row would be.
            new CardsAdapter(List.of(new CardModel(null, "A", "4111 2222 3333 4444", "1", "1",
                    "#000000", "n", systems[i])), main).onBindViewHolder(holder, 0);
            // System 0 must clear the logo rather than leave the previous binding's icon.
            if (logos[i] == 0) assertNull(logo.getDrawable());
            else assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void longPressAsksThenDeletesOnYesOnly() {
        CardsDB db = new CardsDB(ctx);
        db.addCard(new CardModel(null, "Jane Doe", "4111 2222 3333 4444", "123", "12 / 27", "#E02727", "Travel", 4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView stack = main.findViewById(R.id.cardsStack);

        stack.getChildAt(0).performLongClick();
        // getLatestDialog returns the dialog most recently shown, here the delete question.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.askNegative).performClick();
        idle();
        assertFalse(ask.isShowing());
        // The negative answer deletes nothing.
        assertEquals(1, db.readCards().size());

        stack.getChildAt(0).performLongClick();
        // The second long press shows a new dialog, so the reference is fetched again.
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.askPositive).performClick();
        idle();
        assertTrue(db.readCards().isEmpty());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.cardsStack)).getAdapter().getItemCount());
        // Deleting the last card hides the stack and shows acView again.
        assertEquals(View.GONE, stack.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.acView).getVisibility());
    }

    @Test
    public void cardsDbAddReadUpdateDeleteAndExist() {
        CardsDB db = new CardsDB(ctx);
        // The given mid is ignored: addCard assigns its own, checked below to be two digit runs
        // joined by a hyphen.
        db.addCard(new CardModel("ignored", "A", "4111 1111 1111 1111", "111", "01 / 30", "#000000", "one", 4));
        db.addCard(new CardModel("ignored", "B", "5222 2222 2222 2222", "222", "02 / 31", "#FFFFFF", "two", 5));
        List<CardModel> cards = db.readCards();
        assertEquals(2, cards.size());
        // Read order follows insertion here: A, then B.
        CardModel a = cards.get(0), b = cards.get(1);
        assertTrue(a.getMid().matches("\\d+-\\d+"));
        assertEquals("A|4111 1111 1111 1111|111|01 / 30|#000000|one|4", a.getOwner() + "|" + a.getNumber()
                + "|" + a.getCcv() + "|" + a.getDate() + "|" + a.getColor() + "|" + a.getNick() + "|" + a.getSystem());
        assertEquals("B", b.getOwner());

        assertTrue(db.isExist("4111 1111 1111 1111"));
        // isExist compares the stored text exactly, so the ungrouped digits do not match.
        assertFalse(db.isExist("4111111111111111"));

        // The order differs from the constructor: ccv comes before number, as the expected string
        // below confirms.
        db.updateCard(a.getMid(), "C", "333", "6333 3333 3333 3333", "03 / 32", "#123456", "three", 6);
        cards = db.readCards();
        CardModel u = cards.get(0);
        // The mid survives an update, and the row keeps its place ahead of B.
        assertEquals(a.getMid() + "|C|6333 3333 3333 3333|333|03 / 32|#123456|three|6", u.getMid() + "|" + u.getOwner()
                + "|" + u.getNumber() + "|" + u.getCcv() + "|" + u.getDate() + "|" + u.getColor() + "|" + u.getNick() + "|" + u.getSystem());
        assertEquals("B", cards.get(1).getOwner());

        // Deleting an unknown mid changes nothing and does not throw.
        db.deleteCard("no-such-mid");
        assertEquals(2, db.readCards().size());
        db.deleteCard(a.getMid());
        cards = db.readCards();
        assertEquals(1, cards.size());
        assertEquals(b.getMid(), cards.get(0).getMid());
        // The deleted row's number no longer exists.
        assertFalse(db.isExist("6333 3333 3333 3333"));
    }
}
