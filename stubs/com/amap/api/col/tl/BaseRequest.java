/*
 * Stand-in for the AMap track SDK's request base (a location tracking service that can't be had
 * here): what a request model tells the client, its type, HTTP method and parameters.
 */
package com.amap.api.col.tl;

import java.util.Map;

public abstract class BaseRequest {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    protected abstract int getRequestType();

    /** POST unless the request says otherwise. */
    public int getRequestMethod() {
        return METHOD_POST;
    }

    public abstract Map<String, String> getParams();
}
