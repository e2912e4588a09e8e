/*
 * Paged query for out orders that filters by buyer and a time window. Unless a setter replaces
 * them, it starts with page 1, page size 20 and isOuted 2. It extends GuardOperateCommonReq and
 * not BaseListReq, so it declares its own paging fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

public class GetOutOrderListReq extends GuardOperateCommonReq {

	private Long buyerId;

	/**
	 * The bounds are Long values and may be null, and this class does not fix their unit.
	 */
	private Long timeBegin;

	private Long timeEnd;

	/**
	 * The field is boxed and starts at 2, so it stays 2 unless setIsOuted replaces it, possibly
	 * with null.
	 */
	private Integer isOuted = 2;

	/**
	 * page and pageSize are primitives and can never be null, so a caller that skips them gets
	 * page 1 with a size of 20.
	 */
	private int page = 1;

	private int pageSize = 20;

	public Long getBuyerId() {
		return buyerId;
	}

	public Integer getIsOuted() {
		return isOuted;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public Long getTimeBegin() {
		return timeBegin;
	}

	public Long getTimeEnd() {
		return timeEnd;
	}

	public void setBuyerId(Long buyerId) {
		this.buyerId = buyerId;
	}

	public void setIsOuted(Integer isOuted) {
		this.isOuted = isOuted;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTimeBegin(Long timeBegin) {
		this.timeBegin = timeBegin;
	}

	public void setTimeEnd(Long timeEnd) {
		this.timeEnd = timeEnd;
	}
}
