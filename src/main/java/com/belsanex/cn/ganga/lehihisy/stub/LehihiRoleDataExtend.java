/*
 * Saves reported role details in LehihiConfig, where LehihiCharger later reads them for payments.
 * It also pushes them to the SDK along with the session username and token. setData is the generic
 * entry point: it parses JSON with the keys roleId, roleName, roleLevel, zoneId and zoneName, then
 * calls setRoleData.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.lehihisy.config.LehihiConfig;
import com.belsanex.cn.ganga.lehihisy.config.RoleData;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class LehihiRoleDataExtend implements IExtend{

	public void setRoleData(Context context, final String roleId,
			String roleName, String roleLevel, String serverId,
			String serverName) {
		RoleData roleData = new RoleData();
		roleData.roleId=roleId;
        roleData.roleName=roleName;
        roleData.serverId=serverId;
        roleData.serverName=serverName;
        // Saved before the SDK call, so later payments use this role whatever the refresh result.
        LehihiConfig.setRoleData(roleData);
			   
			        // roleLevel is accepted but is neither stored nor sent.
			        GameDataParams params = new GameDataParams();
			        // 设置用户名username，来自登录成功后的onSuccess回调
			        params.setUsername(LehihiSession.username);
			        // 设置token，来自登录成功后的onSuccess回调
			        params.setToken(LehihiSession.token);
			        // 设置角色id 
			        if(isNumeric(roleId))
			            params.setRole_id(Long.valueOf(roleId));
			        // 设置角色名
			        params.setRole_name(roleName);
			        // 设置区服id
			        if(isNumeric(serverId))
			            params.setServerid(Integer.valueOf(serverId));
			        // 设置区服名
			        params.setServername(serverName);

			        // The cast requires an Activity Context; the result only reaches
			        // LehihiRoleDataCallback's logging.
			        LehihiGameSDKApi.getInstance().reFreshGameData((Activity)context, params, new LehihiRoleDataCallback(this));

					
	}
	
	/** Reports the role in the JSON that the app sends through setRoleData, whatever the type. */
	@Override
	public void setData(Context context, String dataType, Object dataContent) {
		try {
			JSONObject info = new JSONObject(String.valueOf(dataContent));
			// optString gives an empty string for a missing key, so an absent field reaches
			// setRoleData as "". Only text that is not a JSON object ends in the catch.
			setRoleData(context, info.optString("roleId"), info.optString("roleName"),
					info.optString("roleLevel"), info.optString("zoneId"), info.optString("zoneName"));
		} catch (JSONException e) {
			Log.e("lehihisy", dataType + ": " + e.getMessage());
		}
	}
	
	/**
	 * The whole string must be one or more ASCII digits, so "1001" passes while "", "-5" and "s1"
	 * fail. A digit string longer than Long or Integer can hold still matches, and then fails when
	 * it is parsed.
	 */
	private static boolean isNumeric(String str) {
	    return Pattern.compile("[0-9]+").matcher(str).matches();
	}
}
