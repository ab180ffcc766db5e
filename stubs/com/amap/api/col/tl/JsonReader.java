/*
 * Stand-in for the AMap track SDK's JSON reader (a location tracking service that can't be had
 * here): reads fields of a response's data object. Missing or unreadable data reads as an empty
 * object: a missing string is "", a missing number 0, a missing array null.
 */
package com.amap.api.col.tl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
    private JSONObject object = new JSONObject();

    public JsonReader parse(String json) {
        try {
            object = json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        return this;
    }

    public String getString(String key) {
        return object.optString(key, "");
    }

    public int getInt(String key) {
        return object.optInt(key, 0);
    }

    public JSONArray getArray(String key) {
        return object.optJSONArray(key);
    }
}
