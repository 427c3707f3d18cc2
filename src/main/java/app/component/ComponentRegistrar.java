package app.component;

import android.content.Context;

import o8.c_2;
import o8.e_2;
import o8.r_2;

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
    public static c_2<?> createStaticComponent(String group, String name) {
        return c_2.l(ComponentId.of(group, name), ComponentId.class);
    }

    /**
     * Returns a component that resolves its name on-the-fly with a {@link Context}.
     *
     * @param group The group name
     * @param contextResolver The resolver to get the library name from a {@link Context}
     * @return The registered component
     */
    public static c_2<?> createContextComponent(final String group,
            final ContextResolver<Context> contextResolver) {
        return c_2.m(ComponentId.class)
                .b(r_2.j(Context.class))
                .f(container ->
                        resolveComponent(group, contextResolver, container))
                .d();
    }

    public static ComponentId resolveComponent(final String group,
            final ContextResolver contextResolver, e_2 c) {
        return ComponentId.of(group,
                contextResolver.resolve(
                        (Context) c.a(Context.class)));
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
