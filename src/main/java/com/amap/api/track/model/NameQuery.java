/*
 * Request of type 101 that carries a track name and session id as the "name" and "sid" parameters.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.BaseRequest;

import java.util.HashMap;

public final class NameQuery extends BaseRequest {
    private long sessionId;
    private String trackName;

    public NameQuery(String name, long sId) {
        this.trackName = name;
        this.sessionId = sId;
    }

    @Override
    public final int getRequestType() {
        return 101;
    }

    @Override
    public final HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap();
        map.put("name", this.trackName);
        // The session id goes out as decimal text, so 42 becomes "42". A null name is stored as a
        // null value.
        map.put("sid", this.sessionId + "");
        return map;
    }
}
