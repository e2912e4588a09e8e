/*
 * Holds per-state order counts, one Integer per state, each stored and returned as is; no total is
 * computed and no count is checked against another.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class OrderSumRespBean extends BaseResponse {

	/**
	 * 备货中数量
	 */
	private Integer stockIngNum;

	/**
	 *待审核数量
	 */
	private Integer waitAuditNum;

	/**
	 *待付款数量
	 */
	private Integer waitPayNum;

	/**
	 *待自提数量
	 */
	private Integer waitPickedNum;

	/**
	 *待收货数量
	 */
	private Integer waitReceiveNum;

	/**
	 * 待退款数量
	 */
	private Integer waitRefundNum;

	/**
	 * Each count getter may return null when the response left that count out; assigning the
	 * result to an int throws a NullPointerException, so check for null first.
	 */
	public Integer getStockIngNum() {
		return stockIngNum;
	}

	public Integer getWaitAuditNum() {
		return waitAuditNum;
	}

	public Integer getWaitPayNum() {
		return waitPayNum;
	}

	public Integer getWaitPickedNum() {
		return waitPickedNum;
	}

	public Integer getWaitReceiveNum() {
		return waitReceiveNum;
	}

	public Integer getWaitRefundNum() {
		return waitRefundNum;
	}

	/**
	 * Setters accept null and negative values alike; nothing limits the range.
	 */
	public void setStockIngNum(Integer stockIngNum) {
		this.stockIngNum = stockIngNum;
	}

	public void setWaitAuditNum(Integer waitAuditNum) {
		this.waitAuditNum = waitAuditNum;
	}

	public void setWaitPayNum(Integer waitPayNum) {
		this.waitPayNum = waitPayNum;
	}

	public void setWaitPickedNum(Integer waitPickedNum) {
		this.waitPickedNum = waitPickedNum;
	}

	public void setWaitReceiveNum(Integer waitReceiveNum) {
		this.waitReceiveNum = waitReceiveNum;
	}

	public void setWaitRefundNum(Integer waitRefundNum) {
		this.waitRefundNum = waitRefundNum;
	}
}
