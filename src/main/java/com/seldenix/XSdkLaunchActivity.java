/*
 * Splash activity with a white background, whose onSplashStop hook does nothing.
 */
package com.seldenix;

import android.graphics.Color;

import com.xduc.GameSplashActivity;

public class XSdkLaunchActivity extends GameSplashActivity {

	@Override
	public void onSplashStop() {}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

}
