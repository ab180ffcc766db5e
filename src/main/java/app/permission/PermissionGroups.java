/*
 * Named sets of Android runtime-permission strings to pass to the permission request flow. Every
 * method builds and returns a new array, so a caller may change the result without affecting later
 * calls. The methods keep no state, so any instance returns the same sets.
 */
package app.permission;

import android.Manifest;

public class PermissionGroups {




    public String[] readPhoneStatePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }


    public String[] callPhonePermissions() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    public String[] readContactsPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    /**
     * 相机、读写存储和定位
     */
    public String[] fullPermissions() {
        // This is cameraStoragePermissions plus ACCESS_FINE_LOCATION, in the same order.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }


    /**
     * 相机和读取存储
     */
    public String[] cameraStoragePermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }


    public String[] cameraPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    /**
     * 读取,写入存储
     */
    public String[] storagePermissions() {
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * 地址位置，电话，存储
     */
    public String[] locationPhonePermissions() {
        // Here phone covers both CALL_PHONE and READ_PHONE_STATE, while storage is write access
        // only, with no READ_EXTERNAL_STORAGE.
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
