/*
 * Stand-in for the Umeng share SDK's fallback values (a share and sign-in service that can't be
 * had here): what a failed lookup gives instead.
 */
package com.umeng.socialize.utils;

public class DefaultClass {
    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
