/*
 * Builds, once in a static initializer, a list of every permission in ZbPermission's calendar,
 * camera, contacts, location, microphone, phone, sensors, SMS and storage groups.
 * getHighPermissions then filters the permissions the app's manifest requests against that list.
 * The result is what LaunchActivity asks the user to grant at runtime.
 */
package com.seldenix.unity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

final class Permission {
    /**
     * Filled once at class load and only read afterwards; contains() scans this list for each
     * requested permission.
     */
    private static List<String> permissions = new ArrayList<>();

    static {
        for (String permission : com.unistrong.yang.zb_permission.Permission.CALENDAR) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.CAMERA) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.CONTACTS) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.LOCATION) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.MICROPHONE) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.PHONE) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.SENSORS) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.SMS) {
            permissions.add(permission);
        }
        for (String permission : com.unistrong.yang.zb_permission.Permission.STORAGE) {
            permissions.add(permission);
        }
    }

    //获取应用程序清单文件中声明的动态权限
    public static String[] getHighPermissions(Context context) {
        List<String> highPermissions = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions, which is null when the manifest requests
            // none, a case the check below handles.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                // The output keeps manifest order and holds only names found in the group list.
                for (String permission : requestedPermissions) {
                    if (permissions.contains(permission)) {
                        highPermissions.add(permission);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the exception is logged and the permissions gathered so far are
            // returned; an empty array makes LaunchActivity skip the request.
            e.printStackTrace();
        }
        return highPermissions.toArray(new String[highPermissions.size()]);
    }
}
