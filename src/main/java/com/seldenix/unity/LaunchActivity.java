/*
 * Launch screen that starts MainActivity only after two events, which can arrive in either order:
 * the splash ends and the runtime permissions are granted. Each event sets its own flag and calls
 * startGameActivity, which proceeds only once both flags are true. The permissions requested are
 * the manifest entries that Permission keeps. If the target API is below 23, or none of them
 * apply, permission counts as granted at once.
 */
package com.seldenix.unity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unistrong.yang.zb_permission.ZbPermission;
import com.seldenix.XSdkLaunchActivity;

public class LaunchActivity extends XSdkLaunchActivity {

    private final int REQUEST_MYNEED = 50;

    private boolean splashStop = false;
    private boolean permissionSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("XSDK_UNITY", "LaunchActivity::onCreate!");
        super.onCreate(savedInstanceState);
        // MainActivity sets mActivity only at the end of a full onCreate, so a non-null value
        // means a game activity already runs, and this launch closes itself instead of starting
        // another.
        if (MainActivity.mActivity != null) {
            Log.d("XSDK_UNITY", "LaunchActivity::onCreate exist!");
            finish();
            return;
        }
        // Without the config asset, no permission path runs, permissionSuccess stays false, and
        // this launch never starts the game.
        if (AppCfg.load(this) == null)
        {
            return;
        }

        String[] permissions = Permission.getHighPermissions(this);
        Log.d("XSDK_UNITY", "current system api:"+Build.VERSION.SDK_INT);
        Log.d("XSDK_UNITY", "current targetVersion api:"+getApplicationInfo().targetSdkVersion);

        Log.d("XSDK_UNITY", "highPermissions.length:"+permissions.length);
        Log.d("XSDK_UNITY", "highPermissions:"+permissions.toString());
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            Log.d("XSDK_UNITY", "permission:"+permissions[i]);
        }
        //目标版本为安卓6.0或以上，且动态权限大于0
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && permissions.length != 0) {
            ZbPermission.with(this)
                    .addRequestCode(REQUEST_MYNEED)
                    .permissions(permissions)
                    .request(new ZbPermission.ZbPermissionCallback() {

                        @Override
                        public void permissionSuccess(int requestCode) {
                            Log.d("XSDK_UNITY", "permissionSuccess:"+requestCode);
                            LaunchActivity.this.onPermissionSuccess();
                        }

                        @Override
                        public void permissionFail(int requestCode) {
                            Log.d("XSDK_UNITY", "permissionFail:"+requestCode);
                            // After a refusal permissionSuccess stays false, so the game does not
                            // start from this launch.
                            Toast.makeText(LaunchActivity.this, "Authorization failed to play games:" + requestCode, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Log.d("XSDK_UNITY", "direct permiss success");
            onPermissionSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将权限请求结果交给ZbPermission处理
        ZbPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 当启动Splash关闭时回调
     */
    @Override
    public void onSplashStop() {
        splashStop = true;
        startGameActivity();
    }

    private void onPermissionSuccess() {
        permissionSuccess = true;
        startGameActivity();
    }

    private void startGameActivity() {
        // Example: the splash ends first, so splashStop is true while permissionSuccess is false
        // and nothing happens; the later permission callback calls this again, and then
        // MainActivity is started and this activity finishes.
        if (splashStop && permissionSuccess) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

}
