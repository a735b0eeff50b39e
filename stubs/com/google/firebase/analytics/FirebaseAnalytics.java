/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served on Maven
 * Central): the type only. The app declares a field of this type and never uses it.
 */
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
