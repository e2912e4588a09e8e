/*
 * Paged response for the buy-on-other shop search over BaseListResp. It carries the matched shops
 * as BuyOnOtherIntroduction entries, plus a category list and city and market trees.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

import java.util.List;

public class SearchBuyOnOtherShopResp extends BaseListResp {
	/**
	 * categories has no access modifier, so other classes in this package can read and write it
	 * directly, bypassing the setter.
	 */
	List<Category> categories;
	 private List<BaseTree> cities;
	    private List<BaseTree> markets;
	    private List<BuyOnOtherIntroduction> shops;
	public List<Category> getCategories() {
		return categories;
	}
	public List<BaseTree> getCities() {
		return cities;
	}
	public List<BaseTree> getMarkets() {
		return markets;
	}
	public List<BuyOnOtherIntroduction> getShops() {
		return shops;
	}
	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
	public void setCities(List<BaseTree> cities) {
		this.cities = cities;
	}
	public void setMarkets(List<BaseTree> markets) {
		this.markets = markets;
	}
	public void setShops(List<BuyOnOtherIntroduction> shops) {
		this.shops = shops;
	}

}
