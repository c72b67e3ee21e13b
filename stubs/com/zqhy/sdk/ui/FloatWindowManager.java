// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
// It only keeps whether the float window is shown; there is no real window.
package com.zqhy.sdk.ui;

import android.content.Context;

public final class FloatWindowManager {
	private static FloatWindowManager instance;
	private boolean shown;

	public static synchronized FloatWindowManager getInstance(Context context) {
		if (instance == null) {
			instance = new FloatWindowManager();
		}
		return instance;
	}

	public boolean isShown() {
		return shown;
	}

	public void showFloat() {
		shown = true;
	}

	public void hideFloat() {
		shown = false;
	}

	public void destroyFloat() {
		shown = false;
		instance = null;
	}
}
