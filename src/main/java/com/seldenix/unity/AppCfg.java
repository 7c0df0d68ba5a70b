/*
 * Loads the JSON config asset at PATH once and keeps it in a static field, so later calls return
 * the same object without reading the asset again; the three key constants name the fields
 * MainActivity reads from it.
 */
package com.seldenix.unity;

import android.app.Activity;
import android.util.Log;

import com.fy.utils.common.AssetLoader;

import org.json.JSONObject;

public class AppCfg {

    private static JSONObject cfg;

    public static final String PATH = "fy_app.cfg";

    public static final String buglyId = "buglyId";
    public static final String isDebug = "isDebug";
    public static final String screenOrientation = "screenOrientation";

    public static JSONObject load(Activity activity) {
        // A failed load leaves cfg null, so the next call tries the asset again.
        if (cfg == null) {
            AssetLoader.getInstance().init(activity);
            cfg = AssetLoader.getInstance().load(PATH);
            if (cfg == null) {
                Log.e("XSDK_UNITY", "load app cfg failed! "+PATH);
            }
            else {
                Log.d("XSDK_UNITY", "load app cfg succ! "+PATH+":"+cfg.toString());
            }
        }
        return cfg;
    }

}
