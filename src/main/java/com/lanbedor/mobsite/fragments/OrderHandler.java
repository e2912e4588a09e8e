/*
 * Receives row actions from the order list adapter and handles them on the UI thread. Each message
 * carries an Order in obj, which becomes the fragment's selectedOrder. The what values 1 and 2
 * open a confirm dialog wired to ConfirmReceiptListener and CancelDialogListener, and 3 opens the
 * comment screen.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.OrderGoodsCommentActivity;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;

final class OrderHandler extends Handler {
    final OrderListFragment owner;

    OrderHandler(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Set before the switch because ConfirmReceiptListener reads selectedOrder later, when the
        // confirm button is tapped.
        owner.selectedOrder = (Order) msg.obj;
        switch (msg.what) {

            case 1:
            case 2:
                final CommonDialog confirm_dialog = new CommonDialog(owner.getActivity());
                confirm_dialog.setTitle("提示");

                // Self-pickup orders ask the user to confirm the pickup is done; every other
                // delivery type asks them to confirm the goods arrived.
                if(owner.selectedOrder.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                    confirm_dialog.setCenteredMessage("请你确认已经完成提货后点确认，避免钱货两空");
                } else {
                    confirm_dialog.setCenteredMessage("请你确认收到货后再点击确认，避免钱货两空");
                }

                confirm_dialog.setLeftButtonText("放弃");
                confirm_dialog.setRightButtonText("确定");
                confirm_dialog.getRightButton().setOnClickListener(new ConfirmReceiptListener(owner,confirm_dialog));
                confirm_dialog.getLeftButton().setOnClickListener(new CancelDialogListener(owner,confirm_dialog));
                confirm_dialog.show();
                break;

            case 3:
                Intent intent = new Intent(owner.getActivity(), OrderGoodsCommentActivity.class);
                // The whole order is passed as a fastjson string under the json extra.
                intent.putExtra("json", JSON.toJSONString(owner.selectedOrder));
                owner.getActivity().startActivity(intent);
                break;
        }
    }
}
