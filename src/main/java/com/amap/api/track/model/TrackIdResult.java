/*
 * Wraps a response and takes "tid" from the first entry of the data's "results" array. isValid
 * needs code 10000 and a positive id.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.JsonReader;

public class TrackIdResult extends BaseResponse {
    private long trackId = -1;

    public TrackIdResult(BaseResponse response) {
        super(response);
        try {
            this.trackId = new JsonReader().parse(getData()).getArray("results").getJSONObject(0).optLong("tid");
        } catch (Throwable th) {
            this.trackId = -1;
        }
    }

    public long getTid() {
        return this.trackId;
    }

    public boolean isValid() {
        return 10000 == super.getErrorCode() && this.trackId > 0;
    }
}
