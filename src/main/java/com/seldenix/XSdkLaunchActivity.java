package com.seldenix;

import com.xduc.GameSplashActivity;

public class XSdkLaunchActivity extends GameSplashActivity {

	@Override
	public void onSplashStop() {}

	@Override
	public int getBackgroundColor() {
		// ARGB with alpha ff gives an opaque white splash background.
		return 0xffffffff;
	}

}
