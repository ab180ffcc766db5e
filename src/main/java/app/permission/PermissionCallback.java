package app.permission;

/**
 * Supplies the permissions and request code, then receives the grant-or-deny outcome.
 */
public interface PermissionCallback {

    String[] getPermissions();

    int getRequestCode();


    void onGranted();


    void onDenied();
}
