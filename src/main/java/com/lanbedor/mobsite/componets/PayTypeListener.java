package com.lanbedor.mobsite.componets;

/**
 * 支付方式选择回调：1 在线支付，2 线下付款，3 赊账支付
 */
public interface PayTypeListener {

	void onPayTypeSelected(int payType);
}
