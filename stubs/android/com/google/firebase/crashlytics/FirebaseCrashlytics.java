// Stand-in for Firebase Crashlytics, a reporting service that is not rebuilt here (it needs an
// initialised FirebaseApp with the project's keys): recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only logs; nothing is sent to Crashlytics.
        Log.e("FirebaseCrashlytics", "recorded", throwable);
    }
}
