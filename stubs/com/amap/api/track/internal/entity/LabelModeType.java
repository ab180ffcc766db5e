/*
 * Stand-in for the AMap track SDK's label mode (a location tracking service that can't be had
 * here): the "mode" a response's data names, "" when it names none.
 */
package com.amap.api.track.internal.entity;

import com.amap.api.col.tl.JsonReader;

public class LabelModeType {
    public final String mode;

    private LabelModeType(String mode) {
        this.mode = mode;
    }

    public static LabelModeType fromJson(String data) {
        return new LabelModeType(new JsonReader().parse(data).getString("mode"));
    }
}
