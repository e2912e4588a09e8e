/*
 * One popup option: a label such as receiver, order time or order amount, and whether that option
 * is currently selected.
 */
package com.lanbedor.mobsite.domain;

public class GoodOrderPopBean {
	private boolean isSelect;
	private String orderName;//收货人,下单时间,订单金额
	public String getOrderName() {
		return orderName;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
