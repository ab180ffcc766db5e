/*
 * Holds a reply's error code, message, detail and raw data string. parseResponse builds one from
 * JSON text, and the typed result classes take it through the copy constructor and then parse the
 * data string themselves. Success means exactly code 10000.
 */
package com.amap.api.track.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class BaseResponse {
    protected String data;
    protected String errorDetail;
    protected int errorCode;
    protected String errorMsg;

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * Appends the ids to the message. For example, sid=1, tid=2, trid=0 gives the message followed
     * by " sid=1 , tid=2." with trid left out.
     */
    public String buildLogMessage(long sid, long tid, long trid) {
        return this.errorMsg + formatIds(sid, tid, trid) + ".";
    }

    protected static String formatIds(long sid, long tid, long trid) {
        // A trid of zero or below counts as absent and is omitted.
        if (trid <= 0) {
            return " sid=" + sid + " , tid=" + tid;
        }
        return " sid=" + sid + " , tid=" + tid + " , trid=" + trid;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorDetail() {
        return this.errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * This form reuses the message as the detail.
     */
    public BaseResponse(int errCode, String errMsg, String data) {
        this.errorCode = errCode;
        this.errorMsg = errMsg;
        this.errorDetail = errMsg;
        this.data = data;
    }

    public BaseResponse(int errCode, String errMsg, String errDetail, String data) {
        this.errorCode = errCode;
        this.errorMsg = errMsg;
        this.errorDetail = errDetail;
        this.data = data;
    }

    // Copies code, message and data; the error detail is not copied.
    public BaseResponse(BaseResponse response) {
        // A null source leaves every field at its default: code 0, with null message, detail and
        // data.
        if (response != null) {
            this.errorCode = response.getErrorCode();
            this.errorMsg = response.getErrorMsg();
            this.data = response.getData();
        }
    }

    public boolean isSuccess() {
        return 10000 == getErrorCode();
    }

    // Falls back to a network failure response when the body is empty or cannot be parsed.
    public static BaseResponse parseResponse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return new BaseResponse(3003, "网络请求失败", "网络请求失败", "");
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each missing key falls back on its own. So a body holding only errcode 10000 gives a
            // success with empty data and the failure text as message and detail.
            int errcode = jsonObject.optInt("errcode", 3003);
            String errmsg = jsonObject.optString("errmsg", "网络请求失败");
            String errdetail = jsonObject.optString("errdetail", "网络请求失败");
            String data = jsonObject.optString("data", "");
            return new BaseResponse(errcode, errmsg, errdetail, data);
        } catch (Throwable th) {
            return new BaseResponse(3003, "网络请求失败", "网络请求失败", "");
        }
    }
}
