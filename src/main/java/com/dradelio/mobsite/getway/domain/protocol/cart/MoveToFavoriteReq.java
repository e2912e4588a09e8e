/*
 * Request to move cart entries to favorites. It carries a favorite category id, a goods id and the
 * list of cart ids.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 移入收藏夹request
 *
 */
public class MoveToFavoriteReq extends BaseReq {
    /**
     * 收藏类型
     */
    private long categoryId;
    /**
     * 商品id
     */
    private long goodsId;
    /**
     * 购物车id列表
     */
    private List<Long> cartIds;


	public List<Long> getCartIds() {
		return cartIds;
	}

	/**
	 * categoryId and goodsId are primitive longs, so an unset value reads as 0, not null, unlike
	 * the boxed fields in the other requests.
	 */
	public long getCategoryId() {
		return categoryId;
	}

	public long getGoodsId() {
		return goodsId;
	}
	public void setCartIds(List<Long> cartIds) {
		this.cartIds = cartIds;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

   
    
}
