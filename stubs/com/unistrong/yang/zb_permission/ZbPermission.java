/*
 * Stand-in for the zb_permission library, which no registry here serves: a small working
 * replacement with the members that the project calls. It checks and requests permissions
 * through the Activity and routes the answer back to the callback.
 */
package com.unistrong.yang.zb_permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class ZbPermission {

    private static final Map<Integer, ZbPermissionCallback> pending = new HashMap<>();

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private ZbPermission(Activity activity) {
        this.activity = activity;
    }

    public static ZbPermission with(Activity activity) {
        return new ZbPermission(activity);
    }

    public ZbPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ZbPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Succeeds at once when every permission is granted already; otherwise asks the Activity and
     * answers when its result comes back through onRequestPermissionsResult.
     */
    public void request(ZbPermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionSuccess(requestCode);
            return;
        }
        pending.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ZbPermissionCallback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty result means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionSuccess(requestCode);
        } else {
            callback.permissionFail(requestCode);
        }
    }

    public interface ZbPermissionCallback {
        void permissionSuccess(int requestCode);

        void permissionFail(int requestCode);
    }
}
