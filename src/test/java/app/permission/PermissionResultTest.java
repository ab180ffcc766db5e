/*
 * Checks that a permission result with no entries grants nothing. PermissionRequester must call
 * onDenied and never onGranted, and PermissionHelper.handleResult must return false.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {

    @Test
    public void anInterruptedRequestWithNoResultsGrantsNothing() {
        List<String> heard = new ArrayList<>();
        PermissionRequester requester = new PermissionRequester(new PermissionCallback() {
            @Override
            public String[] getPermissions() {
                return new String[] {"android.permission.CAMERA"};
            }

            @Override
            public int getRequestCode() {
                return 700;
            }

            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied() {
                heard.add("denied");
            }
        });
        // Empty arrays stand for a request that ended without answers. Code 700 matches
        // getRequestCode, so the requester handles this result.
        requester.onRequestPermissionsResult(700, new String[0], new int[0]);
        assertEquals(List.of("denied"), heard);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With empty result arrays, handleResult returns false whatever its remaining arguments
        // are.
        assertFalse(new PermissionHelper().handleResult(activity, new String[0], new int[0], null, null, "", null, false));
    }
}
