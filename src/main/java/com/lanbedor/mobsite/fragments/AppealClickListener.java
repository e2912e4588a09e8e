/*
 * Opens the refund appeal screen from the refund detail page. On click it builds an Intent with
 * the fragment's activity as context, puts the refund id from the detail it was built with under
 * the "refunder_id" extra, and has the fragment start DrawbackAppealActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.DrawbackAppealActivity;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrderDetail;

/**
 * 申诉
 *
 */
final class AppealClickListener
    implements android.view.View.OnClickListener
{
    final HelpPurchaseDrawbackDetailFragment fragment;
    final RefundOrderDetail detail;

    AppealClickListener(HelpPurchaseDrawbackDetailFragment refundDetailFragment, RefundOrderDetail refundOrderDetail)
    {
        fragment = refundDetailFragment;
        detail = refundOrderDetail;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(fragment.activity, DrawbackAppealActivity.class);
        intent.putExtra("refunder_id", detail.getRefundId());
        fragment.startActivity(intent);
    }
}
