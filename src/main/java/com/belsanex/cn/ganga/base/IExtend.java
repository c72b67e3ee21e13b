/*
 * SFOnlineHelper passes role reports and key-value pairs straight to its one LehihiRoleDataExtend.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

/** The channel adapter's role reports. */
public interface IExtend {
	void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String serverId, String serverName);

	void setData(Context context, String dataType, Object dataContent);
}
