/*
 * Hosts the Unity player and offers public bridge methods that drive the XSdk singleton. Most of
 * them post the SDK call with runOnUiThread and return 0 at once, so the real outcome arrives
 * later through the listeners held by SdkCallback, not through the return value. onCreate wires
 * things in a fixed order: utilities, SDK activity, config, crash reporting, Unity view,
 * listeners, debug and orientation, SDK onCreate, initSdk, and last the static mActivity that
 * LaunchActivity checks. Lifecycle, result, configuration and input events are forwarded to the
 * Unity player and to XSdk.
 */
package com.seldenix.unity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.fy.utils.FyUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.seldenix.XSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Assigned in onCreate after the Unity view is set; holds the listeners registered with XSdk
     * and answers isInited and isLogined.
     */
    private SdkCallback sdkCallback;
    protected UnityPlayer mUnityPlayer;

    public MainActivity() {
    }

    public String getVersion() {
        return XSdk.getInstance().getVersion();
    }

    public String getSdkVersion() {
        return XSdk.getInstance().getSdkVersion();
    }

    /**
     * Returns 0 before the posted call has run; whether init succeeded is reported to the init
     * listener.
     */
    public int initSdk(final String jsonParamsStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "init sdk");
                XSdk.getInstance().initSdk();
            }
        });
        return 0;
    }

    public int login() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "doLogin");
                XSdk.getInstance().login();
            }
        });
        return 0;
    }

    /**
     * Runs on the caller's thread, unlike login and logout, and returns the SDK's answer directly.
     */
    public boolean hasLogout() {
        return XSdk.getInstance().hasLogout();
    }

    public int logout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "doLogout");
                XSdk.getInstance().logout();
            }
        });
        return 0;
    }

    public int reportData(final String jsonParamsStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing happens on the UI thread, after the caller already got 0, so malformed
                // JSON is only logged there and the SDK is not called.
                try {
                    JSONObject jsonParams = new JSONObject(jsonParamsStr);
                    Log.d(TAG, "dataReport: param=" + jsonParamsStr);
                    XSdk.getInstance().reportData(jsonParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    /**
     * Same pattern as reportData: parse on the UI thread, pass the JSONObject to XSdk.pay, and
     * leave the outcome to the pay listener.
     */
    public int pay(final String jsonParamsStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonParams = new JSONObject(jsonParamsStr);
                    Log.d(TAG, "doPay: param=" + jsonParamsStr);
                    XSdk.getInstance().pay(jsonParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    public int share(final String jsonParamsStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonParams = new JSONObject(jsonParamsStr);
                    Log.d(TAG, "share: param=" + jsonParamsStr);
                    XSdk.getInstance().share(jsonParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    /**
     * Posts XSdk.exit; the exit listener set in onCreate then reports a game exit, a confirmed
     * exit or a failure.
     */
    public int exit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "exit");
                XSdk.getInstance().exit();
            }
        });
        return 0;
    }

    /**
     * With hasRet true the SDK runs on the caller's thread so that its string can be returned;
     * with hasRet false the call is posted to the UI thread and null is returned. Example: with
     * hasRet true and valid JSON, the result is XSdk's string; with hasRet true and bad JSON, the
     * exception is logged and the method falls through to return null.
     */
    public String invokeByMethodName(final String method, final String jsonParamsStr, boolean hasRet) {
        Log.d(TAG, "invokeByMethodName: method=" + toSafeString(method) + ", jsonParamsStr=" + toSafeString(jsonParamsStr) + ", hasRet=" + hasRet);
        if (hasRet) {
            try {
                JSONObject jsonParams = new JSONObject(jsonParamsStr);
                return XSdk.getInstance().invokeByMethodName(method, jsonParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonParams = new JSONObject(jsonParamsStr);
                        XSdk.getInstance().invokeByMethodName(method, jsonParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return null;
    }

    public boolean isShowExitDialog() {
        return XSdk.getInstance().isShowExitDialog();
    }

    public String getChannelId() {
        return XSdk.getInstance().getChannelId();
    }

    public String getChannelName() {
        return XSdk.getInstance().getChannelName();
    }

    public int requestServers() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "requestServers");
                XSdk.getInstance().requestServers();
            }
        });
        return 0;
    }

    public int destoryGame() {
        return 0;
    }

    public int startGame() {
        return 0;
    }

    /**
     * Needs onCreate to have reached the listener setup, since sdkCallback is assigned there.
     */
    public boolean isInited() {
        return sdkCallback.isInited();
    }

    public boolean isLogined() {
        return sdkCallback.isLogined();
    }

    /**
     * Alias for login(); doLogout, dataReport and doPay below forward to their counterparts in the
     * same way.
     */
    public int doLogin() {
        return login();
    }

    public int doLogout() {
        return logout();
    }

    public int dataReport(final String jsonParamsStr) {
        return reportData(jsonParamsStr);
    }

    public int doPay(final String jsonParamsStr) {
        return pay(jsonParamsStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "mainActivity onCreate");

        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FyUtil.getInstance().init(this);
        // The SDK gets this activity before the config check, so it is set even when onCreate ends
        // early.
        XSdk.getInstance().setActivity(this);
        // A missing config ends onCreate here and closes the activity. No Unity player is
        // created, no listeners are set, the SDK is not initialised, and mActivity stays null.
        JSONObject cfg = AppCfg.load(this);
        if (cfg == null)
        {
            finish();
            return;
        }
        try {
            // A missing buglyId key also ends onCreate and closes the activity before the Unity
            // player is created.
            CrashReport.initCrashReport(getApplicationContext(), cfg.getString(AppCfg.buglyId), false);
        } catch (JSONException e) {
            Log.e(TAG, "get app cfg failed:");
            e.printStackTrace();
            finish();
            return;
        }
        // Set before the UnityPlayer view is created and attached.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Listeners are registered before XSdk.onCreate and initSdk, so the init result below has
        // an init listener to reach.
        sdkCallback = new SdkCallback();
        XSdk.getInstance()//设置初始化监听器
                .setInitListener(sdkCallback.initListener)
                //设置登录监听器
                .setLoginListener(sdkCallback.loginListener)
                //设置注销监听器
                .setLogoutListener(sdkCallback.logoutListener)
                //设置切换账号监听器
                .setSwitchAccountListener(sdkCallback.switchAccountListener)
                //设置支付监听器
                .setPayListener(sdkCallback.payListener)
                //设置分享回调监听
                .setShareListener(sdkCallback.shareListener)
                //设置服务器拉取
                .setRequestServersListener(sdkCallback.requestServersListener)
                //设置防沉迷回调监听
                .setAntiAddictionListener(sdkCallback.antiAddictionListener)
                .setInviteListener(sdkCallback.inviteListener)
                //设置退出回调监听
                .setExitListener(sdkCallback.exitListener);

        // Unlike a missing buglyId, a missing isDebug or screenOrientation key returns without
        // finish(): the Unity view stays up, but XSdk.onCreate and initSdk are skipped and
        // mActivity stays null.
        try {
            XSdk.getInstance().setDebug(cfg.getBoolean(AppCfg.isDebug));
            XSdk.getInstance().setScreenOrientation(cfg.getString(AppCfg.screenOrientation));
        } catch (JSONException e) {
            Log.e(TAG, "get app cfg failed:");
            e.printStackTrace();
            return;
        }
        XSdk.getInstance().onCreate();
        //初始化SDK
        Log.d(TAG, "init sdk: param");
        XSdk.getInstance().initSdk();
        // Assigned last, so LaunchActivity sees it only after a complete start.
        mActivity = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Any nonzero result counts as handled by XSdk, and the system handler is then skipped.
        int resultCode = XSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        //XSDK库不处理当前requestCode,再次调用系统方法处理requestCode
        if (resultCode == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        XSdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XSdk.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent() calls return it instead of the one that first
        // started the activity.
        this.setIntent(intent);
        XSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The null check covers runs where onCreate finished before it created the player.
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
        }
        super.onDestroy();
        XSdk.getInstance().onDestroy();
    }

    @Override
    protected void onPause() {
        // The Unity player is paused after the activity's own pause, and below it is resumed after
        // the activity's resume, each time before XSdk.
        super.onPause();
        mUnityPlayer.pause();
        XSdk.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        XSdk.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XSdk.getInstance().onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical level is logged; other levels get no action beyond the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            Log.d(TAG, "onTrimMemory, level == TRIM_MEMORY_RUNNING_CRITICAL");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        XSdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
        XSdk.getInstance().onWindowFocusChanged(hasFocus);

        // hideSystemUI is called again each time the window regains focus.
        if (hasFocus) {
            FyUtil.getInstance().hideSystemUI();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity here; other key events take the normal
        // path into onKeyDown and onKeyUp, which also inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    private String toSafeString(String str) {
        if (str != null) {
            return str;
        } else {
            return null;
        }
    }

    public static final String TAG = "XSDK_UNITY";
    /**
     * Static handle set at the end of a completed onCreate; LaunchActivity reads it so it does not
     * start a second game activity.
     */
    public static MainActivity mActivity;
}
