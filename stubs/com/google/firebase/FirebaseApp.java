/*
 * Stand-in for Firebase core (com.google.firebase:firebase-common, not served on Maven Central):
 * keeps the application context that the Remote Config stand-in reads its defaults with. It talks
 * to no service.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Keeps context.getApplicationContext(). A second call replaces the kept context, so each
     * new Application (as in tests) gets its own.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /**
     * Throws IllegalStateException before initializeApp has been called.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized; call initializeApp(Context) first");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
