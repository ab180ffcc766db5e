/*
 * Wraps a response and parses its data once in the constructor, reading "trid" as a long and
 * "trname" as text. getTrid returns the id.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.JsonReader;
import com.amap.api.col.tl.ValueParser;

public class TrackInfoResult extends BaseResponse {
    private long trackId;
    private String trackName;
    
    public long getTrid() {
        return trackId;
    }
    
    public TrackInfoResult(BaseResponse response) {
        super(response);
        JsonReader result = new JsonReader().parse(getData());
        trackId = ValueParser.parseLong(result.getString("trid"));
        trackName = result.getString("trname");
    }
}
