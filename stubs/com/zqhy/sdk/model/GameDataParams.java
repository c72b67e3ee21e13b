// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
package com.zqhy.sdk.model;

public class GameDataParams {
	public String username;
	public String token;
	public Long role_id;
	public String role_name;
	public Integer serverid;
	public String servername;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setRole_id(long role_id) {
		this.role_id = role_id;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public void setServerid(int serverid) {
		this.serverid = serverid;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}
}
