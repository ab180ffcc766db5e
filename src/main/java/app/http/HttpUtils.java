package app.http;

import android.text.TextUtils;

import app.AppContextHolder;
import app.util.LogUtil;
import app.user.UserManager;

import b.i.a.c_2;
import b.i.a.k.f_2;

import e.I;
import e.J;
import e.T;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {


    /**
     * Never throws on bad input. The map always holds the keys flag, message and data, and a key
     * missing from the JSON becomes "". If parsing fails, flag and data stay "" and message gets a
     * fixed error text, so callers can test flag alone.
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
            // The raw body is logged before falling back, since the failure leaves no other trace
            // of what the server sent.
            LogUtil.info("HttpUtils", result);
            e.printStackTrace();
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
    public static f_2<String> getWithAuth(String url) {
        // The token is attached only when non-empty, so a logged-out request carries no empty
        // Authorization value.
        String token = UserManager.getInstance().getToken();
        f_2 mRequest = c_2
                .f(url)
                .a(AppContextHolder.getInstance().requestTag)
                .a("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        if (!TextUtils.isEmpty(token))
            mRequest.a("Authorization", token);
        return mRequest;
    }

    public static f_2<String> get(String url) {
        f_2 mRequest = c_2
                .f(url)
                .a(AppContextHolder.getInstance().requestTag)
                .a("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        return mRequest;
    }

    public static b.i.a.k.a_2<String> getPlain(String url) {
        I.b("application/x-www-form-urlencoded; charset=utf-8");
        b.i.a.k.a_2 getRequest = c_2.a(url)
                .a(AppContextHolder.getInstance().requestTag);
        return getRequest;
    }

    /**
     * 普通POST
     * url 请求的url
     */
    public static f_2<String> postJson(String url, String json) {
        LogUtil.error("请求的url = " + url + "    Json", "json = " + json);
        T body = T.create(I.b("application/json; charset=utf-8"), json);
        f_2 mReuest = c_2.f(url)
                .a(AppContextHolder.getInstance().requestTag)
                .a(body);
        f_2 mRequest;
        // The token is read at call time and passed without an emptiness check, unlike
        // getWithAuth.
        mRequest =
                mReuest.a("token", getToken())
                        .a("timestamp", "" + new Date().getTime())
                        .a("timestamp", "" + new Date().getTime())
                        .a("deviceType", "ANDROID")
        ;
        return mRequest;
    }

    /**
     * 上传文件
     * url 请求的url
     */
    public static f_2<String> postFile(String url, File file) {
        J.a_2 builder = new J.a_2();
        builder.a(J.e_4);

        T fileBody = T.create(I.b("image/*"), file);
        builder.a("file", file.getName(), fileBody);
        f_2 mReuest = c_2.f(url)
                .a(AppContextHolder.getInstance().requestTag)
                .a(builder.a());
        f_2 mRequest;
        mRequest =
                mReuest.a("token", getToken())
                        .a("timestamp", "" + new Date().getTime())
                        .a("timestamp", "" + new Date().getTime())
                        .a("deviceType", "ANDROID");
        return mRequest;
    }

    public static f_2<String> postBody(String url, T requestBody) {
        String token = UserManager.getInstance().getToken();
        f_2 mRequest = c_2
                .f(url)
                .a(AppContextHolder.getInstance().requestTag);
        // A null body is skipped, so this can also send a request with no payload.
        if (requestBody != null)
            mRequest.a(requestBody);
        if (!TextUtils.isEmpty(token))
            mRequest.a("Authorization", token);
        return mRequest;
    }

    private static String getToken() {
        String token = UserManager.getInstance().getToken();
        return token;
    }

}
