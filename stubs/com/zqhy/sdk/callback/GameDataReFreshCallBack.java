// Stand-in for the channel SDK (com.zqhy.sdk), which no registry serves.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {
	void reFreshOk();
	void reFreshFailure(String errorMsg);
}
