// Stand-in for Firebase Crashlytics (renamed q8.g_2): log lines, custom keys and exceptions go to
// android.util.Log instead of a crash-report service.
package q8;

import android.util.Log;

public class g_2 {
    public static final String TAG = "Crashlytics";
    public static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    /** Log line. */
    public void c(String message) {
        Log.i(TAG, message);
    }

    /** Recorded exception. */
    public void d(Throwable throwable) {
        Log.w(TAG, "Recorded exception", throwable);
    }

    /** Custom keys. */
    public void e(String key, int value) {
        Log.i(TAG, key + " = " + value);
    }

    public void f(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void g(String key, boolean value) {
        Log.i(TAG, key + " = " + value);
    }
}
