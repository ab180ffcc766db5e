/*
 * Wraps a response, reading "tid" from its data as a long; isSpecialError checks for error code
 * 20050.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.JsonReader;
import com.amap.api.col.tl.ValueParser;

public class AddTrackResult extends BaseResponse {
    /**
     * Field initializers run after super(response) returns, so getData() already holds the copied
     * data here.
     */
    private long trackId = ValueParser.parseLong(new JsonReader().parse(getData()).getString("tid"));

    public long getTid() {
        return this.trackId;
    }

    public AddTrackResult(BaseResponse response) {
        super(response);
    }

    public boolean isSpecialError() {
        return 20050 == super.getErrorCode();
    }
}
