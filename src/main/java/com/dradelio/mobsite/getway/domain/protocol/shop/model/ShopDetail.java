/*
 * Storefront shop detail extending ShopInfo with a favorites flag and two lists of GoodsSuper
 * entries, one recommended and one best-selling. Both lists are stored and returned by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;

import java.util.List;

public class ShopDetail extends ShopInfo {


// 收藏标识[0:未收藏，1:已收藏]
	private Integer favoritesFlag;
/**
 * 店铺推荐商品列表
 */
	private List<GoodsSuper> recommendProducts;
	/*
	 * 	热销商品列表
	 */
	private List<GoodsSuper> bestSalesProducts;
	public List<GoodsSuper> getBestSalesProducts() {
		return bestSalesProducts;
	}

	/**
	 * Returns the flag as set. Per the field comment, 0 means not favorited and 1 means favorited,
	 * and it can be null since it is an Integer.
	 */
	public Integer getFavoritesFlag() {
		return favoritesFlag;
	}

	public List<GoodsSuper> getRecommendProducts() {
		return recommendProducts;
	}

	public void setBestSalesProducts(List<GoodsSuper> bestSalesProducts) {
		this.bestSalesProducts = bestSalesProducts;
	}

	public void setFavoritesFlag(Integer favoritesFlag) {
		this.favoritesFlag = favoritesFlag;
	}

	public void setRecommendProducts(List<GoodsSuper> recommendProducts) {
		this.recommendProducts = recommendProducts;
	}

}
