/*
 * Toggles a shop header by calling the adapter's static setShopEditing with the opposite of the
 * current expanded flag, plus the shop id and header position. For example, a shop whose expanded
 * flag is false is passed true.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;

final class ShopGoodsCheckListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final CartShopItem shopItem;
    final CartShopInfo shopInfo;
    final int position;

    ShopGoodsCheckListener(CartListAdapter adapter, CartShopItem shopItem,
                           CartShopInfo shopInfo, int position){
        this.adapter = adapter;
        this.shopItem = shopItem;
        this.shopInfo = shopInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v){
        CartListAdapter.setShopEditing(adapter, !shopItem.expanded, shopInfo.getId(), position);
    }
}
