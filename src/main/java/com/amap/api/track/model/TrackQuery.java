/*
 * GET request, type 201, for track data under a session. It can be narrowed by tid, trid or name,
 * with correction and accuracy settings.
 */
package com.amap.api.track.model;

import android.text.TextUtils;

import com.amap.api.col.tl.BaseRequest;
import com.amap.api.col.tl.ParamBuilder;
import com.amap.api.track.internal.entity.AccuracyType;
import com.amap.api.track.internal.entity.CorrectionType;

import java.util.HashMap;

public final class TrackQuery extends BaseRequest {
    private String accuracy = "";
    private int correction;
    private long sessionId;
    private long trackId;
    private String trackName;
    private long trid;

    public TrackQuery(long sId, long tId, long trid, int correction, String accuracy) {
        this.sessionId = sId;
        this.trackId = tId;
        this.trid = trid;
        this.correction = correction;
        this.accuracy = accuracy;
    }

    public TrackQuery(long sId, long tId) {
        // Chains with trid -1, which getParams then omits.
        this(sId, tId, -1);
    }

    public TrackQuery(long sId, long tId, long trid) {
        // Defaults correction to -1 and accuracy to the empty string. Accuracy is sent only when
        // AccuracyType.isValid accepts it.
        this(sId, tId, trid, -1, "");
    }

    @Override
    public final int getRequestType() {
        return 201;
    }

    @Override
    public final int getRequestMethod() {
        return METHOD_GET;
    }

    @Override
    public final HashMap<String, String> getParams() {
        // tid and trid are sent only when positive, so -1 or 0 drops them, and a null or empty
        // trname is left out. For example, TrackQuery(7, 0) sends sid "7" and correction, plus
        // accuracy if it passes the check.
        ParamBuilder builder = new ParamBuilder().put("sid", this.sessionId + "").putIf("tid", this.trackId, this.trackId > 0).putIf("trid", this.trid, this.trid > 0).putIf("trname", this.trackName, !TextUtils.isEmpty(this.trackName)).put("correction", CorrectionType.toParam(this.correction)).putIf("accuracy", this.accuracy, AccuracyType.isValid(this.accuracy));
        return builder.build();
    }
}
