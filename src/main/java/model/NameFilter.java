/*
 * Holds the criteria the name lists are filtered by and round-trips them through a JSON string.
 * serialize writes the query, the gender's enum name when one is set, and both id lists joined by
 * commas; parse reads that string back and rebuilds the lists with IdListParser.parse. When no
 * gender is set the key is left out, and parse then leaves gender null.
 */
package model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.IdListParser;

/**
 * What the name lists show: a name prefix, a gender (null for any) and the origin and religion
 * ids to match. Saved as JSON.
 */
public class NameFilter {
    /**
     * With these defaults a fresh filter has an empty query and empty id lists, so serialize
     * writes no null values.
     */
    public String query = "";
    public Gender gender;
    public List<Integer> origins = new ArrayList<>();
    public List<Integer> religions = new ArrayList<>();

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public List<Integer> getOrigins() {
        return origins;
    }

    public void setOrigins(List<Integer> origins) {
        this.origins = origins;
    }

    public List<Integer> getReligions() {
        return religions;
    }

    public void setReligions(List<Integer> religions) {
        this.religions = religions;
    }

    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("query", query);
            if (gender != null) {
                json.put("gender", gender.name());
            }
            // [1, 3] becomes "1,3"; an empty list becomes an empty string, which
            // IdListParser.parse turns back into an empty list.
            json.put("origins", TextUtils.join(",", origins));
            json.put("religions", TextUtils.join(",", religions));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NameFilter parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            NameFilter filter = new NameFilter();
            filter.query = json.getString("query");
            if (json.has("gender")) {
                // Gender.valueOf throws IllegalArgumentException for a name that is not one of the
                // constants; that exception is not caught here.
                filter.gender = Gender.valueOf(json.getString("gender"));
            }
            filter.origins = IdListParser.parse(json.getString("origins"));
            filter.religions = IdListParser.parse(json.getString("religions"));
            return filter;
        } catch (JSONException e) {
            // A malformed string or a missing query, origins or religions key raises
            // JSONException, rethrown unchecked with its cause.
            throw new IllegalArgumentException(e);
        }
    }
}
