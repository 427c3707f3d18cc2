// Stand-in for the Firebase components library's ComponentContainer: gives the value of a type, or
// the set of values registered into a type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
