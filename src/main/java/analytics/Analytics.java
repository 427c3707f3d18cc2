package analytics;

import q8.g_2;

/**
 * Reports values and exceptions to the crash reporter.
 */
public class Analytics {
    public static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void setFlag(String key, boolean value) {
        g_2.a().g(key, value);
    }

    public void logInt(String key, int value) {
        g_2.a().e(key, value);
    }

    public void logString(String key, String value) {
        g_2.a().f(key, value);
    }

    public void logException(Exception e) {
        g_2.a().d(e);
    }
}
