/*
 * Stand-in for the AMap track SDK's parameter builder (a location tracking service that can't be
 * had here): collects request parameters as strings; a null value stays null.
 */
package com.amap.api.col.tl;

import java.util.HashMap;

public class ParamBuilder {
    private final HashMap<String, String> params = new HashMap<>();

    public ParamBuilder put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    /** Puts the parameter only when the condition holds. */
    public ParamBuilder putIf(String key, Object value, boolean condition) {
        if (condition) {
            put(key, value);
        }
        return this;
    }

    public HashMap<String, String> build() {
        return params;
    }
}
