/*
 * AppInfo is loaded on the first call, under the class lock, and every later call returns that
 * same instance. RoleData is a plain shared reference with no lock, and setRoleData replaces it
 * whole.
 */
package com.belsanex.cn.ganga.lehihisy.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The channel's settings, read once from lehihisy.properties, and the last role reported. */
public final class LehihiConfig {
	private static AppInfo appInfo;
	private static RoleData roleData = new RoleData();

	public static synchronized AppInfo getAppInfo() {
		if (appInfo == null) {
			Properties settings = new Properties();
			try (InputStream in = LehihiConfig.class.getResourceAsStream("/lehihisy.properties")) {
				// A missing resource gives a null stream, and Properties.load then throws
				// NullPointerException, not the IllegalStateException below.
				settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("lehihisy.properties can't be read", e);
			}
			// A missing key gives a null field, and nothing here checks for it.
			appInfo = new AppInfo(settings.getProperty("appId"), settings.getProperty("appKey"));
		}
		return appInfo;
	}

	public static RoleData getRoleData() {
		return roleData;
	}

	public static void setRoleData(RoleData data) {
		roleData = data;
	}
}
