/*
 * Immutable record of the trending figures for one name id, with int counts; NameEntry holds likes
 * and views as long, so copying these into it only widens them.
 */
package model;

/**
 * Trending figures of one name id: likes, views and score.
 */
public class TrendingEntry {
    public final String id;
    public final int likes;
    public final int views;
    public final int score;

    public TrendingEntry(String id, int likes, int views, int score) {
        this.id = id;
        this.likes = likes;
        this.views = views;
        this.score = score;
    }

    public int getLikes() {
        return likes;
    }

    public int getViews() {
        return views;
    }

    public int getScore() {
        return score;
    }
}
