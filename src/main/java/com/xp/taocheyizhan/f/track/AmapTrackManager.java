/*
 * Keeps one process-wide record of the track client, its track id and two started flags. Callers
 * read and write the public fields directly, and reset returns them all to their empty state.
 */
package com.xp.taocheyizhan.f.track;

import com.amap.api.track.AMapTrackClient;

/**
 * 鹰眼轨迹状态
 */
public class AmapTrackManager {
    private static AmapTrackManager instance;

    public AMapTrackClient trackClient;
    public long trackId;
    public boolean trackStarted;
    public boolean gatherStarted;

    final AmapTrackListener listener = new AmapTrackListener(this);

    private AmapTrackManager() {
    }

    public static synchronized AmapTrackManager getInstance() {
        if (instance == null) {
            instance = new AmapTrackManager();
        }
        return instance;
    }

    /**
     * Stops a started track service and forgets the client and its track, as on logout.
     */
    public void reset() {
        // stopTrack runs only when a client exists and was marked started, so a reset before any
        // start touches no service.
        if (trackClient != null && trackStarted) {
            trackClient.stopTrack(listener);
        }
        trackClient = null;
        trackId = 0;
        trackStarted = false;
        gatherStarted = false;
    }
}
