/*
 * Stand-in for the AMap track SDK's lifecycle callback (a location tracking service that can't be
 * had here): hears how binding, tracking and gathering went, by status code.
 */
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStartTrackCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onStopTrackCallback(int status, String message);
}
