package com.solbeno.walletapp.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.solbeno.walletapp.Interfaces.OnAnswerListener;
import com.solbeno.walletapp.databinding.AskViewBinding;
import com.solbeno.walletapp.databinding.ProgressViewBinding;
import com.solbeno.walletapp.databinding.SpecialOfferAskBinding;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Shared helpers: snackbars, the progress and question dialogs, and the premium reminder worker.
 */
public class Util {

    private static final String NOTIFY_WORK = "notifyWorker";

    /**
     * The listener the askQuestion buttons call. It is read at click time, so callers may set it
     * after the dialog is shown.
     */
    private static OnAnswerListener onAnswerListener;

    public static Snackbar showSnack(View view, String text, int textColor, int bgColor, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        snackbar.setTextColor(textColor);
        snackbar.setBackgroundTint(bgColor);
        return snackbar;
    }

    /**
     * Shows a progress dialog that back presses and outside taps cannot close. The caller
     * dismisses or cancels it.
     */
    public static Dialog setProgress(Activity activity) {
        Dialog dialog = newDialog(activity);
        dialog.setContentView(ProgressViewBinding.inflate(LayoutInflater.from(activity)).getRoot());
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Builds, but does not show, the question dialog. Empty or null button texts keep the
     * layout's words. A non-null listener replaces the one set through setOnAnswerListener.
     */
    public static Dialog askQuestion(Context context, String title, String content, String positive,
                                     String negative, String other, OnAnswerListener listener) {
        if (listener != null) {
            onAnswerListener = listener;
        }
        Dialog dialog = newDialog(context);
        AskViewBinding binding = AskViewBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        binding.askTitle.setText(title);
        binding.askContain.setText(content);
        if (positive != null && !positive.isEmpty()) {
            binding.askPositive.setText(positive);
        }
        if (negative != null && !negative.isEmpty()) {
            binding.askNegative.setText(negative);
        }
        if (other != null && !other.isEmpty()) {
            binding.askOther.setText(other);
        }

        answerButtons(dialog, binding.askPositive, binding.askNegative, binding.askOther, () -> onAnswerListener);
        return dialog;
    }

    public static void setOnAnswerListener(OnAnswerListener listener) {
        onAnswerListener = listener;
    }

    /**
     * Builds, but does not show, the special offer dialog. Each button reports to the given
     * listener and then closes the dialog.
     */
    public static Dialog askSpecialOffer(Activity activity, OnAnswerListener listener) {
        Dialog dialog = newDialog(activity);
        SpecialOfferAskBinding binding = SpecialOfferAskBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());

        answerButtons(dialog, binding.askPositive, binding.askNegative, binding.askOther, () -> listener);
        return dialog;
    }

    /**
     * Schedules the premium reminder. MainActivity calls this from onStop and cancels it in
     * onResume, so the delay is how long the user must stay away before being reminded: one hour
     * reminds while the visit is still recent without firing on every short app switch. REPLACE
     * restarts the hour on each call, so there is at most one pending reminder. The no-arg
     * getInstance is deprecated but works here, since WalletApp initialises WorkManager first.
     */
    @SuppressWarnings("deprecation")
    public static void startNotifyWorker() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotifyWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance().enqueueUniqueWork(NOTIFY_WORK, ExistingWorkPolicy.REPLACE, request);
    }

    @SuppressWarnings("deprecation")
    public static void stopNotifyWorker() {
        WorkManager.getInstance().cancelUniqueWork(NOTIFY_WORK);
    }

    /**
     * Each button tells the listener found at click time its answer, then closes the dialog.
     */
    private static void answerButtons(Dialog dialog, View positive, View negative, View other,
                                      Supplier<OnAnswerListener> listener) {
        positive.setOnClickListener(v -> answer(dialog, listener.get(), OnAnswerListener::onPositive));
        negative.setOnClickListener(v -> answer(dialog, listener.get(), OnAnswerListener::onNegative));
        other.setOnClickListener(v -> answer(dialog, listener.get(), OnAnswerListener::onOther));
    }

    private static void answer(Dialog dialog, OnAnswerListener listener, Consumer<OnAnswerListener> reply) {
        if (listener != null) {
            reply.accept(listener);
        }
        dialog.dismiss();
    }

    /**
     * A title-less dialog with a transparent window, so the layout's own card is all that shows.
     */
    private static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
