/*
 * Stand-in for the AMap track SDK's track mode (a location tracking service that can't be had
 * here): the "mode" a response's data names, "" when it names none.
 */
package com.amap.api.track.internal.entity;

import com.amap.api.col.tl.JsonReader;

public class TrackModeType {
    public final String mode;

    private TrackModeType(String mode) {
        this.mode = mode;
    }

    public static TrackModeType fromJson(String data) {
        return new TrackModeType(new JsonReader().parse(data).getString("mode"));
    }
}
