/*
 * In AppJobsTest, a white SplashActivity starts MainActivity from onSplashStop and finishes.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Shows a plain screen in getBackgroundColor(), then calls onSplashStop() after a short delay. */
public abstract class SFOnlineSplashActivity extends Activity {
	/**
	 * AppJobsTest idles the looper for 2 s, which is longer than this delay.
	 */
	private static final long SPLASH_MILLIS = 1500;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View screen = new View(this);
		screen.setBackgroundColor(getBackgroundColor());
		setContentView(screen);
		// Nothing removes this callback, so onSplashStop still runs 1500 ms later even if the
		// activity has finished by then.
		new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, SPLASH_MILLIS);
	}
}
