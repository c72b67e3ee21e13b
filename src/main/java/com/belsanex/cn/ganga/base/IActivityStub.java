/*
 * SFOnlineHelper forwards its six activity lifecycle calls to one LehihiActivityStub. Of these
 * methods, only onNewIntent is given no Activity.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/** The channel adapter's side of the host activity's lifecycle. */
public interface IActivityStub {
	void applicationDestroy(Activity activity);

	void applicationInit(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onStop(Activity activity);
}
