/*
 * Holds the filters for a paged message list: category, message type, producing area and keyword,
 * along with a sort field, a sort direction and the requested page. Every field starts as null and
 * is passed on unchecked.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetMsgListReq extends BaseReq {
	private Long categoryId;
	/**
	 * The page number has no default or lower bound here; a null or non-positive value reaches
	 * whatever reads the request.
	 */
	private Integer currPage;
	/**
	 * No set of allowed message types is defined here.
	 */
	private Integer msgType;
	/**
	 * 产地
	 */
	private Long producingAreaId;
	/**
	 * 关键字
	 */
	private String keyWord;
	/**
	 * 排序字段
	 */
	private String sortField;
	/**
	 * 排序方式
	 */
	private String sortType;
	public Long getCategoryId() {
		return categoryId;
	}
	public Integer getCurrPage() {
		return currPage;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public Integer getMsgType() {
		return msgType;
	}
	public Long getProducingAreaId() {
		return producingAreaId;
	}
	/**
	 * The sort field and the sort type are free strings, so the list of names accepted for each is
	 * decided by the code that reads them.
	 */
	public String getSortField() {
		return sortField;
	}
	public String getSortType() {
		return sortType;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setCurrPage(Integer currPage) {
		this.currPage = currPage;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}
	public void setProducingAreaId(Long producingAreaId) {
		this.producingAreaId = producingAreaId;
	}
	public void setSortField(String sortField) {
		this.sortField = sortField;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	

}
