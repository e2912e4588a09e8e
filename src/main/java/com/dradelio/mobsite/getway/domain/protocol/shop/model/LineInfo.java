/*
 * One logistics line of a shop. Its origin and destination are each given at province, city and
 * region level as an id plus a name, alongside line id, shop id, pin status, sort name, and create
 * and update times. The listing responses and ShopLogisticsDetail hold lists of it. Ids and names
 * are separate fields, so nothing here keeps a name matching its id, and the accessors store and
 * return values without checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class LineInfo {
	/**
	 * Timestamps are Long values; this class fixes no unit for them.
	 */
	private Long createDate; //创建时间
	private Integer fromCityId; //开始城市ID
	private String fromCityName; //开始城市名称
	/**
	 * Place ids here are Integer, while LogisticQuery holds the same kinds of ids as Long.
	 */
	private Integer fromProvId; //开始省份Id
	private String fromProvName; //开始省份名称
	private Integer fromRegionId; //开始县ID
	private String fromRegionName; //开始县名称
	/**
	 * The line id is Long, while shopId and the place ids are Integer.
	 */
	private Long id; //物流线路id
	/**
	 * The comment lists 0 for not pinned and 1 for pinned, but any other Integer or null can still
	 * be set.
	 */
	private Integer lineTop; //置顶状态 	["0:不置顶", "1:置顶"]
	private Integer shopId; //店铺Id
	/**
	 * Stored as given; no ordering is computed from it in this class.
	 */
	private String sortName; //排序名称
	public Integer toCityId; //到达城市ID
	private String toCityName; //到达城市名称
	public Integer toProvId; //到达省份Id
	private String toProvName; //到达省份名称
	public Integer toRegionId; //到达县ID
	private String toRegionName; //到达县名称
	private Long updateDate; //修改时间
	public Long getCreateDate() {
		return createDate;
	}
	public Integer getFromCityId() {
		return fromCityId;
	}
	public String getFromCityName() {
		return fromCityName;
	}
	public Integer getFromProvId() {
		return fromProvId;
	}
	public String getFromProvName() {
		return fromProvName;
	}
	public Integer getFromRegionId() {
		return fromRegionId;
	}
	public String getFromRegionName() {
		return fromRegionName;
	}
	public Long getId() {
		return id;
	}
	public Integer getLineTop() {
		return lineTop;
	}
	public Integer getShopId() {
		return shopId;
	}
	public String getSortName() {
		return sortName;
	}
	public Integer getToCityId() {
		return toCityId;
	}
	public String getToCityName() {
		return toCityName;
	}
	public Integer getToProvId() {
		return toProvId;
	}
	public String getToProvName() {
		return toProvName;
	}
	public Integer getToRegionId() {
		return toRegionId;
	}
	public String getToRegionName() {
		return toRegionName;
	}
	public Long getUpdateDate() {
		return updateDate;
	}
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	public void setFromCityId(Integer fromCityId) {
		this.fromCityId = fromCityId;
	}
	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}
	public void setFromProvId(Integer fromProvId) {
		this.fromProvId = fromProvId;
	}
	public void setFromProvName(String fromProvName) {
		this.fromProvName = fromProvName;
	}
	public void setFromRegionId(Integer fromRegionId) {
		this.fromRegionId = fromRegionId;
	}
	public void setFromRegionName(String fromRegionName) {
		this.fromRegionName = fromRegionName;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLineTop(Integer lineTop) {
		this.lineTop = lineTop;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSortName(String sortName) {
		this.sortName = sortName;
	}
	public void setToCityId(Integer toCityId) {
		this.toCityId = toCityId;
	}
	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}
	public void setToProvId(Integer toProvId) {
		this.toProvId = toProvId;
	}
	public void setToProvName(String toProvName) {
		this.toProvName = toProvName;
	}
	public void setToRegionId(Integer toRegionId) {
		this.toRegionId = toRegionId;
	}
	public void setToRegionName(String toRegionName) {
		this.toRegionName = toRegionName;
	}
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	
	
	
}
