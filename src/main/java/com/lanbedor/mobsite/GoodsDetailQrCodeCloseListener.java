/*
 * Close button handler for the QR code dialog that cancels whatever activity.cartDialog holds when
 * the button is pressed, reached through the listener that opened it.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class GoodsDetailQrCodeCloseListener implements View.OnClickListener {

    final GoodsDetailQrCodeClickListener parent;

    GoodsDetailQrCodeCloseListener(GoodsDetailQrCodeClickListener goodsDetailQrCodeClickListener) {
        parent = goodsDetailQrCodeClickListener;
    }

    @Override
    public final void onClick(View view) {
        parent.activity.cartDialog.cancel();
    }
}
