/*
 * Retry button for the seller list's failure blank view: it restores the list, hides the blank
 * view and reloads with the request dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ListRetryListener implements View.OnClickListener {
  final SellerOrderListFragment fragment;

  ListRetryListener(SellerOrderListFragment orderListFragment) {
    this.fragment = orderListFragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.listView.setVisibility(View.VISIBLE);
    fragment.blankView.setVisibility(View.GONE);
    fragment.loadOrders(true);
  }
}
