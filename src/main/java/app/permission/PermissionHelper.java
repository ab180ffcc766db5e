/*
 * Wraps runtime permission checks and requests, and remembers the last request so a refusal dialog
 * can ask again. The instance overloads of requestPermissions store the permissions and request
 * code. handleResult narrows the stored list to the refused ones, and retry sends that list again
 * with the stored code.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions. handleResult reads a request's results: when one was
 * refused it shows a dialog whose confirm button asks again and whose cancel button closes it
 * (and every activity, when finishOnDismiss is set).
 */
public class PermissionHelper {
    /** The permission groups the callers ask for. */
    public PermissionGroups permissionGroups = new PermissionGroups();
    /**
     * Shared by the instance request methods, handleResult and retry; null until the first
     * instance request.
     */
    private String[] lastPermissions;
    private int lastRequestCode;

    /**
     * Returns the permissions not yet granted, in the order given, or an empty array when all are
     * granted.
     */
    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean hasPermissions(Activity activity, String[] permissions) {
        return getDeniedPermissions(activity, permissions).length == 0;
    }

    public void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        remember(permissions, requestCode);
        // Calls the static array overload with the array remember just stored.
        requestPermissions(activity, lastPermissions, requestCode);
    }

    public void requestPermissions(Fragment fragment, List<String> permissions, int requestCode) {
        remember(permissions, requestCode);
        // The result arrives at the fragment's onRequestPermissionsResult rather than the
        // activity's.
        fragment.requestPermissions(lastPermissions, requestCode);
    }

    private void remember(List<String> permissions, int requestCode) {
        lastPermissions = permissions.toArray(new String[0]);
        lastRequestCode = requestCode;
    }

    /**
     * True when every permission of the result was granted. An interrupted request (no results)
     * gives false with no dialog. Otherwise the dialog (title, message, cancel and confirm texts; a
     * null one gets a default) is shown and false returned.
     */
    public boolean handleResult(Activity activity, String[] permissions, int[] grantResults, String title,
                                String message, String cancelText, String confirmText, boolean finishOnDismiss) {
        List<String> denied = new ArrayList<>();
        // Indexes run over grantResults, and each result matches the permission at the same
        // position. For example, asking for camera and storage with only storage refused gives
        // denied = [storage].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            // Reached with nothing refused: true when results exist, false for an empty,
            // interrupted result.
            return grantResults.length > 0;
        }
        // Only the refused permissions are kept for retry, and lastRequestCode stays that of the
        // last request.
        lastPermissions = denied.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : "权限申请")
                .setMessage(message != null ? message : "需要获取权限,否则应用无法正常使用")
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new FinishClickListener(this, finishOnDismiss))
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "重新申请" : confirmText, new RetryClickListener(this, activity))
                .show();
        return false;
    }

    /** Asks again for the permissions refused last time. */
    void retry(Activity activity) {
        // Does nothing when no permissions are stored. It always asks through the activity, even
        // when the first request came from a fragment.
        if (lastPermissions != null && lastPermissions.length > 0) {
            requestPermissions(activity, lastPermissions, lastRequestCode);
        }
    }
}
