package timing;

/**
 * Makes the timers that sessions start with.
 */
public class TimerFactory {
    /**
     * Each timer starts at the moment of this call.
     */
    public ElapsedTimer newTimer() {
        return new ElapsedTimer();
    }
}
