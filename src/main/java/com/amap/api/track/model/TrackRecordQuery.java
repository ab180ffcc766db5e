/*
 * GET request, type 304, that sends a name and a session id as "name" and "sid".
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.BaseRequest;
import com.amap.api.col.tl.ParamBuilder;

import java.util.Map;

public final class TrackRecordQuery extends BaseRequest {
    private String name;
    private long sessionId;

    public TrackRecordQuery(long sessionId, String name) {
        this.sessionId = sessionId;
        this.name = name;
    }

    @Override
    protected final int getRequestType() {
        return 304;
    }

    @Override
    public final int getRequestMethod() {
        return METHOD_GET;
    }

    @Override
    public final Map<String, String> getParams() {
        // Both parameters are put unconditionally, so a null name reaches the builder unchanged.
        // sid is sent as decimal text.
        ParamBuilder builder = new ParamBuilder().put("name", this.name).put("sid", this.sessionId + "");
        return builder.build();
    }
}
