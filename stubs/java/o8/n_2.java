// Stand-in for the Firebase components library's ComponentRuntime (renamed o8.n_2): the container
// that holds the registered components and makes each value once, when it is first asked for.
package o8;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class n_2 implements e_2 {
    public final List<c_2<?>> components;
    public final Map<c_2<?>, Object> values = new HashMap<>();

    public n_2(List<c_2<?>> components) {
        this.components = components;
    }

    public synchronized Object valueOf(c_2<?> component) {
        if (!values.containsKey(component)) {
            values.put(component, component.factory.a(this));
        }
        return values.get(component);
    }

    @Override
    public <T> T a(Class<T> type) {
        for (c_2<?> component : components) {
            if (component.type == type && !component.intoSet) {
                return type.cast(valueOf(component));
            }
        }
        throw new IllegalArgumentException("No component of type " + type.getName());
    }

    @Override
    public <T> Set<T> e(Class<T> type) {
        Set<T> set = new HashSet<>();
        for (c_2<?> component : components) {
            if (component.type == type && component.intoSet) {
                set.add(type.cast(valueOf(component)));
            }
        }
        return set;
    }
}
