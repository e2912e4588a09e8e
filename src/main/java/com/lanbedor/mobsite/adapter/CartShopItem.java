/*
 * Holds a shop header row of the cart list: its shop info, its goods total, and its checked and
 * expanded state.
 */
package com.lanbedor.mobsite.adapter;

import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;

/**
 * 购物车店铺item
 */
final class CartShopItem {
    // 店铺信息
    CartShopInfo shopInfo;
    // 店铺金额总和
    Long total = Long.valueOf(0);
    int count = 0;
    // 选中状态
    boolean checked;
    // 商品列表打开关闭状态
    boolean expanded = false;

    /**
     * A negative total is stored as zero, so -20 becomes 0.
     */
    public final void setTotal(Long newPrice) {
        if (newPrice < 0) {
            this.total = Long.valueOf(0);
        } else {
            this.total = newPrice;
        }
    }
}
