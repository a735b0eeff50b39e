/*
 * Stand-in for Facebook App Events (service not rebuilt): the served facebook-core refuses to run
 * without the service's app id, which the project lacks. This logger writes each event to Logcat
 * under the tag "AppEventsLogger" instead of sending it.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public final class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, "logEvent: " + eventName);
    }
}
