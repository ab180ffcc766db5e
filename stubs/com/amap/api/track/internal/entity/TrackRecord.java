/*
 * Stand-in for the AMap track SDK's track entry (a location tracking service that can't be had
 * here): one track of a list answer, its id and distance. Missing or malformed lists read as
 * empty.
 */
package com.amap.api.track.internal.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TrackRecord {
    public final long trid;
    public final double distance;

    private TrackRecord(JSONObject json) {
        this.trid = json.optLong("trid");
        this.distance = json.optDouble("distance", 0);
    }

    public static List<TrackRecord> parseList(String json) {
        List<TrackRecord> records = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return records;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    records.add(new TrackRecord(item));
                }
            }
        } catch (JSONException e) {
            records.clear();
        }
        return records;
    }
}
