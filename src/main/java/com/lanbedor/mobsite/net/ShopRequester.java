/*
 * Sends shop requests for a shop page: the introduction, and adding or removing the shop from
 * favourites. Each method returns silently when the network check fails. Otherwise it posts JSON
 * through ApiClient with shopPageActivity as context and a handler holding this requester, and
 * that handler reads the same field when the reply arrives.
 */
package com.lanbedor.mobsite.net;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.dradelio.mobsite.getway.domain.protocol.detail.AddFavoriteShopReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.RemoveFavoriteShopReq;

/**
 * 店铺相关请求
 */
public final class ShopRequester extends ActivityPresenter {
	/**
	 * Only the ShopPageActivity constructor sets this field. With the BaseActivity constructor it
	 * stays null, and the handlers then skip direct page delivery.
	 */
	public ShopPageActivity shopPageActivity;
	public final void getShopIntroduction(Long id, String domain) {
		if (!isNetworkAvailable()) {
			return;
		}
		GetShopIntroductionReq req = new GetShopIntroductionReq();
		// An id of null or 0 is left unset. For example, getShopIntroduction(0L, "x") sends only
		// the domain.
		if (id != null && id.longValue() != 0) {
			req.setId(id);
		}
		if (domain != null) {
			req.setDomain(domain);
		}
		ApiClient.postJson(shopPageActivity, "/mobsiteApp/shop/getShopIntroduction.do", req, 
				new ShopIntroductionHandler(this));
	}
	public final void addFavorite(long shopId) {
		if (!isNetworkAvailable()) {
			return;
		}
		AddFavoriteShopReq req = new AddFavoriteShopReq();
		req.setShopId(shopId);
		ApiClient.postJson(
				shopPageActivity, "/mobsiteApp/shop/addShopFavorite.do", 
				req, new AddFavoriteHandler(this) 
		); 
	}
	public final void removeFavorite(long shopId) {
		if (!isNetworkAvailable()) {
			return;
		}
		RemoveFavoriteShopReq req = new RemoveFavoriteShopReq();
		req.setShopId(shopId);
		ApiClient.postJson(
				shopPageActivity, "/mobsiteApp/shop/removeShopFavorite.do", 
				req, new RemoveFavoriteHandler(this) 
		);
	}
	
	public ShopRequester(BaseActivity activity) {
		super(activity);
	}
    public ShopRequester(ShopPageActivity  shopPageActivity){
    	     // No base activity is passed here; responses reach the page only through shopPageActivity.
    	     super(null);
    	     this.shopPageActivity=shopPageActivity;
    }
}
