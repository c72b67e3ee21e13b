/*
 * Handles the SDK's relogin request by sending a logout with the text "Logout" to the session's
 * login listener, if one is set.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.util.Log;

import com.zqhy.sdk.callback.ReLoginCallBack;

final class LehihiReLoginCallback implements ReLoginCallBack {
	LehihiReLoginCallback(LehihiActivityStub owner) {
	}

	@Override
	public void onReLogin() {
		Log.e("lehihisy", "onReLogin");
		if (LehihiSession.loginListener != null)
			LehihiSession.loginListener
					.onLogout("Logout");
	}
}
