/*
 * Stand-in for the channel SDK's Application class: a plain Application.
 */
package com.xduc;

import android.app.Application;

public class GameApplication extends Application {
}
