/*
 * A lazily created shared instance that keeps only the activity last passed to init;
 * AppHost.newProcess clears its static field between tests.
 */
package com.fy.utils.system;

import android.app.Activity;

public class SystemInfo {
    private static SystemInfo ins = null;
    private Activity activity = null;

    public static SystemInfo getInstance() {
        if (ins == null) {
            ins = new SystemInfo();
        }

        return ins;
    }

    private SystemInfo() {

    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
