/*
 * Robolectric tests of the ticket flow: map taps and form input in TicketCreatorActivity, saving a
 * scanned ticket through TicketsDB, ticket rows in MainActivity's ticketsStack, and TicketsDB on
 * its own. Two static hooks steer the app: KnownPlaces.found answers Geocoder lookups, and
 * StandInCamera.inFront holds the string the save tests expect as the ticket id. tearDown resets
 * both after each test. Helpers advance the main looper with idleFor, so posted work and timed
 * steps finish before the assertions run.
 */
package com.solbeno.walletapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.vision.codescanner.StandInCamera;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solbeno.walletapp.Activities.MPaywallActivity;
import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Activities.TicketCreatorActivity;
import com.solbeno.walletapp.Adapters.TicketsAdapter;
import com.solbeno.walletapp.Databases.TicketsDB;
import com.solbeno.walletapp.Models.TicketModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @After
    public void tearDown() {
        // Both fields are static and outlive a test, so without this reset a value set by one test
        // would leak into the next.
        StandInCamera.inFront = null;
        KnownPlaces.found = new ArrayList<>();
    }

    /**
     * The app makes a new Geocoder for each tap, so the places known to the shadow are held
     * statically rather than set on one Geocoder's ShadowGeocoder.
     */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * Shared by every Geocoder while this shadow is active; tapAt replaces the whole list
         * before each tap.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Returns a copy of at most max entries. With found empty the result is an empty list,
            // which is how tapAt(a, null, null) models a point with no known place.
            return new ArrayList<>(found.subList(0, Math.min(max, found.size())));
        }
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward by ms and runs every task due within that span;
        // idle(0) runs only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A null area leaves the list empty. After the tap, 250 ms of looper time pass so the lookup's
     * result reaches the form.
     */
    private static void tapAt(TicketCreatorActivity a, String area, String country) {
        List<Address> found = new ArrayList<>();
        if (area != null) {
            Address address = new Address(Locale.US);
            address.setAdminArea(area);
            address.setCountryName(country);
            found.add(address);
        }
        KnownPlaces.found = found;
        // The coordinates are fixed because KnownPlaces ignores lat and lng; only found decides
        // the answer.
        a.singleTapConfirmedHelper(new GeoPoint(48.1, 11.5));
        idle(250);
    }

    private static TicketCreatorActivity creator() {
        // A MainActivity is built before each creator; the save test reads it back through
        // MainActivity.GetInstance to check its list.
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(TicketCreatorActivity.class).setup().get();
    }

    private static void fill(TicketCreatorActivity a) {
        // ids and values are parallel arrays. The flight number is entered as "lh123", and the
        // save test expects "LH123", so it relies on the field upper-casing its input.
        int[] ids = {R.id.fromTxt, R.id.toTxt, R.id.flightNo, R.id.seat, R.id.departure, R.id.queue, R.id.date, R.id.gate};
        String[] values = {"Bavaria, Germany", "Tuscany, Italy", "lh123", "12a", "09.05 AM", "b2", "03.05.2025", "g7"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    @Test
    @Config(shadows = KnownPlaces.class)
    public void mapTapsFillFromAndToSwapAndUnknownPointToasts() {
        TicketCreatorActivity a = creator();
        View overlay = a.findViewById(R.id.dtOverlay);

        tapAt(a, "Bavaria", "Germany");
        // The address is shown as admin area, a comma and a space, then country name: "Bavaria"
        // and "Germany" give "Bavaria, Germany".
        assertEquals("Bavaria, Germany", text(a, R.id.fromTxt));
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // After toBT, dtOverlay is hidden and the next tap fills toTxt while fromTxt keeps its
        // value.
        a.findViewById(R.id.toBT).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        tapAt(a, "Tuscany", "Italy");
        assertEquals("Tuscany, Italy", text(a, R.id.toTxt));
        assertEquals("Bavaria, Germany", text(a, R.id.fromTxt));

        a.findViewById(R.id.swapBT).performClick();
        // 400 ms lets the swap's posted steps finish before both fields are read.
        idle(400);
        assertEquals("Tuscany, Italy", text(a, R.id.fromTxt));
        assertEquals("Bavaria, Germany", text(a, R.id.toTxt));

        // No address: a location_not_found toast appears and toTxt keeps its earlier value.
        tapAt(a, null, null);
        assertEquals(a.getString(R.string.location_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("Bavaria, Germany", text(a, R.id.toTxt));
    }

    @Test
    public void formUpperCasesPickersFormatAndBlankFieldSnacks() {
        TicketCreatorActivity a = creator();
        int[] caps = {R.id.flightNo, R.id.seat, R.id.queue, R.id.gate};
        for (int id : caps) {
            ((EditText) a.findViewById(id)).setText("ab1");
            // The upper case shows right after setText with no looper idle, so the field changes
            // the text as it is set.
            assertEquals("AB1", text(a, id));
        }

        a.findViewById(R.id.date).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2025, 2, 5) is 5 March 2025. The expected
        // "03.05.2025" shows the form writes month, day and year, zero-padded and separated by
        // dots.
        dp.updateDate(2025, 2, 5);
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("03.05.2025", text(a, R.id.date));

        a.findViewById(R.id.departure).performClick();
        TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 becomes "09.05 AM": a zero-padded 12-hour clock with a dot separator and an AM/PM
        // suffix.
        tp.updateTime(9, 5);
        tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("09.05 AM", text(a, R.id.departure));

        fill(a);
        ((EditText) a.findViewById(R.id.gate)).setText("");
        a.findViewById(R.id.addTBT).performClick();
        idle(100);
        // The message is searched for in the whole decor tree, because a Snackbar is added to the
        // window's views and not to the form's fields.
        assertTrue(findText(a.getWindow().getDecorView(), a.getString(R.string.fill_blank_areas)));
        assertEquals(0, new TicketsDB(a).readTickets().size());
        assertFalse(a.isFinishing());
        // Lets the snackbar time out: Material's SnackbarManager is a static singleton that would
        // otherwise hold it as current and queue later tests' snackbars behind it.
        idle(3000);
    }

    /**
     * Searches depth first and stops at the first TextView whose text equals s exactly.
     * contentEquals compares characters only, so styled text still matches.
     */
    private static boolean findText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    @Test
    public void grantedCameraScansSavesShowsPaywallAndFinishes() {
        TicketCreatorActivity a = creator();
        MainActivity main = MainActivity.GetInstance();
        // With the camera already granted, the save goes straight to the scan and no permission
        // request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.inFront = "BOARDING-123";
        fill(a);
        a.findViewById(R.id.addTBT).performClick();
        idle(100);

        List<TicketModel> rows = new TicketsDB(a).readTickets();
        assertEquals(1, rows.size());
        TicketModel t = rows.get(0);
        // The code is the place's first three characters, upper-cased: "Bavaria, Germany" gives
        // "BAV". The full text goes to fromExt.
        assertEquals("BAV", t.getFrom());
        assertEquals("Bavaria, Germany", t.getFromExt());
        assertEquals("TUS", t.getTo());
        assertEquals("Tuscany, Italy", t.getToExt());
        assertEquals("LH123", t.getCode());
        // The ticket id must equal the string set on StandInCamera.inFront.
        assertEquals("BOARDING-123", t.getTicketId());
        assertEquals("03.05.2025", t.getDate());

        RecyclerView stack = main.findViewById(R.id.ticketsStack);
        // Saving also updates MainActivity's list, and the stack becomes visible once it holds a
        // row.
        assertEquals(1, stack.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, stack.getVisibility());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MPaywallActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only when the app puts showAD as false; a missing
        // extra fails it.
        assertFalse(next.getBooleanExtra("showAD", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void scanKeepsPlacesShorterThanThreeCharactersWholeAsCodes() {
        TicketCreatorActivity a = creator();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.inFront = "BOARDING-123";
        fill(a);
        ((EditText) a.findViewById(R.id.fromTxt)).setText("Ba");
        ((EditText) a.findViewById(R.id.toTxt)).setText("u");
        a.findViewById(R.id.addTBT).performClick();
        idle(100);

        List<TicketModel> rows = new TicketsDB(a).readTickets();
        assertEquals(1, rows.size());
        // Shorter places are kept whole and upper-cased: "Ba" gives "BA" and "u" gives "U", with
        // no cut to three characters.
        assertEquals("BA", rows.get(0).getFrom());
        assertEquals("U", rows.get(0).getTo());
        assertTrue(a.isFinishing());
    }

    @Test
    public void recycledRowRebindToTicketWithoutIdDropsOldQrAndTap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView stack = main.findViewById(R.id.ticketsStack);
        // One holder is bound to two tickets in turn, as when RecyclerView reuses a row. Each bind
        // uses a new one-item adapter at position 0.
        TicketsAdapter.THolder holder = new TicketsAdapter(main, List.of()).onCreateViewHolder(stack, 0);
        TicketModel[] tickets = {
                new TicketModel("m1", 0, "LH1", "BAV", "Bavaria", "TUS", "Tuscany", "B2", "12A", "09.05 AM", "G7", "03.05.2025", "T1"),
                new TicketModel("m2", 0, "AF2", "ILE", "Ile", "LAZ", "Lazio", "C3", "1B", "10.00 AM", "G1", "04.05.2025", "")};
        new TicketsAdapter(main, List.of(tickets[0])).onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        View qrView = holder.itemView.findViewById(R.id.ticketQRView);
        assertEquals(View.VISIBLE, qrView.getVisibility());

        new TicketsAdapter(main, List.of(tickets[1])).onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        // The second ticket's id is empty, so a tap must leave the QR hidden and tqr's bitmap
        // null. Otherwise the first ticket's QR and click handler would have carried over to the
        // reused row.
        assertEquals(View.GONE, qrView.getVisibility());
        assertNull(((BitmapDrawable) ((ImageView) holder.itemView.findViewById(R.id.tqr)).getDrawable()).getBitmap());
    }

    @Test
    public void refusedCameraToastsAndSavesNothing() {
        TicketCreatorActivity a = creator();
        StandInCamera.inFront = "BOARDING-123";
        fill(a);
        a.findViewById(R.id.addTBT).performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, req.requestedPermissions[0]);
        // The denial is fed back through the activity's own callback, using the request code and
        // permissions from the recorded request.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);

        // The toast text is compared as a literal, not a string resource.
        assertEquals("Please give permission.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new TicketsDB(a).readTickets().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void ticketRowShowsFieldsTogglesDecodableQrAndLongPressDeletes() throws Exception {
        TicketsDB db = new TicketsDB(RuntimeEnvironment.getApplication());
        // The row is stored before MainActivity is built so the list loads it on create. Then 100
        // ms of idle lets position 0 get a view holder.
        db.addTicket(new TicketModel("m1", 0, "LH123", "BAV", "Bavaria, Germany", "TUS", "Tuscany, Italy",
                "B2", "12A", "09.05 AM", "G7", "03.05.2025", "BOARDING-123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        RecyclerView stack = main.findViewById(R.id.ticketsStack);
        View row = stack.findViewHolderForAdapterPosition(0).itemView;

        // expected and ids are parallel arrays. Note that tQueueNo shows the queue "B2" and
        // tDoorNo shows the gate "G7".
        String[] expected = {"LH123", "B2", "BAV", "Bavaria, Germany", "TUS", "Tuscany, Italy", "G7", "09.05 AM", "12A"};
        int[] ids = {R.id.tFlightNo, R.id.tQueueNo, R.id.tFromID, R.id.tFrom, R.id.tToID, R.id.tTo, R.id.tDoorNo, R.id.tStartTime, R.id.tSeatNo};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }

        View qrView = row.findViewById(R.id.ticketQRView);
        assertEquals(View.GONE, qrView.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, qrView.getVisibility());
        Bitmap bmp = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.tqr)).getDrawable()).getBitmap();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        // The QR bitmap is decoded with ZXing, so the test checks that it really encodes the
        // ticket id and not merely that an image is set.
        String decoded = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals("BOARDING-123", decoded);
        row.performClick();
        assertEquals(View.GONE, qrView.getVisibility());

        row.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming the long-press dialog removes the row from the database and from the adapter.
        // It also hides the stack and shows atView in its place.
        ask.findViewById(R.id.askPositive).performClick();
        idle(100);
        assertEquals(0, new TicketsDB(main).readTickets().size());
        assertEquals(0, stack.getAdapter().getItemCount());
        assertEquals(View.GONE, stack.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.atView).getVisibility());
    }

    @Test
    public void ticketsDbAddReadUpdateDeleteAndExist() {
        TicketsDB db = new TicketsDB(RuntimeEnvironment.getApplication());
        db.addTicket(new TicketModel("m1", 2, "LH1", "BAV", "Bavaria", "TUS", "Tuscany",
                "B2", "12A", "09.05 AM", "G7", "03.05.2025", "T1"));
        db.addTicket(new TicketModel("m2", 0, "AF2", "ILE", "Ile", "LAZ", "Lazio",
                "C3", "1B", "10.00 AM", "G1", "04.05.2025", "T2"));
        assertTrue(db.isExist("LH1"));
        // isExist matches the code case-sensitively: "LH1" is found and "lh1" is not.
        assertFalse(db.isExist("lh1"));

        // The arguments are in the order mid, code, from, to, queue, seat, departs, fromExt,
        // toExt, gate, date, ticketId, which differs from the constructor's. The row is chosen by
        // mid "m1".
        db.updateTicket("m1", "LH9", "ROM", "PAR", "Q9", "S9", "11.11 AM", "Rome", "Paris", "G9", "05.06.2025", "T9");
        List<TicketModel> rows = db.readTickets();
        // The test expects readTickets to return rows in insertion order, with m1 before m2, after
        // the update.
        assertEquals(2, rows.size());
        TicketModel t = rows.get(0);
        String[] got = {t.getMid(), t.getCode(), t.getFrom(), t.getFromExt(), t.getTo(), t.getToExt(), t.getQueue(),
                t.getSeat(), t.getDeparts(), t.getGate(), t.getDate(), t.getTicketId()};
        String[] want = {"m1", "LH9", "ROM", "Rome", "PAR", "Paris", "Q9", "S9", "11.11 AM", "G9", "05.06.2025", "T9"};
        for (int i = 0; i < want.length; i++) assertEquals(want[i], got[i]);
        // Type is not among the update's arguments, so it keeps the 2 it was added with.
        assertEquals(2, t.getType());
        assertEquals("AF2", rows.get(1).getCode());
        // The old code "LH1" is gone after the update.
        assertFalse(db.isExist("LH1"));

        db.deleteTicket("m1");
        rows = db.readTickets();
        assertEquals(1, rows.size());
        assertEquals("m2", rows.get(0).getMid());
        // deleteTicket removes by mid, taking "LH9" with the row, while m2 is left untouched.
        assertFalse(db.isExist("LH9"));
    }
}
