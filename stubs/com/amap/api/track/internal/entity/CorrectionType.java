/*
 * Stand-in for the AMap track SDK's correction setting (a location tracking service that can't be
 * had here): bit 1 asks for denoising, bit 2 for matching to roads; a negative value for neither.
 */
package com.amap.api.track.internal.entity;

public class CorrectionType {
    public static String toParam(int correction) {
        int c = Math.max(correction, 0);
        return "denoise=" + (c & 1) + ",mapmatch=" + ((c >> 1) & 1);
    }
}
