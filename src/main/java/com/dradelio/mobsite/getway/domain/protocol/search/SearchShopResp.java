package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;

import java.util.List;

/**
 * Extends BaseResp, not BaseListResp, so the page count travels in its own maxPage field.
 */
public class SearchShopResp extends BaseResp {
	/**
	 * Boxed, so null when never set, not 0.
	 */
	private Integer maxPage;
	private List<ShopIntroduction> shops;

	/**
	 * @return the maxPage
	 */
	public Integer getMaxPage() {
		return maxPage;
	}

	/**
	 * @return the shops
	 */
	public List<ShopIntroduction> getShops() {
		return shops;
	}

	/**
	 * @param maxPage
	 *            the maxPage to set
	 */
	public void setMaxPage(Integer maxPage) {
		this.maxPage = maxPage;
	}

	/**
	 * @param shops
	 *            the shops to set
	 */
	public void setShops(List<ShopIntroduction> shops) {
		this.shops = shops;
	}

}
