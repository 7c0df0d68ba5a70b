/*
 * A lazily created shared instance that keeps only the activity last passed to init;
 * AppHost.newProcess clears its static field between tests.
 */
package com.fy.utils.system;

import android.app.Activity;

public class Clipboard {
    private static Clipboard ins = null;
    private Activity activity = null;

    public static Clipboard getInstance() {
        if (ins == null) {
            ins = new Clipboard();
        }

        return ins;
    }

    private Clipboard() {

    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
