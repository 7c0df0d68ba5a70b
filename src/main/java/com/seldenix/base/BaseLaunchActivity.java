/*
 * Activity that calls the overridable onSplashStop hook right after super.onCreate, without
 * showing anything itself.
 */
package com.seldenix.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseLaunchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		onSplashStop();
	}
	
	public void onSplashStop() {}
	
}
