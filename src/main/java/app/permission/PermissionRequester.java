/*
 * Runs one permission request for a PermissionCallback. requestPermissions asks the system only
 * for permissions not yet held. The hosting activity must forward its result to
 * onRequestPermissionsResult, which reports all-granted or denied back to the same callback. The
 * callback's request code is what links a result to this requester.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionRequester {
    private PermissionCallback callback;

    public PermissionRequester(@NonNull PermissionCallback permissionInterface) {
        this.callback = permissionInterface;
    }

    public void requestPermissions(Activity activity) {
        // Only still-missing permissions are requested; if the helper returns null or an empty
        // array, onGranted runs at once with no system prompt.
        String[] deniedPermissions = PermissionHelper.getDeniedPermissions(activity, callback.getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionHelper.requestPermissions(activity, deniedPermissions, callback.getRequestCode());
        } else {
            callback.onGranted();
        }
    }


    /**
     * 权限结果处理
     **/
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Other request codes return false so the caller can route them elsewhere. An empty
        // grantResults (an interrupted request) counts as denied.
        if (requestCode == this.callback.getRequestCode()) {
            // Starts true only if at least one result arrived; the first PERMISSION_DENIED clears
            // it and ends the scan, so [GRANTED, DENIED] leads to onDenied.
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                //判断是否所有的权限都已经授予了
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            return true;
        }
        return false;
    }
}
