// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
package com.zqhy.sdk.callback;

public interface PayCallBack {
	void onPaySuccess(String result);
	void onPayFailure(String message);
}
