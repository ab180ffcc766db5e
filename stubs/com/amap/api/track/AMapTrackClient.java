/*
 * Stand-in for the AMap track SDK's client (a location tracking service that can't be had here):
 * keeps the track id points would go to; nothing is gathered or sent.
 */
package com.amap.api.track;

import android.content.Context;

public class AMapTrackClient {
    /** The status a successful stop of the track service reports. */
    public static final int TRACK_STOPPED = 2014;

    private long trackId;

    /**
     * The context is ignored here; the SDK's client uses it to reach its tracking service.
     */
    public AMapTrackClient(Context context) {
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /** Stops the track service: the track id is dropped and the listener told at once. */
    public void stopTrack(OnTrackLifecycleListener listener) {
        trackId = 0;
        if (listener != null) {
            listener.onStopTrackCallback(TRACK_STOPPED, "track service stopped");
        }
    }
}
