package app.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Helper to create components for registration.
 */
public class ComponentRegistrar {
    /**
     * Returns a component that can be registered with a constant group and name
     *
     * @param group The group name
     * @param name The component name
     * @return A registered component
     */
    public static Component<?> createStaticComponent(String group, String name) {
        return Component.intoSet(ComponentId.of(group, name), ComponentId.class);
    }

    /**
     * Returns a component that resolves its name on-the-fly with a {@link Context}.
     *
     * @param group The group name
     * @param contextResolver The resolver to get the library name from a {@link Context}
     * @return The registered component
     */
    public static Component<?> createContextComponent(final String group,
            final ContextResolver<Context> contextResolver) {
        return Component.intoSetBuilder(ComponentId.class)
                .add(Dependency.required(Context.class))
                .factory(container ->
                        resolveComponent(group, contextResolver, container))
                .build();
    }

    public static ComponentId resolveComponent(final String group,
            final ContextResolver contextResolver, ComponentContainer container) {
        return ComponentId.of(group,
                contextResolver.resolve(
                        container.get(Context.class)));
    }

    /**
     * Resolves library name to an instance of {@link Context}.
     *
     * @param <T> type to resolve
     */
    public interface ContextResolver<T> {
        String resolve(T context);
    }
}
