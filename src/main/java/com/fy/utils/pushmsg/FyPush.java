/*
 * A lazily created shared instance that keeps only the activity last passed to init;
 * AppHost.newProcess clears its static field between tests.
 */
package com.fy.utils.pushmsg;

import android.app.Activity;

public class FyPush {
    private static FyPush ins = null;
    private Activity activity = null;

    public static FyPush getInstance() {
        if (ins == null) {
            ins = new FyPush();
        }

        return ins;
    }

    private FyPush() {

    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
