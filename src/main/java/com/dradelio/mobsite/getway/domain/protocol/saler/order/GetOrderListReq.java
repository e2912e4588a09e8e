/*
 * Seller's paged order query that extends BaseListReq. It filters by a list of status codes, a
 * list of payment types, the buyer contact's name and phone, and one free-text key. Every filter
 * is nullable, and this class gives none of them a default.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;

/**
 * 商家获取订单列表
 * 
 * 
 */
public class GetOrderListReq extends BaseListReq {

	/**
	 * 订单状态 可选值有 10 创建 20 待付款 21 待询价 ,22 待报价, 23 待分销商确认报价 31 待付款 32 等待供货商发货 34 等待买方确认收货 35
	 * 同意售后 40 待结算 80 关闭交易 88 退货退款中 90 等待卖方收款 91 交易完成
	 */
	private List<Integer> orderStatus;

	/**
	 * 付款方式 可选值有 1 在线支付 2 线下支付 3 代发支付 4 赊购
	 */
	private List<Integer> payTypeList;

	/**
	 * 买方联系人姓名
	 */
	private String buyerName;

	/**
	 * 买方联系人手机
	 */
	private String buyerMobilePhone;

	/**
	 * 关键字搜索（订单号、订单金额、收货人地址）
	 */
	private String searchKey;

	public String getBuyerMobilePhone() {
		return buyerMobilePhone;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public List<Integer> getOrderStatus() {
		return orderStatus;
	}

	public List<Integer> getPayTypeList() {
		return payTypeList;
	}

	public String getSearchKey() {
		return searchKey;
	}

	/**
	 * The phone is kept as a plain string, and its format is not checked.
	 */
	public void setBuyerMobilePhone(String buyerMobilePhone) {
		this.buyerMobilePhone = buyerMobilePhone;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	/**
	 * Several codes can be sent together. For example, [32, 34] selects orders waiting on the
	 * supplier to ship and orders waiting on the buyer to confirm receipt.
	 */
	public void setOrderStatus(List<Integer> orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * For example, [1, 2] selects online and offline payments, and [4] selects credit purchases
	 * alone.
	 */
	public void setPayTypeList(List<Integer> payTypeList) {
		this.payTypeList = payTypeList;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
}
