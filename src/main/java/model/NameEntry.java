/*
 * Holds one name of the book: a fixed id, name, gender, meaning and origin and religion id lists,
 * plus trending counts and an ad flag that setters change in place. Its natural order compares
 * names only, while NameComparator orders entries by score, highest first.
 */
package model;

import java.util.List;

/**
 * A name of the book with its meaning, origin and religion ids, and its trending figures. Entries
 * sort by name.
 */
public class NameEntry implements Comparable<NameEntry> {
    public final String id;
    public final String name;
    public final Gender gender;
    /**
     * likes, views and score are not final, so setters can overwrite them after the entry is
     * built.
     */
    public long likes;
    public long views;
    public int score;
    /**
     * Both lists are kept as the objects passed in, with no copy, so the getters return those same
     * objects and a caller's change to a list shows here.
     */
    public final List<Integer> origins;
    public final List<Integer> religions;
    public final String meaning;
    public boolean ad;

    public NameEntry(String id, String name, Gender gender, long likes, long views, int score,
            List<Integer> origins, List<Integer> religions, String meaning) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.likes = likes;
        this.views = views;
        this.score = score;
        this.origins = origins;
        this.religions = religions;
        this.meaning = meaning;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Gender getGender() {
        return gender;
    }

    public String getMeaning() {
        return meaning;
    }

    public List<Integer> getOrigins() {
        return origins;
    }

    public List<Integer> getReligions() {
        return religions;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    @Override
    public int compareTo(NameEntry other) {
        // Case-sensitive String.compareTo, so "adam" sorts after "Zoe"; two entries with the same
        // name compare as 0 even with different ids, and a null name throws NullPointerException.
        return name.compareTo(other.name);
    }
}
