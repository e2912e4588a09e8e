package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Back button for the no-data blank view. It calls finish() on the result of getActivity().
 */
final class ListBackListener implements View.OnClickListener {
  final SellerOrderListFragment fragment;

  ListBackListener(SellerOrderListFragment orderListFragment) {
    this.fragment = orderListFragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }
}
