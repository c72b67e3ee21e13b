package com.belsanex.cn.ganga.lehihisy.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.lehihisy.config.LehihiConfig;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.ui.FloatWindowManager;

/**
 * Keeps the SDK's user and token in LehihiSession, shows the float window and tells the login
 * listener. Nothing more is done if no listener is set.
 */
public final class LehihiLoginCallback implements LoginCallBack {
	private static final String CHANNEL = "lehihisy";
	private final Activity activity;
	private final Object extra;

	public LehihiLoginCallback(Activity activity, Object extra) {
		this.activity = activity;
		this.extra = extra;
	}

	@Override
	public void onLoginSuccess(String username, String token) {
		// The session is filled before the listener runs, so the listener can read the username
		// and token.
		LehihiSession.username = username;
		LehihiSession.token = token;
		LehihiSession.showFloatWindow = true;
		FloatWindowManager.getInstance(activity).showFloat();
		// On first use, getAppInfo reads lehihisy.properties and throws if it cannot be read.
		if (LehihiSession.loginListener != null)
			LehihiSession.loginListener.onLoginSuccess(new SFOnlineUser(
					LehihiConfig.getAppInfo().appId, CHANNEL, username, token), extra);
	}

	@Override
	public void onLoginFailure(String message) {
		// A failure leaves the session and the float window as they were.
		if (LehihiSession.loginListener != null)
			LehihiSession.loginListener.onLoginFailed(message, extra);
	}
}
