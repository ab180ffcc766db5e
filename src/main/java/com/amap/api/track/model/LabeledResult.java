/*
 * Wraps a response and derives its mode by passing the data string to LabelModeType.fromJson.
 */
package com.amap.api.track.model;

import com.amap.api.track.internal.entity.LabelModeType;

public final class LabeledResult extends BaseResponse {
    private String label;
    /**
     * Evaluated after super(response) copies the data, so fromJson sees the response's data
     * string. setMode can replace the value later.
     */
    private LabelModeType mode = LabelModeType.fromJson(getData());

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final LabelModeType getMode() {
        return this.mode;
    }

    public final void setMode(LabelModeType mode) {
        this.mode = mode;
    }

    public LabeledResult(BaseResponse response) {
        super(response);
    }
}
