/*
 * Handles the add-to-cart button. In wholesale mode a logged-out user with a quantity entered is
 * sent to LoginActivity under request code 2001. A logged-in user cannot add the seller's own
 * goods and otherwise gets addCartImmediately(false). Outside wholesale mode the click goes
 * straight to addToCart.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.PrefsUtil;

final class AddToCartClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    AddToCartClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.wholesaleMode) {
            // A logged-out user with an empty quantity only sees the prompt; no login screen is
            // started.
            if (!PrefsUtil.getBoolean("login")) {
                // 当点击确定按钮，但数量为空，提示“选择数量”
                if (TextUtils.isEmpty(activity.countEdit.getText())) {
                    ToastUtil.show(activity, activity.getString(R.string.str_need_input_amount_tip), 2000);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, 2001);
                }
            } else {
                // The stored user_id string is parsed to a Long and compared by value with
                // sellerId, so a seller viewing their own product is stopped with a toast.
                Long userId = Long.valueOf(PrefsUtil.getString("user_id"));

                if (activity.sellerId.longValue() == userId.longValue()) {
                    ToastUtil.show(activity, activity.getString(R.string.goods_detail_buy_self_not_allowed), 2000);
                    return;
                }

                activity.addCartImmediately(false);
            }
        } else {
            activity.addToCart();
        }
    }

}
