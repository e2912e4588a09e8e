/*
 * Seller order summary made of six Long counts by stage: awaiting payment, audit, shipment,
 * receipt, refund and stocking. Each count is boxed, so a stage that is never set reads null, not
 * 0.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 卖家获取订单摘要信息
 * 
 */
public class GetSellerOrderSumInfoResp extends BaseResp {

	/**
	 * 待付款数量
	 */
	private Long waitPayNum;

	/**
	 * 待审核数量（待分销商确认报价）
	 */
	private Long waitAuditNum;
	
	/**
	 * 待发货数量
	 */
	private Long waitPickedNum;

	/**
	 * 待收货数量
	 */
	private Long waitReceiveNum;

	/**
	 * 待退款（待卖方付款数量）
	 */
	private Long waitRefundNum;

	/**
	 * 备货中数量
	 */
	private Long stockIngNum;

	public Long getStockIngNum() {
		return stockIngNum;
	}

	/**
	 * This count matches the stage that GetOrderListReq lists as status 23, awaiting the
	 * distributor's quote confirmation.
	 */
	public Long getWaitAuditNum() {
		return waitAuditNum;
	}

	/**
	 * GetOrderListReq documents two pending-payment status codes, 20 and 31.
	 */
	public Long getWaitPayNum() {
		return waitPayNum;
	}

	public Long getWaitPickedNum() {
		return waitPickedNum;
	}

	/**
	 * This count relates to the stage that GetOrderListReq lists as 34, waiting for the buyer to
	 * confirm receipt.
	 */
	public Long getWaitReceiveNum() {
		return waitReceiveNum;
	}

	public Long getWaitRefundNum() {
		return waitRefundNum;
	}

	/**
	 * The setters store values without checks, so negative counts are not rejected.
	 */
	public void setStockIngNum(Long stockIngNum) {
		this.stockIngNum = stockIngNum;
	}

	public void setWaitAuditNum(Long waitAuditNum) {
		this.waitAuditNum = waitAuditNum;
	}

	public void setWaitPayNum(Long waitPayNum) {
		this.waitPayNum = waitPayNum;
	}

	public void setWaitPickedNum(Long waitPickedNum) {
		this.waitPickedNum = waitPickedNum;
	}

	public void setWaitReceiveNum(Long waitReceiveNum) {
		this.waitReceiveNum = waitReceiveNum;
	}

	public void setWaitRefundNum(Long waitRefundNum) {
		this.waitRefundNum = waitRefundNum;
	}
}
