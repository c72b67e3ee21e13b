/*
 * Kept by LehihiConfig; AppJobsTest expects the ids here exactly as given, even when they are not
 * digits.
 */
package com.belsanex.cn.ganga.lehihisy.config;

public class RoleData {
	public String roleId;
	public String roleName;
	public String serverId;
	public String serverName;
}
