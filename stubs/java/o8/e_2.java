// Stand-in for the Firebase components library's ComponentContainer (renamed o8.e_2): gives the
// value of a type, or the set of values registered into a type.
package o8;

import java.util.Set;

public interface e_2 {
    <T> T a(Class<T> type);

    <T> Set<T> e(Class<T> type);
}
