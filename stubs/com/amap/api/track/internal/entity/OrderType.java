/*
 * Stand-in for the AMap track SDK's point order setting (a location tracking service that can't
 * be had here): 1 asks for the newest point first; anything else for the oldest first.
 */
package com.amap.api.track.internal.entity;

public class OrderType {
    public static String toParam(int order) {
        return order == 1 ? "desc" : "asc";
    }
}
