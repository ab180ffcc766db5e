/*
 * Builds OkGo request objects for calls to the app's server and turns its JSON answers into a flat
 * map. Every builder tags its request with the shared requestTag from AppContextHolder, so
 * requests can be grouped by that tag. The user's token is read from UserManager at build time.
 * getWithAuth and postBody send it as "Authorization" only when it is non-empty. postJson and
 * postFile send it as "token", together with timestamp and deviceType headers. Callers receive the
 * unsent request and execute it themselves.
 */
package app.http;

import android.text.TextUtils;

import app.AppContextHolder;
import app.util.LogUtil;
import app.user.UserManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {


    /**
     * Reads flag, message and data with optString, which gives "" for a missing key and the JSON
     * text for a nested value. For example, {"flag":"1","data":{"id":2}} yields flag "1", message
     * "" and data "{\"id\":2}". The returned map always holds exactly these three keys.
     */
    public static HashMap<String, String> parseResponse(String result) {

        String flag = "";
        String msg = "";
        String data = "";

        try {
            JSONObject jsonObject = new JSONObject(result);
            flag = jsonObject.optString("flag");
            msg = jsonObject.optString("message");
            data = jsonObject.optString("data");
        } catch (JSONException e) {
            LogUtil.info("HttpUtils", result);
            e.printStackTrace();
            // On unparsable input the raw text is logged and only message gets a fixed error text,
            // so flag and data stay "".
            msg = "服务器数据异常";
        }

        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("flag", flag);
        resultMap.put("message", msg);
        resultMap.put("data", data);
        return resultMap;
    }

    /*
     * 带 Authorization 头的请求
     *
     */
    public static PostRequest<String> getWithAuth(String url) {
        String token = UserManager.getInstance().getToken();
        // The request is a form-encoded POST; the token check below keeps logged-out calls free of
        // an Authorization header.
        PostRequest request = OkGo
                .post(url)
                .tag(AppContextHolder.getInstance().requestTag)
                .headers("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        if (!TextUtils.isEmpty(token))
            request.headers("Authorization", token);
        return request;
    }

    public static PostRequest<String> get(String url) {
        return OkGo
                .<String>post(url)
                .tag(AppContextHolder.getInstance().requestTag)
                .headers("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
    }

    public static GetRequest<String> getPlain(String url) {
        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        return OkGo.<String>get(url)
                .tag(AppContextHolder.getInstance().requestTag);
    }

    /**
     * 普通POST
     * url 请求的url
     */
    public static PostRequest<String> postJson(String url, String json) {
        LogUtil.error("请求的url = " + url + "    Json", "json = " + json);
        // The JSON string is sent as the whole request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.post(url)
                .tag(AppContextHolder.getInstance().requestTag)
                .upRequestBody(body);
        // Unlike getWithAuth, the token goes under "token" with no emptiness check, and timestamp
        // is the current time in epoch milliseconds.
        return request.headers("token", getToken())
                        .headers("timestamp", "" + new Date().getTime())
                        .headers("timestamp", "" + new Date().getTime())
                        .headers("deviceType", "ANDROID");
    }

    /**
     * 上传文件
     * url 请求的url
     */
    public static PostRequest<String> postFile(String url, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        PostRequest request = OkGo.post(url)
                .tag(AppContextHolder.getInstance().requestTag)
                .upRequestBody(builder.build());
        return request.headers("token", getToken())
                        .headers("timestamp", "" + new Date().getTime())
                        .headers("timestamp", "" + new Date().getTime())
                        .headers("deviceType", "ANDROID");
    }

    /**
     * The body is attached only when non-null, and no Content-Type header is set here.
     */
    public static PostRequest<String> postBody(String url, RequestBody requestBody) {
        String token = UserManager.getInstance().getToken();
        PostRequest request = OkGo
                .post(url)
                .tag(AppContextHolder.getInstance().requestTag);
        if (requestBody != null)
            request.upRequestBody(requestBody);
        if (!TextUtils.isEmpty(token))
            request.headers("Authorization", token);
        return request;
    }

    /**
     * Reads the token afresh on each call, so a changed login shows up in the next request built.
     */
    private static String getToken() {
        return UserManager.getInstance().getToken();
    }

}
