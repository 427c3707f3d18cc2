package app.component;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ComponentId {
    public static ComponentId of(String group, String name) {
        return new AutoValue_ComponentId(group, name);
    }

    /**
     * Group of a registered component.
     */
    public abstract String getGroup();

    /**
     * Name of a registered component.
     */
    public abstract String getName();
}
