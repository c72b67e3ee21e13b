package com.belsanex.cn.ganga.helper;

/**
 * This is held in InitListenerFactory until the adapter reports the init result.
 */
public interface SFOnlineInitListener {
	/** status is "success" or "fail". */
	void onResponse(String status, String message);
}
