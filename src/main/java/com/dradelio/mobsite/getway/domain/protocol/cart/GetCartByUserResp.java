/*
 * Returns the user's cart: a total in fen, valid items grouped by store, and invalid items as a
 * flat list with their count. The count and the list are separate fields that are set
 * independently. Nothing here keeps invalidProductNum equal to the list size.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;

import java.util.List;

/**
 * 查询个人名下购物车response
 *
 */
public class GetCartByUserResp extends BaseResp {
    /**
     * 合计金额（单位分）
     */
    private Long totalPrice;
    /**
     * 门店商品信息列表
     */
    private List<CartShopInfo> cartShopInfo;
    /**
     * 失效商品数量
     */
    private Integer invalidProductNum;
    /**
     * 失效商品列表
     */
    private List<CartProduct> invalidProduct;


    public List<CartShopInfo> getCartShopInfo() {
        return cartShopInfo;
    }

    public List<CartProduct> getInvalidProduct() {
        return invalidProduct;
    }

    public Integer getInvalidProductNum() {
        return invalidProductNum;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setCartShopInfo(List<CartShopInfo> cartShopInfo) {
        this.cartShopInfo = cartShopInfo;
    }

    public void setInvalidProduct(List<CartProduct> invalidProduct) {
        this.invalidProduct = invalidProduct;
    }

    /**
     * Set this together with setInvalidProduct; a caller that sets only the list leaves the count
     * null.
     */
    public void setInvalidProductNum(Integer invalidProductNum) {
        this.invalidProductNum = invalidProductNum;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
