/*
 * Closes the host activity of an OnSaleFragment when clicked; LoadGoodsCallback and
 * UnshelveCallback attach it to the blank view's back button.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final OnSaleFragment fragment;

    BackClickListener(OnSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
