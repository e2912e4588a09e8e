package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Back button for the no-data blank view. It calls finish() on the result of getActivity().
 */
final class AgentBackListener implements View.OnClickListener {
  final AgentOrderListFragment fragment;

  AgentBackListener(AgentOrderListFragment agentOrderListFragment) {
    this.fragment = agentOrderListFragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }
}
