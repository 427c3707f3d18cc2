// Stand-in for the Firebase components library's Component (renamed o8.c_2): a type, its
// dependencies and the factory that makes its value. Only what app.component calls.
package o8;

import java.util.ArrayList;
import java.util.List;

public final class c_2<T> {
    public final Class<T> type;
    public final List<r_2> dependencies;
    public final h_2<T> factory;
    public final boolean intoSet;

    c_2(Class<T> type, List<r_2> dependencies, h_2<T> factory, boolean intoSet) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
        this.intoSet = intoSet;
    }

    /** A component that adds this value to the set of its type. */
    public static <T> c_2<T> l(T value, Class<T> type) {
        return m(type).f(container -> value).d();
    }

    /** A builder of a component that adds its value to the set of its type. */
    public static <T> b_2<T> m(Class<T> type) {
        return new b_2<>(type, true);
    }

    /** A builder of the one component of its type. */
    public static <T> b_2<T> c(Class<T> type) {
        return new b_2<>(type, false);
    }

    public static final class b_2<T> {
        public final Class<T> type;
        public final boolean intoSet;
        public final List<r_2> dependencies = new ArrayList<>();
        public h_2<T> factory;

        b_2(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public b_2<T> b(r_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> f(h_2<T> factory) {
            this.factory = factory;
            return this;
        }

        public c_2<T> d() {
            if (factory == null) {
                throw new IllegalStateException("Missing factory for " + type.getName());
            }
            return new c_2<>(type, new ArrayList<>(dependencies), factory, intoSet);
        }
    }
}
