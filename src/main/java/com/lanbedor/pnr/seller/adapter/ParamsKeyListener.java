/*
 * Restricts typing to the ten digits and reports a plain number input type, so the soft keyboard
 * opens its numeric pad.
 */
package com.lanbedor.pnr.seller.adapter;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 起批量和库存输入: 只允许数字
 */
final class ParamsKeyListener extends NumberKeyListener {

    final GoodsDetailAdapter adapter;

    ParamsKeyListener(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final char[] getAcceptedChars() {
        // No minus sign or decimal point is accepted, so only non-negative whole numbers can be
        // entered.
        return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

}
