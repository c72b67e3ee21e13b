package com.belsanex.cn.ganga.lehihisy.stub;

import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

/** Holds the init listener that the helper hands over, for LehihiInitCallback. */
public final class InitListenerFactory {
	/**
	 * This is null until SFOnlineHelper.onCreate, and a later onCreate replaces it.
	 */
	private static SFOnlineInitListener initListener;

	public static SFOnlineInitListener getInitListener() {
		return initListener;
	}

	public static void setInitListener(SFOnlineInitListener listener) {
		initListener = listener;
	}
}
