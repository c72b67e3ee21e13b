/*
 * Turns a PayInfo into an SDK payment. pay and charge differ only in the isCharge flag; both have
 * the base Charger create an order, with this object as the DoAfter hook. afterSuccess packs the
 * order id, the total, the session login and the stored role data into PayParams and opens the SDK
 * payment. afterFailed forwards the message to the caller's payCallback. The context and payInfo
 * fields carry state between these steps, so a new pay call replaces what an earlier one stored.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.lehihisy.config.LehihiConfig;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

import java.math.BigDecimal;

public final class LehihiCharger extends Charger implements DoAfter{
	 private Context context;
	 PayInfo payInfo;
	 
	 public void pay(Context context, PayInfo payInfo){
		 // Kept because submitPayment, which runs later from afterSuccess, needs both the Context
		 // and the item data.
		 this.context=context;
		 payInfo.isCharge=false;
		 this.payInfo=payInfo;
		 createOrder(context, payInfo,this,null);
		 
	 }
	 public void charge(Context context,PayInfo payInfo){
		 this.context=context;
		 payInfo.isCharge=true;
		 this.payInfo=payInfo;
		 createOrder(context, payInfo,this,null);
	 }
	
	 /**
	  * Reached through the DoAfter passed to createOrder once an order exists; its orderId is sent
	  * on to the SDK as extendsinfo.
	  */
	 public void afterSuccess(SFOrder order){
		submitPayment(order);
	 }
	 
	 public void afterFailed(String msg,Exception e){
		 // Without a payCallback the failure message is dropped.
		 if(payInfo.payCallback!=null){
			 payInfo.payCallback.onFailed(msg);
		 }
	 }
	 
	 
	 private void submitPayment(SFOrder order)
	    {
	        BigDecimal buyNum = new BigDecimal(payInfo.defaultCount);
	        BigDecimal price = new BigDecimal(payInfo.unitPrice);
	        // unitPrice is treated as fen and multiplied by the count, then converted to yuan for
	        // the SDK. For example, a unitPrice of "600" and a defaultCount of 2 give 1200 fen,
	        // sent as 12.0.
	        SFMoney amount = SFMoney.createFromRMBFen(price).multiply(buyNum);
	        float amountEx = amount.valueOfRMBYuan().floatValue();
	        
	        PayParams params = new PayParams();
            params.username = LehihiSession.username;
            //设置token  （来自登录成功后的onSuccess回调）
            params.token = LehihiSession.token;
            //设置角色id 
            params.role_id = LehihiConfig.getRoleData().roleId;
            //设置角色名
            params.role_name = LehihiConfig.getRoleData().roleName;
            //设置区服id
            params.serverid = LehihiConfig.getRoleData().serverId;
            //设置区服名
            params.servername = LehihiConfig.getRoleData().serverName;
            //设置付款金额,单位元
            params.amount = amountEx;
            //设置商品名称
            params.product_name = payInfo.itemName;
            //设置扩展信息，传入订单ID
            params.extendsinfo = order.orderId;
	      
			// The cast requires the Context given to pay or charge to be an Activity; any other
			// Context throws ClassCastException here.
			LehihiGameSDKApi.getInstance().pay((Activity)context, params, new LehihiPayCallback(this));
	    }

}
