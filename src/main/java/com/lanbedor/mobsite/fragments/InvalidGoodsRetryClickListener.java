package com.lanbedor.mobsite.fragments;

import android.view.View;

/**
 * Retry on the no-network view reloads the cart through loadInvalidGoods.
 */
final class InvalidGoodsRetryClickListener implements View.OnClickListener {

    final InvalidGoodsFragment fragment;

    InvalidGoodsRetryClickListener(InvalidGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.loadInvalidGoods();
    }
}
