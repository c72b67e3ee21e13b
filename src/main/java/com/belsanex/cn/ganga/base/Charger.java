package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger {
	public abstract void pay(Context context, PayInfo payInfo);

	public abstract void charge(Context context, PayInfo payInfo);

	/**
	 * There is no order server: the order is made on the device, with a new unique id, handed to
	 * the pay listener and then to doAfter.
	 */
	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder();
		// Dashes are removed, so the 36-character UUID text becomes 32 hex digits.
		order.orderId = UUID.randomUUID().toString().replace("-", "");
		// doAfter still runs when no pay listener is set.
		if (payInfo.payCallback != null) {
			payInfo.payCallback.onOderNo(order.orderId);
		}
		doAfter.afterSuccess(order);
	}
}
