/*
 * Builds on ShopNewIntroduction by adding two product lists, recommended and best-selling, and by
 * keeping its own mobile number for the shop.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;

import java.util.List;

@SuppressWarnings({ "serial" })
public class ShopSaleDetail extends ShopNewIntroduction {
	
	private List<GoodsSuper> recommendProducts;

    /**
     * 商家公示手机号码 <br/>
     */
    private String mobile;
	/** 热销商品列表 */
	private List<GoodsSuper> bestSalesProducts;
	
	public List<GoodsSuper> getBestSalesProducts() {
		return bestSalesProducts;
	}
	
	// Both this getter and setMobile use this class's private field, so the number set on a
	// ShopSaleDetail is stored here and not in whatever ShopIntroduction stores.
	@Override
	public String getMobile()
	{
		return mobile;
	}	
	
	public List<GoodsSuper> getRecommendProducts() {
		return recommendProducts;
	}
	
	public void setBestSalesProducts(List<GoodsSuper> bestSalesProducts) {
		this.bestSalesProducts = bestSalesProducts;
	}

	@Override
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	
	// The list reference is stored as given, so later changes the caller makes to that list show
	// up in this object.
	public void setRecommendProducts(List<GoodsSuper> recommendProduct) {
		this.recommendProducts = recommendProduct;
	}
}
