package com.belsanex.cn.ganga.lehihisy.stub;

import com.zqhy.sdk.callback.PayCallBack;

/** Hands the SDK's pay result to the pay listener, or a failure to the charger. */
final class LehihiPayCallback implements PayCallBack {
	private final LehihiCharger charger;

	LehihiPayCallback(LehihiCharger charger) {
		this.charger = charger;
	}

	@Override
	public void onPaySuccess(String result) {
		// charger.payInfo and its payCallback must be set before the SDK answers.
		charger.payInfo.payCallback.onSuccess(result);
	}

	@Override
	public void onPayFailure(String message) {
		// The SDK gives no exception, so null goes with its message.
		charger.afterFailed(message, null);
	}
}
