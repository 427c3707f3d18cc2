// Stand-in for the Firebase components library's ComponentRuntime: the container that holds the
// registered components and makes each value once, when it is first asked for.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentRuntime implements ComponentContainer {
    public final List<Component<?>> components;
    public final Map<Component<?>, Object> values = new HashMap<>();

    /**
     * The declared dependencies are never checked or used here, unlike the library's runtime,
     * which rejects missing or cyclic dependencies when it is built.
     */
    public ComponentRuntime(List<Component<?>> components) {
        this.components = components;
    }

    public synchronized Object valueOf(Component<?> component) {
        if (!values.containsKey(component)) {
            values.put(component, component.factory.create(this));
        }
        return values.get(component);
    }

    @Override
    public <T> T get(Class<T> type) {
        for (Component<?> component : components) {
            if (component.type == type && !component.intoSet) {
                return type.cast(valueOf(component));
            }
        }
        throw new IllegalArgumentException("No component of type " + type.getName());
    }

    @Override
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new HashSet<>();
        for (Component<?> component : components) {
            if (component.type == type && component.intoSet) {
                set.add(type.cast(valueOf(component)));
            }
        }
        return set;
    }
}
