// Stand-in for the old Firebase Crash Reporting (firebase-crash), which the registry does not serve: reports go to
// Crashlytics' stand-in, which logs them.
package com.google.firebase.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseCrash {
    private FirebaseCrash() {}

    public static void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
