package proto;

/**
 * How much a session reports.
 */
public enum SessionVerbosity {
    /**
     * The only level a session can report with.
     */
    GAUGES_AND_SYSTEM_EVENTS
}
