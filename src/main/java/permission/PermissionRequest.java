package permission;

import android.app.Activity;

/**
 * Asks for a set of runtime permissions on a screen and tells the callback whether all were granted.
 */
public class PermissionRequest {
    private String[] permissions = new String[0];

    public PermissionRequest(Activity activity) {
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void start(PermissionCallback callback) {
        PermissionUtils.request(granted -> {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }, permissions);
    }
}
