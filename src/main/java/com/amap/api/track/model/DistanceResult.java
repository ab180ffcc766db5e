/*
 * Wraps a response, reads "distance" from its data as a double, and exposes it through a getter
 * and setter.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.JsonReader;
import com.amap.api.col.tl.ValueParser;

public final class DistanceResult extends BaseResponse {
    /**
     * Initialised after super(response), so getData() is already set.
     */
    private double distance = ValueParser.parseDouble(new JsonReader().parse(getData()).getString("distance"));

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public DistanceResult(BaseResponse response) {
        super(response);
    }
}
