package app.component;

import java.util.Iterator;
import java.util.Set;

import o8.c_2;
import o8.e_2;
import o8.r_2;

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

    public static c_2<Describable> registration() {
        return c_2.c(Describable.class)
                .b(r_2.m(ComponentId.class))
                .f(DependencyReporter::create)
                .d();
    }

    public static Describable create(e_2 container) {
        return new DependencyReporter(container.e(ComponentId.class), VersionRegistry.getInstance());
    }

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
        return components.isEmpty() ? this.description : this.description + ' ' + describeComponents(components);
    }
}
