package com.belsanex.cn.ganga.lehihisy.config;

/** The channel's app id (digits) and app key. */
public final class AppInfo {
	public final String appId;
	public final String appKey;

	/**
	 * Only this package builds one. A key missing from the file gives null.
	 */
	AppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}
}
