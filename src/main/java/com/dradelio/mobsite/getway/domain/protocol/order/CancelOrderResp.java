package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 【买家取消订单】接口域，响应协议
 *
 */
public class CancelOrderResp extends BaseResp {
	/**
	 * 取消订单结果：失败
	 */
	public static final int CANCEL_RESULT_FAILED = 520;
}
