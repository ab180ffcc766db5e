/*
 * Checks the track model classes. The query and request types turn constructor arguments into a
 * parameter map. The result types wrap BaseResponse.parseResponse output, take success from
 * errcode and fall back to defaults when fields are absent.
 */
package com.amap.api.track.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackModelTest {

    @Test
    public void queryBuildsOnlyTheParametersItHas() {
        // Only sid and tid are given here, so trid and accuracy must be absent keys, not keys with
        // empty values.
        Map<String, String> params = new TrackQuery(11, 22).getParams();
        assertEquals("11", params.get("sid"));
        assertEquals("22", params.get("tid"));
        assertFalse(params.containsKey("trid"));
        assertFalse(params.containsKey("accuracy"));

        // Argument position decides the key: 1000 lands in starttime, 2 in page and "30" in
        // accuracy, while gap and pagesize must stay absent for the values passed.
        Map<String, String> history = new TrackHistoryQuery(11, 22, 1000, 2000, 0, 0, 40, 0, 2, 1000, "30")
                .getParams();
        assertEquals("1000", history.get("starttime"));
        assertFalse(history.containsKey("gap"));
        assertEquals("2", history.get("page"));
        assertFalse(history.containsKey("pagesize"));
        assertEquals("30", history.get("accuracy"));
    }

    @Test
    public void renameSendsTheNewName() {
        Map<String, String> params = new UpdateTrackNameRequest(11, 22, "morning").getParams();
        assertEquals("22", params.get("tid"));
        assertEquals("morning", params.get("trname"));
    }

    @Test
    public void responsesSucceedOnlyOn10000AndReadMissingFieldsAsEmpty() {
        AddTrackResult added = new AddTrackResult(BaseResponse.parseResponse(
                "{\"errcode\":10000,\"errmsg\":\"OK\",\"data\":{\"tid\":42}}"));
        assertTrue(added.isSuccess());
        assertEquals(42, added.getTid());

        TrackIdResult noResults = new TrackIdResult(BaseResponse.parseResponse(
                "{\"errcode\":10000,\"errmsg\":\"OK\",\"data\":{}}"));
        // An empty data object reads back tid -1, which isValid treats as not valid.
        assertEquals(-1, noResults.getTid());
        assertFalse(noResults.isValid());

        // With no errcode the result fails with code 3003, and a string data field yields count 0
        // and an empty track list rather than an exception.
        TracksResult failed = new TracksResult(BaseResponse.parseResponse("{\"data\":\"x\"}"));
        assertFalse(failed.isSuccess());
        assertEquals(3003, failed.getErrorCode());
        assertEquals(0, failed.getCount());
        assertTrue(failed.getTracks().isEmpty());
    }
}
