/*
 * Robolectric tests for the home screen in MainActivity. Each test seeds the card and ticket
 * databases and the shared preferences, starts the activity, and then checks which views show,
 * which activities get started and what reminder work WorkManager holds. Reading started intents
 * takes them off the activity's queue. So each helper call sees only the intents launched since
 * the previous call. The last test runs the reminder worker directly and reads the notification it
 * posts.
 */
package com.solbeno.walletapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solbeno.walletapp.Activities.CardCreatorActivity;
import com.solbeno.walletapp.Activities.MPaywallActivity;
import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Activities.QPaywallActivity;
import com.solbeno.walletapp.Activities.TicketCreatorActivity;
import com.solbeno.walletapp.Databases.CardsDB;
import com.solbeno.walletapp.Databases.TicketsDB;
import com.solbeno.walletapp.Models.CardModel;
import com.solbeno.walletapp.Models.TicketModel;
import com.solbeno.walletapp.Utils.NotifyWorker;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The qualifiers fix the screen at 360 by 640 dp, so the layout and the pixel coordinates used by
 * swipeUp are the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    /**
     * The application context shared by the databases, the preferences and WorkManager in every
     * test below.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Writes two cards and one ticket and closes each database before the activity opens its own,
     * so the activity reads them at startup.
     */
    private void addTwoCardsAndATicket() {
        CardsDB cards = new CardsDB(ctx);
        cards.addCard(new CardModel(null, "Ann Lee", "4111 1111 1111 1111", "123", "12/29", "#3366FF", "Main", 4));
        cards.addCard(new CardModel(null, "Ann Lee", "5500 0000 0000 0004", "456", "01/30", "#FF3366", "Spare", 5));
        cards.close();
        TicketsDB tickets = new TicketsDB(ctx);
        tickets.addTicket(new TicketModel("t1", 0, "TK1985", "IST", "Istanbul", "LHR", "London",
                "A", "12C", "10:30", "G5", "01.02.2030", "PNR12345"));
        tickets.close();
    }

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper then
     * runs the work posted during startup, so views are in their final state when the test
     * asserts.
     */
    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The one activity started since the last call, or null (the permission request, with no component, is skipped). */
    private static Intent onlyStarted(MainActivity activity) {
        List<Intent> started = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent from the shadow's queue, so the loop
        // empties it completely. Later calls start from nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                started.add(next);
            }
        }
        // More than one intent means a single action launched two screens; the list of intents
        // becomes the failure message.
        assertTrue(started.toString(), started.size() <= 1);
        return started.isEmpty() ? null : started.get(0);
    }

    private static String startedName(MainActivity activity) {
        Intent next = onlyStarted(activity);
        // Returns the class name of the single started activity, or null when none was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void storedCardsAndTicketsShowAsStacksForPremiumUser() {
        // Premium is stored before the activity starts, so startup opens no paywall and the
        // premium button stays hidden.
        new SharePrefs(ctx).putBoolean("premium", true);
        addTwoCardsAndATicket();
        MainActivity activity = startMain();

        CardStackView cards = activity.findViewById(R.id.cardsStack);
        CardStackView tickets = activity.findViewById(R.id.ticketsStack);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.VISIBLE, tickets.getVisibility());
        // The adapter counts match what addTwoCardsAndATicket wrote: two cards and one ticket.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(1, tickets.getAdapter().getItemCount());
        // acView and atView are the empty-state views. They are gone once their stack has data.
        assertEquals(View.GONE, activity.findViewById(R.id.acView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.atView).getVisibility());
        // Premium: no paywall on start and no premium button.
        assertEquals(View.GONE, activity.findViewById(R.id.getPremiumBT).getVisibility());
        assertNull(onlyStarted(activity));
    }

    @Test
    public void emptyStatesAndSelectionSheetOpenCreators() {
        new SharePrefs(ctx).putBoolean("premium", true);
        MainActivity activity = startMain();

        assertEquals(View.GONE, activity.findViewById(R.id.cardsStack).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ticketsStack).getVisibility());
        View acView = activity.findViewById(R.id.acView);
        View atView = activity.findViewById(R.id.atView);
        assertEquals(View.VISIBLE, acView.getVisibility());
        assertEquals(View.VISIBLE, atView.getVisibility());
        // Called only to empty the queue of anything launched at startup, so each click below is
        // checked against its own intent alone.
        onlyStarted(activity);

        acView.performClick();
        assertEquals(CardCreatorActivity.class.getName(), startedName(activity));
        atView.performClick();
        assertEquals(TicketCreatorActivity.class.getName(), startedName(activity));

        // addBT opens a BottomSheetDialog; idling lets the dialog show before ShadowDialog reads
        // the latest one.
        activity.findViewById(R.id.addBT).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Both sheet buttons are pressed on the same dialog reference, and each opens its own
        // creator.
        sheet.findViewById(R.id.cardBT).performClick();
        assertEquals(CardCreatorActivity.class.getName(), startedName(activity));
        sheet.findViewById(R.id.ticketBT).performClick();
        assertEquals(TicketCreatorActivity.class.getName(), startedName(activity));
    }

    @Test
    public void nonPremiumUserGetsPaywallChosenByPaywallSetting() {
        // No premium flag is stored, so startup treats the user as non-premium.
        MainActivity activity = startMain();

        // With no "paywall" setting stored, startup opens MPaywallActivity.
        Intent onStart = onlyStarted(activity);
        assertEquals(MPaywallActivity.class.getName(), onStart.getComponent().getClassName());
        // The default passed here is true. Getting false back shows the extra was set explicitly
        // to false, not left out.
        assertFalse(onStart.getBooleanExtra("showAD", true));

        View premiumBT = activity.findViewById(R.id.getPremiumBT);
        assertEquals(View.VISIBLE, premiumBT.getVisibility());
        premiumBT.performClick();
        Intent clicked = onlyStarted(activity);
        assertEquals(MPaywallActivity.class.getName(), clicked.getComponent().getClassName());
        assertFalse(clicked.getBooleanExtra("showAD", true));

        // The setting is read at click time: any other value picks QPaywallActivity.
        new SharePrefs(ctx).putInt("paywall", 1);
        premiumBT.performClick();
        Intent other = onlyStarted(activity);
        assertEquals(QPaywallActivity.class.getName(), other.getComponent().getClassName());
        assertFalse(other.getBooleanExtra("showAD", true));
    }

    /**
     * Sends one upward drag of 130 px, from y 150 to y 20, as down, two moves and up, 10 ms apart.
     * Idling afterwards lets the stack finish its swipe and update its top position.
     */
    private static void swipeUp(View stack) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{100, 150}, {100, 80}, {100, 20}, {100, 20}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Every event shares the same down time t, so the stack reads the four events as a
            // single gesture.
            MotionEvent ev = MotionEvent.obtain(t, t + i * 10, actions[i], points[i][0], points[i][1], 0);
            stack.dispatchTouchEvent(ev);
            // The event is recycled only after dispatchTouchEvent returns, because the views
            // handle it synchronously.
            ev.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void swipedCardComesBackByRewindAndAfterTheLastCard() {
        new SharePrefs(ctx).putBoolean("premium", true);
        addTwoCardsAndATicket();
        MainActivity activity = startMain();
        CardStackView cards = activity.findViewById(R.id.cardsStack);
        CardStackLayoutManager manager = (CardStackLayoutManager) cards.getLayoutManager();
        View rewindBT = activity.findViewById(R.id.rewindBT);
        // Before any swipe, the first card is on top and the rewind button is hidden.
        assertEquals(0, manager.getTopPosition());
        assertEquals(View.GONE, rewindBT.getVisibility());

        swipeUp(cards);
        // One swipe moves the top to the second card and shows the rewind button.
        assertEquals(1, manager.getTopPosition());
        assertEquals(View.VISIBLE, rewindBT.getVisibility());

        // Rewind puts the swiped card back on top and hides the button again.
        rewindBT.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, manager.getTopPosition());
        assertEquals(View.GONE, rewindBT.getVisibility());

        // Swiping the last card away brings it back 200 ms later.
        swipeUp(cards);
        swipeUp(cards);
        // With two cards, two swipes move the top position to 2, which is past the last card.
        // After the delay it returns to 1, so the last card shows again.
        assertEquals(2, manager.getTopPosition());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, manager.getTopPosition());
    }

    private List<WorkInfo> reminders() throws Exception {
        // Reads every WorkInfo stored under the unique name "notifyWorker". get() blocks until
        // WorkManager answers.
        return WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("notifyWorker").get();
    }

    /**
     * True only if some entry is ENQUEUED. Cancelled entries, or no entries at all, count as
     * nothing pending.
     */
    private boolean reminderPending() throws Exception {
        for (WorkInfo info : reminders()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nonPremiumStopSchedulesReminderAndResumeCancelsIt() throws Exception {
        // The controller is kept so the same activity instance can be driven through stop and
        // restart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(reminderPending());

        // Stopping the activity of a non-premium user enqueues the reminder.
        controller.pause().stop();
        assertTrue(reminderPending());

        // Coming back to the foreground cancels it. The cancelled entry stays listed under the
        // unique name, so get(0) reads its state.
        controller.restart().start().resume();
        assertFalse(reminderPending());
        assertEquals(WorkInfo.State.CANCELLED, reminders().get(0).getState());
    }

    @Test
    public void premiumOrOptedOutUserGetsNoReminder() throws Exception {
        SharePrefs prefs = new SharePrefs(ctx);
        prefs.putBoolean("premium", true);
        // Two separate activities are started and stopped: one for a premium user, one for a user
        // who opted out. Neither leaves a reminder pending.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertFalse(reminderPending());

        prefs.putBoolean("premium", false);
        prefs.putBoolean("dontWarnForPremium", true);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertFalse(reminderPending());
    }

    @Test
    public void reminderWorkerPostsStoredTitleAndText() {
        SharePrefs prefs = new SharePrefs(ctx);
        prefs.putString("notification_title", "Go premium");
        prefs.putString("notification_content", "Unlock every card");
        // The parameters are built by hand, with an empty input and a run count of 1, so doWork
        // can be called directly on the test thread without WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 1,
                null, null, null, null, null);

        ListenableWorker.Result result = new NotifyWorker(ctx, params).doWork();

        // The notification is expected to carry the title and text stored in the preferences, not
        // fixed strings.
        assertEquals(ListenableWorker.Result.success(), result);
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager records every notification posted; exactly one is
        // expected.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Go premium", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Unlock every card", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
