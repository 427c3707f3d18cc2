/*
 * Holds one process-wide set of ComponentId values behind a lazily created singleton, handing
 * callers a read-only view taken under the set's own lock.
 */
package app.component;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of currently registered libraries.
 */
public class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final Set<ComponentId> components;
    public VersionRegistry() { components = new HashSet<>(); }

    public static VersionRegistry getInstance() {
        // The volatile field is read once into a local and checked again under the class lock, so
        // threads racing here create only one instance.
        VersionRegistry result = instance;
        if (result == null) {
            synchronized (VersionRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new VersionRegistry();
                }
            }
        }
        return result;
    }

    public Set<ComponentId> getComponents() {
        synchronized (components) {
            return Collections.unmodifiableSet(components);
        }
    }
}
