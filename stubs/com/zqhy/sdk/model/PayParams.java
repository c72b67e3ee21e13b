// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
package com.zqhy.sdk.model;

public class PayParams {
	public String username;
	public String token;
	public String role_id;
	public String role_name;
	public String serverid;
	public String servername;
	/** In yuan. */
	public float amount;
	public String product_name;
	public String extendsinfo;
}
