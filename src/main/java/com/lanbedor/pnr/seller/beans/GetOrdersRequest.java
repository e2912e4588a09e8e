/*
 * Request bean for querying a seller's orders one page at a time. It can filter by order status
 * list, payment type list, return status, a single order id and a general search key. The buyer
 * phone and buyer name fields are deprecated, yet they are still stored and can still be read and
 * set through their accessors.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

/**
 * Title:订单列表查询<br>
 */
public class GetOrdersRequest extends BaseRequest {

	@Deprecated
	private String buyerMobilePhone;// 买家手机
	@Deprecated
	private String buyerName;// 买家姓名

	/**
	 * The role codes for opUserRole are not defined here, and as a primitive int it defaults to 0.
	 */
	private int opUserRole;
	/**
	 * orderId is a nullable Long, so it stays null when unset. The primitive page, return status
	 * and seller id fields instead default to 0.
	 */
	private Long orderId;// 订单id

	private List<String> orderStatus;// 订单状态

	private int pageNum;// 当前页码

	private List<String> payTypeList;// 付款状态

	private int reStatus;// 退货状态

	private String searchKey;//通用检索

	private long sellerId;// 卖家id

	@Deprecated
	public String getBuyerMobilePhone() {
		return buyerMobilePhone;
	}

	@Deprecated
	public String getBuyerName() {
		return buyerName;
	}

	public int getOpUserRole() {
		return opUserRole;
	}

	public Long getOrderId() {
		return orderId;
	}

	public List<String> getOrderStatus() {
		return orderStatus;
	}

	public int getPageNum() {
		return pageNum;
	}

	public List<String> getPayTypeList() {
		return payTypeList;
	}

	public int getReStatus() {
		return reStatus;
	}

	public String getSearchKey() {
		return searchKey;
	}

	public long getSellerId() {
		return sellerId;
	}

	@Deprecated
	public void setBuyerMobilePhone(String buyerMobilePhone) {
		this.buyerMobilePhone = buyerMobilePhone;
	}

	@Deprecated
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setOpUserRole(int opUserRole) {
		this.opUserRole = opUserRole;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderStatus(List<String> orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPayTypeList(List<String> payTypeList) {
		this.payTypeList = payTypeList;
	}

	public void setReStatus(int reStatus) {
		this.reStatus = reStatus;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public void setSellerId(long sellerId) {
		this.sellerId = sellerId;
	}
}
