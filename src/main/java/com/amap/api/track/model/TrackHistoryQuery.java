/*
 * Builds a GET request, type 203, for one track between a start and end time. It also takes
 * optional correction, recoup, gap, order, paging and accuracy settings. getParams turns the
 * fields into a parameter map, converting the int settings through their type helpers and dropping
 * out-of-range values.
 */
package com.amap.api.track.model;

import com.amap.api.col.tl.BaseRequest;
import com.amap.api.col.tl.ParamBuilder;
import com.amap.api.track.internal.entity.AccuracyType;
import com.amap.api.track.internal.entity.CorrectionType;
import com.amap.api.track.internal.entity.OrderType;
import com.amap.api.track.internal.entity.RecoupType;

import java.util.Map;

public final class TrackHistoryQuery extends BaseRequest {
    private int correction;
    private long endTime;
    /**
     * The short constructor keeps this 5000. Its other optional ints stay 0, and accuracy stays
     * the empty string.
     */
    private int gap = 5000;
    private int order;
    private int page;
    private int pageSize;
    private int recoup;
    private long sessionId;
    private long startTime;
    private long trackId;
    private String accuracy = "";

    public TrackHistoryQuery(long sId, long tId, long start, long end) {
        this.sessionId = sId;
        this.trackId = tId;
        this.startTime = start;
        this.endTime = end;
    }

    public TrackHistoryQuery(long sId, long tId, long start, long end, int correction, int recoup, int gap, int order, int page, int pageSize, String accuracy) {
        this.sessionId = sId;
        this.trackId = tId;
        this.startTime = start;
        this.endTime = end;
        this.correction = correction;
        this.recoup = recoup;
        this.gap = gap;
        this.order = order;
        this.page = page;
        this.pageSize = pageSize;
        this.accuracy = accuracy;
    }

    @Override
    public final int getRequestType() {
        return 203;
    }

    @Override
    public final int getRequestMethod() {
        return METHOD_GET;
    }

    // Optional parameters are only sent when they fall within their accepted ranges.
    @Override
    public final Map<String, String> getParams() {
        // Ranges: gap is sent only from 50 to 10000 inclusive, page only above 0, pagesize only
        // from 1 to 999, and accuracy only when AccuracyType.isValid accepts it. A gap of 20 or a
        // pageSize of 1000 is therefore left out. Correction, recoup and order are always sent in
        // converted form.
        ParamBuilder builder = new ParamBuilder().put("sid", this.sessionId).put("tid", this.trackId).put("starttime", this.startTime).put("endtime", this.endTime).put("correction", CorrectionType.toParam(this.correction)).put("recoup", RecoupType.toParam(this.recoup)).putIf("gap", this.gap, this.gap >= 50 && this.gap <= 10000).put("order", OrderType.toParam(this.order)).putIf("page", this.page, this.page > 0).putIf("pagesize", this.pageSize, this.pageSize > 0 && this.pageSize < 1000).putIf("accuracy", this.accuracy, AccuracyType.isValid(this.accuracy));
        return builder.build();
    }
}
