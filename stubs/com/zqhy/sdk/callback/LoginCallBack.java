// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
package com.zqhy.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String username, String token);
	void onLoginFailure(String message);
}
