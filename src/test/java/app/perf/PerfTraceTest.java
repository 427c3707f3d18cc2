/*
 * Tests PerfTrace against the PerfConfig singleton and Robolectric's clock. create() reads the
 * sampling rate and the monitoring switch when a trace is made, to decide whether gauges are on.
 * The other tests cover ordering in toProtoArray, a Parcel round trip and the long-running
 * threshold. PerfConfig.instance is static and shared, so it is reset after each test.
 */
package app.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import config.PerfConfig;
import proto.SessionMessage;
import proto.SessionVerbosity;
import timing.TimerFactory;

@RunWith(RobolectricTestRunner.class)
public class PerfTraceTest {

    @After
    public void resetConfig() {
        // Nulling the static instance makes the next getInstance build a fresh config, so rates
        // and switches changed in one test do not leak into the next.
        PerfConfig.instance = null;
    }

    @Test
    public void createSamplesByTheConfig() {
        PerfConfig config = PerfConfig.getInstance();
        config.sessionSamplingRate = 1;
        PerfTrace trace = PerfTrace.create();
        // The generated trace name must be exactly 32 lowercase hex characters.
        assertTrue(trace.getTraceName().matches("[0-9a-f]{32}"));
        assertTrue(trace.isGaugesEnabled());
        // A gauge-enabled trace's proto carries exactly one verbosity entry,
        // GAUGES_AND_SYSTEM_EVENTS.
        assertEquals(Collections.singletonList(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS),
                trace.toProto().getSessionVerbosityList());

        // Turning monitoring off, or setting the sampling rate to 0, each disables gauges on new
        // traces; the config is read at create time, so only traces made afterwards change.
        config.performanceMonitoringEnabled = false;
        assertFalse(PerfTrace.create().isGaugesEnabled());
        config.performanceMonitoringEnabled = true;
        config.sessionSamplingRate = 0;
        assertFalse(PerfTrace.create().isGaugesEnabled());
    }

    @Test
    public void toProtoArrayPutsTheFirstGaugeTraceFirst() {
        PerfTrace a = new PerfTrace("a", new TimerFactory());
        PerfTrace b = new PerfTrace("b", new TimerFactory());
        PerfTrace c = new PerfTrace("c", new TimerFactory());
        // Traces built directly have gauges off, so the order stays as given.
        assertArrayEquals(new String[] {"a", "b", "c"}, ids(PerfTrace.toProtoArray(Arrays.asList(a, b, c))));

        b.setGaugesEnabled(true);
        c.setGaugesEnabled(true);
        // Only the first gauge-enabled trace moves to the front and the rest keep their order: a,
        // b, c becomes b, a, c even though c also has gauges.
        assertArrayEquals(new String[] {"b", "a", "c"}, ids(PerfTrace.toProtoArray(Arrays.asList(a, b, c))));
        // An empty list gives null, not an empty array.
        assertNull(PerfTrace.toProtoArray(Collections.emptyList()));
    }

    @Test
    public void parcelRoundTripKeepsNameGaugesAndStart() {
        PerfTrace trace = new PerfTrace("abc", new TimerFactory());
        trace.setGaugesEnabled(true);
        Parcel parcel = Parcel.obtain();
        trace.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end, where CREATOR
        // would read nothing.
        parcel.setDataPosition(0);
        PerfTrace copy = PerfTrace.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("abc", copy.getTraceName());
        assertTrue(copy.hasGauges());
        // The session start time is carried in the parcel rather than re-read from the clock when
        // the copy is made.
        assertEquals(trace.getSession().startMicros, copy.getSession().startMicros);
    }

    @Test
    public void longRunningOnlyPastTheConfiguredMinutes() {
        PerfTrace trace = new PerfTrace("t", new TimerFactory());
        // At 240 minutes 59 seconds the trace is not yet long-running; one more second, reaching
        // 241 minutes, makes it so.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(240).plusSeconds(59));
        assertFalse(trace.isLongRunning());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(trace.isLongRunning());
    }

    private static String[] ids(SessionMessage[] messages) {
        return Arrays.stream(messages).map(SessionMessage::getSessionId).toArray(String[]::new);
    }
}
