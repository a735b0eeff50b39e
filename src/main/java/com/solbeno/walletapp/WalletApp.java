package com.solbeno.walletapp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

/**
 * Application class. WorkManager is initialised on demand through Configuration.Provider; the
 * getInstance(this) call in onCreate does that once, so Util's no-arg WorkManager.getInstance()
 * finds it afterwards.
 */
public class WalletApp extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        WorkManager.getInstance(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
