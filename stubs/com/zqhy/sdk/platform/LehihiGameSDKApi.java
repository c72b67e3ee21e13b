// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
// Sign-in answers with a new user; billing answers unpaid unless a test has called setPaid(true).
package com.zqhy.sdk.platform;

import android.app.Activity;

import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;

import java.util.UUID;

public final class LehihiGameSDKApi {
	private static final LehihiGameSDKApi instance = new LehihiGameSDKApi();
	private ReLoginCallBack reLoginCallBack;
	private boolean paid;
	private int users;
	/** What the SDK was last handed, for tests. */
	public PayParams lastPayParams;
	public GameDataParams lastGameDataParams;

	public static LehihiGameSDKApi getInstance() {
		return instance;
	}

	public void init(Activity activity, int appId, String appKey, InitCallBack callBack) {
		if (appId <= 0 || appKey == null || appKey.isEmpty()) {
			callBack.onInitFailure("bad app id or key");
		} else {
			callBack.onInitSuccess();
		}
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBack = callBack;
	}

	/** The player switched account from the float window. */
	public void switchAccount() {
		reLoginCallBack.onReLogin();
	}

	public void login(Activity activity, LoginCallBack callBack) {
		callBack.onLoginSuccess("player" + ++users, UUID.randomUUID().toString());
	}

	/** For tests only: whether pay answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, PayParams params, PayCallBack callBack) {
		lastPayParams = params;
		if (paid) {
			callBack.onPaySuccess(params.extendsinfo);
		} else {
			callBack.onPayFailure("unpaid");
		}
	}

	public void reFreshGameData(Activity activity, GameDataParams params,
			GameDataReFreshCallBack callBack) {
		lastGameDataParams = params;
		if (params.username == null || params.token == null) {
			callBack.reFreshFailure("nobody is logged in");
		} else {
			callBack.reFreshOk();
		}
	}
}
