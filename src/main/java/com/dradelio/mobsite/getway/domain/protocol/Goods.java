/*
 * Extends the base goods data with category, favorite flag, business address, sale type, monthly
 * sales and shop info for listings. The flag and sale type fields hold the int codes declared as
 * constants here.
 */
package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 栏目管理，商品基础类
 *
 */
public class Goods extends GoodsSuper {
	/*
		收藏商品标识 1: 未收藏, 2: 已收藏
	 */
	public static final int FAVORITES_FLAG_NO = 1;
	/**
	 * Neither value is 0, so an unset or zero flag matches neither constant.
	 */
	public static final int FAVORITES_FLAG_YES = 2;
	/*
		交易方式 10：代采，20：代销，30：常规贸易，40：需求咨询
	 */
	public static final int FLAG_DILI = 10;
	/**
	 * Codes step by ten; saleType is a nullable Integer, so check for null before comparing with
	 * these ints.
	 */
	public static final int FLAG_AGENT_SALE = 20;
	public static final int FLAG_THIRD_PARTY = 30;
	public static final int FLAG_CONSULT = 40;
	/*
		商品所在分类id
	 */
	private Long categoryId;
	/*
		收藏商品标识 1: 未收藏, 2: 已收藏
	 */
	private Integer favoritesFlag;
	/*
		经营地址
	 */
	private String locationAddr;
	/*
		交易方式 10：代采，20：代销，30：常规贸易，40：需求咨询
	 */
	private Integer saleType;
	/*
		商品月销售量
	 */
	private Long salesNum;
	/*
		店铺信息
	 */
	private ShopIntroduction shopInfo;

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getFavoritesFlag() {
		return favoritesFlag;
	}

	public String getLocationAddr() {
		return locationAddr;
	}

	public Integer getSaleType() {
		return saleType;
	}

	public Long getSalesNum() {
		return salesNum;
	}

	/**
	 * Returns the nested shop object itself, so changes to it show in this Goods.
	 */
	public ShopIntroduction getShopInfo() {
		return shopInfo;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setFavoritesFlag(Integer favoritesFlag) {
		this.favoritesFlag = favoritesFlag;
	}

	public void setLocationAddr(String locationAddr) {
		this.locationAddr = locationAddr;
	}

	public void setSaleType(Integer saleType) {
		this.saleType = saleType;
	}

	public void setSalesNum(Long salesNum) {
		this.salesNum = salesNum;
	}

	public void setShopInfo(ShopIntroduction shopInfo) {
		this.shopInfo = shopInfo;
	}

}
