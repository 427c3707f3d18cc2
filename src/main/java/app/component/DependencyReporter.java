/*
 * Builds a text description of the registered components for the component framework.
 * registration() declares a Describable component that needs the set of ComponentId values, and
 * the framework calls create with its container. create passes that set and the shared
 * VersionRegistry to the constructor. The description of the initial set is fixed once there,
 * while getDescription adds the registry's entries on every call.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Reports the currently registered component-library info.
 */
public class DependencyReporter implements Describable {
    public final String description;
    public final VersionRegistry registry;

    public DependencyReporter(Set<ComponentId> initialComponents, VersionRegistry registry) {
        description = describeComponents(initialComponents);
        this.registry = registry;
    }

    public static Component<Describable> registration() {
        return Component.builder(Describable.class)
                .add(Dependency.setOf(ComponentId.class))
                .factory(DependencyReporter::create)
                .build();
    }

    public static Describable create(ComponentContainer container) {
        return new DependencyReporter(container.setOf(ComponentId.class), VersionRegistry.getInstance());
    }

    /**
     * Entries are written as group/name, separated by single spaces in the set's iteration order.
     * For ids (g, a) and (g, b) the result is "g/a g/b"; an empty set gives "".
     */
    public static String describeComponents(Set<ComponentId> components) {
        StringBuilder desc = new StringBuilder();
        Iterator<ComponentId> iterator = components.iterator();
        while(iterator.hasNext()) {
            ComponentId id = iterator.next();
            desc.append(id.getGroup()).append('/').append(id.getName());
            if (iterator.hasNext()) {
                desc.append(' ');
            }
        }
        return desc.toString();
    }

    @Override
    public String getDescription() {
        Set<ComponentId> components = registry.getComponents();
        // When the registry is empty, the fixed description is returned unchanged.
        return components.isEmpty() ? this.description : this.description + ' ' + describeComponents(components);
    }
}
