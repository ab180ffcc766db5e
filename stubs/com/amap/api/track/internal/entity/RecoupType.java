/*
 * Stand-in for the AMap track SDK's gap-filling setting (a location tracking service that can't
 * be had here): 1 fills gaps along roads for driving, 2 for walking; anything else fills none.
 */
package com.amap.api.track.internal.entity;

public class RecoupType {
    public static String toParam(int recoup) {
        switch (recoup) {
            case 1:
                return "driving";
            case 2:
                return "walking";
            default:
                return "none";
        }
    }
}
