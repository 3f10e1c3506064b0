package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application. Google Analytics can't be had here, so this stand-in
 * only logs each screen view with android.util.Log.
 */
public class AnalyticsApplication extends Application {

	private static AnalyticsApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static AnalyticsApplication getInstance() {
		return mInstance;
	}

	public void trackScreenView(String screenName) {
		Log.i("AnalyticsApplication", "Screen view: " + screenName);
	}
}
