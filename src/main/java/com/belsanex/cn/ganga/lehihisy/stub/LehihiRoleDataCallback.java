/*
 * Only logs the result of the SDK's game-data refresh, including the error message on failure;
 * nothing else acts on either outcome.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.util.Log;

import com.zqhy.sdk.callback.GameDataReFreshCallBack;

final class LehihiRoleDataCallback implements GameDataReFreshCallBack {
	LehihiRoleDataCallback(LehihiRoleDataExtend owner) {
	}

	@Override
	public void reFreshOk() {
		Log.e("lehihisy", "reFreshOk");
	}

	@Override
	public void reFreshFailure(String errorMsg) {
		Log.e("lehihisy", "reFreshFailure：" + errorMsg);
	}
}
