/*
 * Process-wide singleton that binds the utility modules to one Activity. init stores the activity
 * and initialises the asset loader, system info and clipboard. It then reads a JSON config asset
 * whose boolean flags decide whether the downloader and push modules start. The parsed config is
 * kept for later lookups such as DownLoader.download.
 */
package com.fy.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.fy.utils.apkdownloader.DownLoader;
import com.fy.utils.common.AssetLoader;
import com.fy.utils.pushmsg.FyPush;
import com.fy.utils.system.Clipboard;
import com.fy.utils.system.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FyUtil {
    public static final String TAG = "FyUtil";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FyUtil ins = null;
    private Activity activity = null;
    private JSONObject appcfg = null;

    public static FyUtil getInstance() {
        if (ins == null) {
            ins = new FyUtil();
        }

        return ins;
    }

    private FyUtil() {

    }

    /**
     * AssetLoader is initialised before load is called because load reads assets through the
     * activity stored here.
     */
    public void init(Activity activity) {
        this.activity = activity;

        // init modules
        AssetLoader.getInstance().init(activity);
        SystemInfo.getInstance().init(activity);
        Clipboard.getInstance().init(activity);

        // init optional modules by app cfg
        try {
            // load returns null when the asset can't be opened or parsed; no optional module
            // starts then.
            this.appcfg = AssetLoader.getInstance().load(AppCfg.PATH);
            if (this.appcfg == null) {
                Log.d(TAG, "load app cfg failed: " + AppCfg.PATH);
                return;
            }
            // getBoolean throws JSONException when a key is missing or not a boolean. A config
            // without hasDownloader therefore skips the push check too, so both flags must be
            // present.
            if (this.appcfg.getBoolean(AppCfg.HAS_DOWNLOADER)) {
                DownLoader.getInstance().init(activity);
            }
            if (this.appcfg.getBoolean(AppCfg.HAS_MSGPUSH)) {
                FyPush.getInstance().init(activity);
            }
        } catch (JSONException e) {
            Log.d(TAG, "load app cfg failed: " + AppCfg.PATH);
            e.printStackTrace();
        }
    }

    public JSONObject getAppCfg() {
        return this.appcfg;
    }

    /**
     * Uses the activity from init, so calling this before init throws NullPointerException.
     */
    public void hideSystemUI() {
        Window window = this.activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public String getVersion() {
        return "1.0.1";
    }
}
