/*
 * Wraps a response and parses its data once in the constructor. The "tracks" text becomes a
 * TrackRecord list through parseList, and "counts" becomes count.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.JsonReader;
import com.amap.api.track.internal.entity.TrackRecord;

import java.util.List;

public class TracksResult extends BaseResponse {
    private int count;
    private List<TrackRecord> tracks;

    public TracksResult(BaseResponse response) {
        super(response);
        JsonReader jsonParser = new JsonReader().parse(getData());
        String tracksStr = jsonParser.getString("tracks");
        // count is stored as the data reports it and is not derived from the size of the parsed
        // list.
        int cCount = jsonParser.getInt("counts");
        this.tracks = TrackRecord.parseList(tracksStr);
        this.count = cCount;
    }

    public List<TrackRecord> getTracks() {
        return this.tracks;
    }

    public int getCount() {
        return this.count;
    }
}
