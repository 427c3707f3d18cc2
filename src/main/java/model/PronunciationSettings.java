/*
 * Stores four switches and two integer speech values, and converts them to and from a flat JSON
 * object with the keys swipe, bounce, book, bookmark, pitch and speed. serialize and parse must
 * use the same six keys; parse needs all six present.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When names are spoken (on a swipe, a bounce, in the book, on a bookmark) and at what pitch and
 * speed, both in tenths. Saved as JSON.
 */
public class PronunciationSettings {
    public boolean swipeEnabled;
    public boolean bounceEnabled;
    public boolean bookEnabled;
    public boolean bookmarkEnabled;
    /**
     * Any int is accepted and comes back from a round trip unchanged, for example 10 for a pitch
     * of 1.0 in tenths.
     */
    public int pitch;
    public int speed;

    public PronunciationSettings(boolean swipeEnabled, boolean bounceEnabled, boolean bookEnabled,
            boolean bookmarkEnabled, int pitch, int speed) {
        this.swipeEnabled = swipeEnabled;
        this.bounceEnabled = bounceEnabled;
        this.bookEnabled = bookEnabled;
        this.bookmarkEnabled = bookmarkEnabled;
        this.pitch = pitch;
        this.speed = speed;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isBounceEnabled() {
        return bounceEnabled;
    }

    public void setBounceEnabled(boolean bounceEnabled) {
        this.bounceEnabled = bounceEnabled;
    }

    public boolean isBookEnabled() {
        return bookEnabled;
    }

    public void setBookEnabled(boolean bookEnabled) {
        this.bookEnabled = bookEnabled;
    }

    public boolean isBookmarkEnabled() {
        return bookmarkEnabled;
    }

    public void setBookmarkEnabled(boolean bookmarkEnabled) {
        this.bookmarkEnabled = bookmarkEnabled;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String serialize() {
        try {
            // Each put returns the same JSONObject, so the calls chain. With only boolean and int
            // values a JSONException is not expected, so one is turned into IllegalStateException.
            return new JSONObject()
                    .put("swipe", swipeEnabled)
                    .put("bounce", bounceEnabled)
                    .put("book", bookEnabled)
                    .put("bookmark", bookmarkEnabled)
                    .put("pitch", pitch)
                    .put("speed", speed)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PronunciationSettings parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // getBoolean also accepts the strings "true" and "false", and getInt accepts numeric
            // strings and doubles, truncating 12.7 to 12.
            return new PronunciationSettings(json.getBoolean("swipe"),
                    json.getBoolean("bounce"),
                    json.getBoolean("book"),
                    json.getBoolean("bookmark"),
                    json.getInt("pitch"),
                    json.getInt("speed"));
        } catch (JSONException e) {
            // A missing key or a value of the wrong type raises JSONException, rethrown as
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException(e);
        }
    }
}
