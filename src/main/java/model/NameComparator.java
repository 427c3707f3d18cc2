package model;

import java.util.Comparator;

/**
 * Puts the names with the highest score first.
 */
public class NameComparator implements Comparator<NameEntry> {
    @Override
    public int compare(NameEntry first, NameEntry second) {
        // Second before first gives descending order, so scores 5 and 9 put 9 first.
        // Integer.compare has no subtraction overflow.
        return Integer.compare(second.getScore(), first.getScore());
    }
}
