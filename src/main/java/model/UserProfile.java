package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own first and last name, with the book's entry for the first name when there is one.
 */
public class UserProfile {
    public final String firstName;
    public final String lastName;
    public final NameEntry nameEntry;

    public UserProfile(String firstName, String lastName, NameEntry nameEntry) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nameEntry = nameEntry;
    }

    public String getName() {
        return firstName;
    }

    public String getDisplayName() {
        // Trimming drops the space when a part is empty: "Ana" with "" gives "Ana".
        return (firstName + " " + lastName).trim();
    }

    /** The book's meaning of the first name, or empty when the book has no such name. */
    public String getMeaning() {
        return nameEntry != null ? nameEntry.getMeaning() : "";
    }

    public Gender getGender() {
        // Without a book entry the gender is All.
        return nameEntry != null ? nameEntry.getGender() : Gender.All;
    }

    /** The origin ids of the first name. */
    public List<Integer> getTagIds() {
        // Without an entry each call returns a new empty list; otherwise it returns the entry's
        // own list.
        return nameEntry != null ? nameEntry.getOrigins() : new ArrayList<>();
    }
}
