/*
 * Click handler made per shop row that hands the row's bean to the adapter's ShopSelectListener,
 * reading the listener at click time and doing nothing when it is null.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

final class ShopClickListener implements View.OnClickListener {

    final LogisticsShopAdapter adapter;

    final LogisticsShopItemBean bean;

    ShopClickListener(final LogisticsShopAdapter adapter, final LogisticsShopItemBean bean) {
        super();
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onShopSelected(bean);
        }
    }
}
