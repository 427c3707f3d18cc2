// Stand-in for the Firebase components library's Dependency (renamed o8.r_2): a required value
// or a set of values of a type.
package o8;

public final class r_2 {
    public final Class<?> type;
    public final boolean set;

    r_2(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static r_2 j(Class<?> type) {
        return new r_2(type, false);
    }

    public static r_2 m(Class<?> type) {
        return new r_2(type, true);
    }
}
