/*
 * Handles the agree-refund tap for pay type 20 rows, where no pay password is involved. It builds
 * a cancelable ConfirmDialog on the host fragment's activity that shows the refund amount in yuan.
 * Its left "退款" button is wired to AgreeRefundListener with the order and the dialog. Its right
 * "取消" button is wired to CloseSheetListener, so both can close the same dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.logistics.AgreeRefundListener;
import com.lanbedor.pnr.seller.logistics.CloseSheetListener;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

final class ConfirmRefundClickListener implements View.OnClickListener {
    
    final RefundOrderAdapter adapter;
    SellerRefundOrder order;
    
    ConfirmRefundClickListener(RefundOrderAdapter owner, SellerRefundOrder order) {
        this.adapter = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        RefundListFragment owner = adapter.host;
        SellerRefundOrder selctedOrder = order;
        final ConfirmDialog treeDialog = new ConfirmDialog(
            owner.getActivity());
        // The refund button is set bold and the cancel button normal, making the refund action the
        // prominent one.
        treeDialog.getLeftButton().setTypeface(
            Typeface.defaultFromStyle(Typeface.BOLD));
        treeDialog.getRightButton().setTypeface(
            Typeface.defaultFromStyle(Typeface.NORMAL));

        // The refund amount is in cents; appending "" turns it into the String that
        // AppUtils.centsToYuan takes.
        treeDialog
            .setCancelable(true)
            .setTitle("确认退款给买家吗？")
            .setMessage(
                "退款金额："
                    + AppUtils.centsToYuan(selctedOrder.getRefundAmount() + "")
                    + "元"
                    + "\n"
                    + "确认退款后退款金额将退还给买家")
            .setLeftText("退款").getLeftButton()
                .setOnClickListener(new AgreeRefundListener(owner, selctedOrder, treeDialog));
        treeDialog.setRightText("取消").getRightButton()
            .setOnClickListener(new CloseSheetListener(owner, treeDialog));
        // The dialog is displayed only after both buttons have their listeners.
        treeDialog.displayDialog();

    }
}
