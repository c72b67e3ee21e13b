/*
 * onOderNo gets the order id made on the device, and LehihiPayCallback passes the SDK's result to
 * onSuccess.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String result);

	void onFailed(String error);

	void onOderNo(String orderNo);
}
