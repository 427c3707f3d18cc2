package config;

/**
 * Settings of performance monitoring: whether it is on, the share of sessions that are sampled,
 * and the longest session in minutes.
 */
public class PerfConfig {
    public static volatile PerfConfig instance;

    public boolean performanceMonitoringEnabled = true;
    /**
     * 0.01 samples one session in a hundred.
     */
    public double sessionSamplingRate = 0.01;
    public long maxSessionMinutes = 240;

    /**
     * Made on first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }

    public boolean isPerformanceMonitoringEnabled() {
        return performanceMonitoringEnabled;
    }

    public double getSessionSamplingRate() {
        return sessionSamplingRate;
    }

    public long getMaxSessionMinutes() {
        return maxSessionMinutes;
    }
}
