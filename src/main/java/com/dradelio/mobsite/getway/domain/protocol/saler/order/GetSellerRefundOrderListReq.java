/*
 * Request for a paged list of refund orders: paging comes from BaseListReq, and the four fields
 * here are optional filters, each null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetSellerRefundOrderListReq extends BaseListReq{
	
	private Long orderId;

	private Integer orderType;
	
	//0 全部 1 申请退款  2 提交退款  3 审核通过 4 审核驳回 5 退款失败  6退款成功
	private Integer reStatus;
	
	private Long sellerId;
	
	
	public Long getOrderId() {
		return orderId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public Integer getReStatus() {
		return reStatus;
	}

	
	public Long getSellerId() {
		return sellerId;
	}
	

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setReStatus(Integer reStatus) {
		this.reStatus = reStatus;
	}
	
	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

}
