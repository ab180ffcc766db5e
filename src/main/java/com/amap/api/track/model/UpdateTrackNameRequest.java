/*
 * Request of type 302 carrying a track id, a session id and a new name. Unlike the GET queries
 * here, it does not override getRequestMethod, so BaseRequest's default applies.
 */
package com.amap.api.track.model;

import android.text.TextUtils;

import com.amap.api.col.tl.BaseRequest;
import com.amap.api.col.tl.ParamBuilder;

import java.util.Map;

public final class UpdateTrackNameRequest extends BaseRequest {
    private long sessionId;
    private String trackName;
    private long trackId;

    public UpdateTrackNameRequest(long sessionId, long trackId, String trackName) {
        this.sessionId = sessionId;
        this.trackId = trackId;
        this.trackName = trackName;
    }

    @Override
    protected final int getRequestType() {
        return 302;
    }

    @Override
    public final Map<String, String> getParams() {
        // A null or empty name leaves out "trname", so only tid and sid are sent.
        ParamBuilder builder = new ParamBuilder().put("tid", this.trackId).put("sid", this.sessionId).putIf("trname", this.trackName, !TextUtils.isEmpty(this.trackName));
        return builder.build();
    }
}
