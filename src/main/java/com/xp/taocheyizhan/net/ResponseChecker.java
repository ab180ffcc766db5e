/*
 * Detects the 10001 status on a JSON response and passes it to the app's registered
 * ResponseInterceptor when one exists.
 */
package com.xp.taocheyizhan.net;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

import app.AppContextHolder;
import base.lib.core.intercept.ResponseInterceptor;

public class ResponseChecker {

    /***
     * 验证返回的ResponceJsonEntity类型的对象synEntity
     *
     * @param synEntity 待验证的返回对象
     * @return 状态为 10001 时返回 10001，否则返回 -1
     */
    public static int handleStatus(ResponceJsonEntity synEntity) {
        // A null entity is handled like any status other than 10001 and yields -1.
        if (synEntity != null) {
            if (synEntity.status == 10001) {
                ResponseInterceptor interceptor = AppContextHolder.getInstance().getResponseInterceptor();
                // If no interceptor is registered, 10001 is still returned to the caller.
                if (interceptor != null) {
                    interceptor.intercept(synEntity, 10001);
                }
                return 10001;
            }
        }
        return -1;
    }
}
