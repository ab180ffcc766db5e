/*
 * Stand-in for the AMap track SDK's number parsing (a location tracking service that can't be
 * had here): a missing or malformed number reads as 0.
 */
package com.amap.api.col.tl;

public class ValueParser {
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
