/*
 * Joins the cookies of an OkHttp response into one header-style string and stores it as the
 * session id in the user's cached entity. saveCookie chains extractCookies and saveSession. The
 * data is written back only when the stored value changed. It also shows error toasts, falling
 * back through a message chain.
 */
package app.http.download;

import android.text.TextUtils;

import app.util.SystemMessages;
import app.util.ToastUtil;
import app.user.UserManager;
import app.user.cache.entity.CacheEntity;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.Response;

import java.util.List;

public class CookieUtils {


    /**
     * 弹出错误信息
     * @param mes
     * @param code
     * @param showStr
     */
    public static void showError(String mes , int code, String showStr){
        // Order of choice: the given message, then the system message for code, then showStr.
        if (TextUtils.isEmpty(mes)){
            String codeString= SystemMessages.getSystemMessage(code );
            ToastUtil.show(TextUtils.isEmpty(codeString)?showStr:codeString);
        }else {
            ToastUtil.show(mes);
        }
    }


    public static boolean saveCookie(Response rsp) {
      String cookie = CookieUtils.extractCookies(rsp);
       return saveSession(cookie);
    }

    public static boolean saveSession(String cookie){
        boolean saved = false;
        // An empty cookie string changes nothing and returns false.
        if(!TextUtils.isEmpty(cookie)){
            String jsessionID = null;
            UserManager userManager  = UserManager.getInstance();
            CacheEntity cacheData = userManager.getCacheData(null);
            if(cacheData!=null){
                jsessionID = cacheData.getSessionId();
            }
            if(TextUtils.isEmpty(jsessionID)){
                cacheData.setSessionId(cookie);
                saved = true;
            }else {
                // An identical cookie skips the write, so the cache is persisted only on a real
                // change.
                if(!cookie.equals(jsessionID)){
                    cacheData.setSessionId(cookie);
                    saved = true;
                }
            }
            if(saved) userManager.saveCacheData(cacheData ,null , null);
        }
        return saved;
    }

    public static String extractCookies( Response rsp) {
        Headers headers = rsp.headers();
        //解析response 中的cookies
        List<Cookie> cookies = Cookie.parseAll(rsp.request().url(), headers);
        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0)
                cookieHeader.append("; ");
            Cookie cookie = cookies.get(i);
            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieHeader.toString().trim();
    }

}
