package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public class PayInfo {
	/** Price of one item, in fen. */
	public int unitPrice;
	/**
	 * This is the item count. For example, 600 fen times 2 reaches the SDK as 12.0 yuan.
	 */
	public int defaultCount;
	public String itemName;
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
}
