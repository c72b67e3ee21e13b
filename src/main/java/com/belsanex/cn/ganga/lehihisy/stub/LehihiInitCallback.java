/*
 * Receives the SDK's init result and logs it. It relays "success" or "fail", with an empty
 * message, to the listener from InitListenerFactory. This happens only when the listener class
 * loads through the stored Activity and a listener has been set.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.app.Activity;
import android.util.Log;

import com.zqhy.sdk.callback.InitCallBack;

final class LehihiInitCallback implements InitCallBack {
	private final Activity activity;
	private LehihiActivityStub stubOwner;

	LehihiInitCallback(LehihiActivityStub owner, Activity activity) {
		stubOwner = owner;
		this.activity = activity;
	}

	@Override
	public void onInitSuccess() {
		Log.e("lehihisy", "init success");
		if (LehihiActivityStub.isInitListenerPresent(activity)
				&& InitListenerFactory.getInitListener() != null) {
			InitListenerFactory.getInitListener().onResponse("success", "");
		}
	}

	@Override
	public void onInitFailure(String s) {
		Log.e("lehihisy", "init failed");
		if (LehihiActivityStub.isInitListenerPresent(activity)
				&& InitListenerFactory.getInitListener() != null) {
			InitListenerFactory.getInitListener().onResponse("fail", "");
		}
	}
}
