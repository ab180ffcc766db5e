/*
 * Stand-in for the AMap track SDK's accuracy filter (a location tracking service that can't be
 * had here): an accuracy is a whole number of metres above 0.
 */
package com.amap.api.track.internal.entity;

public class AccuracyType {
    public static boolean isValid(String accuracy) {
        if (accuracy == null || !accuracy.matches("\\d{1,9}")) {
            return false;
        }
        return Integer.parseInt(accuracy) > 0;
    }
}
