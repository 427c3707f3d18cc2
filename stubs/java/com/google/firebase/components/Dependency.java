// Stand-in for the Firebase components library's Dependency: a required value or a set of values of
// a type.
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> type;
    public final boolean set;

    Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
