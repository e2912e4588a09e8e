/*
 * Retry button for the agent list's failure blank view: it shows the list again, hides the blank
 * view and reloads with the request dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class AgentRetryListener implements View.OnClickListener {
  final AgentOrderListFragment fragment;

  AgentRetryListener(AgentOrderListFragment agentOrderListFragment) {
    this.fragment = agentOrderListFragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.listView.setVisibility(View.VISIBLE);
    fragment.blankView.setVisibility(View.GONE);
    fragment.loadOrders(true);
  }
}
