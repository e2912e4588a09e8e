/*
 * Callback given to LogisticsShopAdapter to learn which shop's contact text was tapped.
 */
package com.lanbedor.pnr.seller.adapter;

import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

public interface ShopSelectListener {

    /**
     * 店铺被点击. 
     * @param bean 物流商。
     */
    void onShopSelected(final LogisticsShopItemBean bean);
}
