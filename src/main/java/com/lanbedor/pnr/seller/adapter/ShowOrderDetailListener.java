package com.lanbedor.pnr.seller.adapter;

import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.fragments.callback.TargetRequest;
import com.lanbedor.pnr.seller.logistics.CommentDialogFragment;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class ShowOrderDetailListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    ShowOrderDetailListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putLong(CommentDialogFragment.ORDER_ID_EXTRA_KEY, order.getId());
        fragment.setArguments(args);
        TargetRequest request = new TargetRequest(fragment);
        adapter.handleRequest(request);
    }
}
