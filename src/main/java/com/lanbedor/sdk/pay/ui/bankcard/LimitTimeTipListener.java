/*
 * Opens a tip dialog, with an illustrating drawable, explaining that the expiry is printed below
 * the card number with the month first and the year second, when the expiry hint icon is tapped.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

import com.lanbedor.sdk.pay.PayDrawable;

final class LimitTimeTipListener implements View.OnClickListener {

    final FillCardInfoFragment owner;

    LimitTimeTipListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Shown through the owner's fragment manager with no tag, like the CVV tip.
        new TipDialogBuilder(owner.getHostActivity(), "信用卡有效期说明",
                "有效期是打印在信用卡正面卡号下方，标准格式为月份在前，年份在后的一串数字",
                PayDrawable.dilipay_sdk_tip_credit_limit_time
        ).build().show(owner.getFragmentManager(), null);
    }
}
