/*
 * Drives the singleton AmapTrackManager's listener callbacks by hand, with a real AMapTrackClient
 * and a track ID written straight into its fields. It checks that the start flags follow the
 * result codes and that reset() stops tracking and clears that state.
 */
package com.xp.taocheyizhan.f.track;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.track.AMapTrackClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmapTrackManagerTest {

    @Test
    public void startedTrackingIsStoppedAndForgottenOnReset() {
        AmapTrackManager manager = AmapTrackManager.getInstance();
        manager.trackClient = new AMapTrackClient(RuntimeEnvironment.getApplication());
        manager.trackId = 7;
        // Code 2008 must leave trackStarted false, which shows the flag depends on the code and
        // not just on the callback arriving.
        manager.listener.onStartTrackCallback(2008, "");
        assertFalse(manager.trackStarted);
        manager.listener.onStartTrackCallback(2007, "");
        manager.listener.onStartGatherCallback(2009, "");
        assertTrue(manager.trackStarted && manager.gatherStarted);

        // The manager is a singleton, so whatever reset() fails to clear would still be there for
        // any later test that uses it.
        manager.reset();
        assertFalse(manager.trackStarted || manager.gatherStarted);
        assertNull(manager.trackClient);
    }
}
