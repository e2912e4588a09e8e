/*
 * Opens a tip dialog, with an illustrating drawable, explaining the three-digit number on the back
 * of a credit card when the CVV hint icon is tapped.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

import com.lanbedor.sdk.pay.PayDrawable;

final class CvvTipListener implements View.OnClickListener {

    final FillCardInfoFragment owner;

    CvvTipListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is shown through the owner's fragment manager with no tag.
        new TipDialogBuilder(owner.getHostActivity(), "卡背面三位数说明",
                "卡背面三位数是打印在信用卡背面持卡人签名区一串数字的最后三位数",
                PayDrawable.dilipay_sdk_tip_credit_cvv
        ).build().show(owner.getFragmentManager(), null);
    }
}
