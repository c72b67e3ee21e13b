package com.belsanex.cn.ganga.lehihisy.stub;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/** The signed-in player, as the SDK's login gave it, and the app's login listener. */
public final class LehihiSession {
	public static String username;
	public static String token;
	/**
	 * This is true from login success until logout.
	 */
	public static boolean showFloatWindow;
	public static SFOnlineLoginListener loginListener;
}
