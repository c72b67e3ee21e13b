package com.belsanex.cn.ganga.base;

/** What runs once an order is made, or could not be. */
public interface DoAfter {
	/**
	 * order.orderId is already filled when Charger.createOrder calls this.
	 */
	void afterSuccess(SFOrder order);

	void afterFailed(String msg, Exception e);
}
