/*
 * Checks the refund field after every edit and shows a toast when the text is not a valid amount
 * or exceeds what may be refunded. It runs no check in the before and on-change callbacks.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanbedor.mobsite.util.AppUtils;

import java.math.BigDecimal;

/**
 * 输入框文本变化监听类,用来确认退款金额是否合理
 */
final class RefundAmountWatcher implements TextWatcher {
    final ApplyRefundActivity activity;

    RefundAmountWatcher(final ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final String refundAmount = editable.toString();

        if (!ApplyRefundActivity.isValidAmount(refundAmount)) {
            AppUtils.showToast("请输入正确的数字,最多2位小数");
        }
        else {
            // activity.amount is in hundredths of the unit typed into the field, which is why the
            // entry is scaled by 100 below.
            final BigDecimal amount = new BigDecimal(activity.amount);
            final BigDecimal refundAmountVal =
                    new BigDecimal(editable.toString());

            // compareTo returns 1 only when the scaled entry is larger. With amount 1050, typing
            // "10.51" gives 1051 and warns, while "10.50" gives 1050, compares as 0 and passes.
            if (refundAmountVal.multiply(new BigDecimal(100)).compareTo(amount) == BigDecimal.ONE
                    .intValue()) {
                AppUtils.showToast("退款金额不能大于应付金额");
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence text, final int start, final int count,
            final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start, final int before,
            final int count) {

    }

}
