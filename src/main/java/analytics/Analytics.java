/*
 * Forwards custom keys and caught exceptions to Firebase Crashlytics through one shared instance;
 * each method fetches the Crashlytics singleton on every call and keeps no state of its own.
 */
package analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports values and exceptions to the crash reporter.
 */
public class Analytics {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void setFlag(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void logInt(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void logString(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
