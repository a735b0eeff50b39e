/*
 * Stand-in for the Adapty SDK (service not rebuilt): the project has no Adapty project or key and
 * no Play store to buy from, so this answers unpaid. The profile has no access level, and there is
 * no remote paywall to log. Callbacks are posted to the main looper.
 */
package com.adapty;

import android.os.Handler;
import android.os.Looper;

import com.adapty.models.AdaptyPaywall;
import com.adapty.models.AdaptyProfile;
import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

public final class Adapty {

    private Adapty() {
    }

    /**
     * Answers Success with a profile that has no access level.
     */
    public static void getProfile(ResultCallback<AdaptyProfile> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(new AdaptyResult.Success<>(new AdaptyProfile())));
    }

    /**
     * Does nothing: there is no service to log to.
     */
    public static void logShowPaywall(AdaptyPaywall paywall) {
    }
}
