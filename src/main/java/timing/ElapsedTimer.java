/*
 * Records a start time on the elapsed-realtime clock, which keeps counting through deep sleep and
 * ignores wall-clock changes, and subtracts it from the current reading when asked. Only the start
 * goes into the parcel, so a restored timer measures from the same moment within the same boot.
 */
package timing;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

/**
 * Measures the time since it was made, in microseconds. The start survives a parcel round trip.
 */
public class ElapsedTimer implements Parcelable {
    public final long startMicros;

    public ElapsedTimer() {
        this(nowMicros());
    }

    public ElapsedTimer(long startMicros) {
        this.startMicros = startMicros;
    }

    public static long nowMicros() {
        // Integer division drops the sub-microsecond part: 1,234,567,890 ns gives 1,234,567 µs.
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public long getElapsedMicros() {
        return nowMicros() - startMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startMicros);
    }

    public static final Parcelable.Creator<ElapsedTimer> CREATOR =
            new Parcelable.Creator<ElapsedTimer>() {
                @Override
                public ElapsedTimer createFromParcel(Parcel in) {
                    return new ElapsedTimer(in.readLong());
                }

                @Override
                public ElapsedTimer[] newArray(int size) {
                    return new ElapsedTimer[size];
                }
            };
}
