/*
 * Describes one timed session that can be passed through a Parcel and turned into a
 * SessionMessage. create gives it a random dashless UUID name, a fresh timer and a gauges flag
 * decided by sampling. toProto adds the gauges verbosity when that flag is set, and toProtoArray
 * converts a batch while moving a gauge-enabled trace to the front. isLongRunning compares the
 * timer's elapsed time against the configured maximum minutes.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import config.PerfConfig;

import proto.SessionMessage;
import proto.SessionVerbosity;

import timing.ElapsedTimer;
import timing.TimerFactory;

public class PerfTrace implements Parcelable {
    public final String traceName;
    public final ElapsedTimer session;
    public boolean gaugesEnabled = false;

    public PerfTrace(String traceName, TimerFactory sessionBuilder) {
        this.traceName = traceName;
        this.session = sessionBuilder.newTimer();
    }

    public PerfTrace(Parcel in) {
        traceName = in.readString();
        gaugesEnabled = in.readByte() != 0;
        session = in.readParcelable(ElapsedTimer.class.getClassLoader());
    }

    /**
     * Returns null for an empty list. The first gauge-enabled trace found at index 1 or later is
     * swapped into slot 0; for example [A, B(gauges), C] becomes [B, A, C], and with no such trace
     * the order is kept.
     */
    public static SessionMessage[] toProtoArray(List<PerfTrace> traces) {
        if (traces.isEmpty()) {
            return null;
        }

        boolean foundGaugeTrace = false;

        SessionMessage[] protoSubarray = new SessionMessage[traces.size()];
        SessionMessage lastProto = traces.get(0).toProto();
        for (int i = 1; i < traces.size(); i++) {
            SessionMessage newProto = traces.get(i).toProto();

            if (!foundGaugeTrace && traces.get(i).hasGauges()) {
                foundGaugeTrace = true;

                protoSubarray[0] = newProto;
                protoSubarray[i] = lastProto;
                continue;
            }

            protoSubarray[i] = newProto;
        }

        if (!foundGaugeTrace) {
            protoSubarray[0] = lastProto;
        }

        return protoSubarray;
    }

    public static PerfTrace create() {
        String id = UUID.randomUUID().toString().replace("-", "");
        PerfTrace trace = new PerfTrace(id, new TimerFactory());

        boolean perfEnabled = shouldSample();
        trace.setGaugesEnabled(perfEnabled);

        return trace;
    }

    public static boolean shouldSample() {
        PerfConfig configs = PerfConfig.getInstance();

        boolean perfEnabled = configs.isPerformanceMonitoringEnabled();
        // Math.random() returns a value in [0, 1), so while monitoring is enabled a rate of 0.25
        // samples about a quarter of sessions, 0 never samples and 1 or more always does.
        boolean targetHit = Math.random() < configs.getSessionSamplingRate();

        boolean shouldSample = perfEnabled && targetHit;

        return shouldSample;
    }

    public SessionMessage toProto() {
        SessionMessage.Builder builder = SessionMessage.newBuilder().setSessionId(traceName);

        if (gaugesEnabled) {
            builder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        return builder.build();
    }

    public ElapsedTimer getSession() {
        return session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isLongRunning() {
        // Elapsed microseconds are truncated to whole minutes and then compared strictly:
        // 90,000,000 µs counts as 1 minute, so with a maximum of 1 the session is not
        // long-running.
        return TimeUnit.MICROSECONDS.toMinutes(session.getElapsedMicros()) > PerfConfig.getInstance().getMaxSessionMinutes();
    }

    public boolean isGaugesEnabled() {
        return gaugesEnabled;
    }

    public boolean hasGauges() {
        return gaugesEnabled;
    }

    public String getTraceName() {
        return traceName;
    }

    public void setGaugesEnabled(boolean gaugesEnabled) {
        this.gaugesEnabled = gaugesEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: name, then the flag as one byte, then the
        // timer.
        dest.writeString(traceName);
        dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
        dest.writeParcelable(session, 0);
    }

    public static final Parcelable.Creator<PerfTrace> CREATOR =
            new Parcelable.Creator<PerfTrace>() {
                @Override
                public PerfTrace createFromParcel(Parcel in) {
                    return new PerfTrace(in);
                }

                @Override
                public PerfTrace[] newArray(int size) {
                    return new PerfTrace[size];
                }
            };
}
