/*
 * Wraps a response and derives a TrackModeType from its data string through fromJson once the
 * parent copy is done. setMode can replace it.
 */
package com.amap.api.track.model;

import com.amap.api.track.internal.entity.TrackModeType;

public final class ParsedResult extends BaseResponse {
    private TrackModeType mode = TrackModeType.fromJson(getData());

    public final TrackModeType getMode() {
        return this.mode;
    }

    public final void setMode(TrackModeType mode) {
        this.mode = mode;
    }

    public ParsedResult(BaseResponse response) {
        super(response);
    }
}
