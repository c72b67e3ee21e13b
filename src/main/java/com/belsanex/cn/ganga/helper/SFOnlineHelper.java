/*
 * Each static call goes to one of three shared adapter instances, to LehihiSession's static fields
 * or to the SDK singleton. The login listener only reaches the app if setLoginListener has stored
 * it first, because LehihiLoginCallback and logout skip it while it is null. Login and logout both
 * change LehihiSession and the float window, so the session and the window's shown state change
 * together.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.lehihisy.stub.InitListenerFactory;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiActivityStub;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiCharger;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiLoginCallback;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiRoleDataExtend;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiSession;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

/** The app's one door to the channel: joins each call to the lehihisy adapter. */
public final class SFOnlineHelper {
	/**
	 * These adapters are made once, when the class loads, and every call shares them.
	 */
	private static final IActivityStub stub = new LehihiActivityStub();
	private static final Charger charger = new LehihiCharger();
	private static final IExtend extend = new LehihiRoleDataExtend();

	public static void onCreate(Activity activity, SFOnlineInitListener initListener) {
		// The listener is stored before stub.onCreate, so it is already in InitListenerFactory if
		// the init answer arrives during that call.
		InitListenerFactory.setInitListener(initListener);
		stub.onCreate(activity);
	}

	public static void onDestroy(Activity activity) {
		stub.onDestroy(activity);
	}

	public static void onPause(Activity activity) {
		stub.onPause(activity);
	}

	public static void onRestart(Activity activity) {
		stub.onRestart(activity);
	}

	public static void onResume(Activity activity) {
		stub.onResume(activity);
	}

	public static void onStop(Activity activity) {
		stub.onStop(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		// The listener is only stored here, and the activity argument is not read.
		LehihiSession.loginListener = listener;
	}

	public static void login(Activity activity, Object extra) {
		// Each login gets a new callback holding this activity and extra, so the answer goes back
		// with the extra of the call that asked. The stub SDK answers at once.
		LehihiGameSDKApi.getInstance().login(activity, new LehihiLoginCallback(activity, extra));
	}

	public static void logout(Activity activity, Object extra) {
		// The session is cleared before the listener is told, so onLogout sees no user or token.
		LehihiSession.username = null;
		LehihiSession.token = null;
		LehihiSession.showFloatWindow = false;
		// LehihiLoginCallback shows the window again on the next login success.
		FloatWindowManager.getInstance(activity).hideFloat();
		if (LehihiSession.loginListener != null) {
			LehihiSession.loginListener.onLogout(extra);
		}
	}

	/** unitPrice is in fen; callBackInfo and callBackUrl are not used by this channel. */
	public static void pay(Activity activity, int unitPrice, String itemName, int count,
			String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		// isCharge stays false here; in AppJobsTest it is LehihiCharger.charge that sets it. For
		// example, unitPrice 600 and count 2 reach the SDK as 12.0 yuan.
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = unitPrice;
		payInfo.itemName = itemName;
		payInfo.defaultCount = count;
		payInfo.payCallback = listener;
		// payCallback may be null, in which case Charger.createOrder skips onOderNo.
		charger.pay(activity, payInfo);
	}

	public static void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String serverId, String serverName) {
		extend.setRoleData(context, roleId, roleName, roleLevel, serverId, serverName);
	}

	public static void setData(Context context, String key, String value) {
		// The String value is passed to the adapter as an Object.
		extend.setData(context, key, value);
	}

	/** This channel has no exit screen of its own. */
	public static void exit(Activity activity, SFOnlineExitListener listener) {
		// The answer comes synchronously on the caller's thread, and listener is used without a
		// null check.
		listener.onNoExiterProvide();
	}
}
