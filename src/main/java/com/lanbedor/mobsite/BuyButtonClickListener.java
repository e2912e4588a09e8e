/*
 * Handles the buy button of the purchase dialog, and acts only in wholesale mode. With no SKU
 * chosen it prompts and re-enables okButton. A logged-out user must first enter a quantity, then
 * pendingRefresh is set and LoginActivity starts under request code 1001. A logged-in user is kept
 * from buying their own goods, then either orders at once or goes to CreditStateInfoActivity,
 * depending on the credit states. The dialog is cancelled unless one of the early returns fired.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.PrefsUtil;

final class BuyButtonClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    BuyButtonClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Outside wholesale mode the click does nothing.
        if (activity.wholesaleMode) {
            if (activity.selectedSku == null) {
                ToastUtil.show(activity, activity.getString(R.string.str_select_goods_prompt), 2000);
                activity.okButton.setEnabled(true);
            } else {
                if (!PrefsUtil.getBoolean("login")) {
                    // 当点击确定按钮，但数量为空，提示“选择数量”
                    if (TextUtils.isEmpty(activity.countEdit.getText())) {
                        ToastUtil.show(activity, activity.getString(R.string.str_need_input_amount_tip), 2000);
                        return;
                    }

                    Intent intent = new Intent(activity, LoginActivity.class);
                    // With pendingRefresh true, LoginDismissListener skips clearSkuSelection on
                    // its next dismissal, so the chosen SKU survives until after login.
                    activity.pendingRefresh = true;
                    activity.startActivityForResult(intent, 1001);
                } else {

                    // Direct ordering happens only when the credit state is 1 and the shop credit
                    // state is 2. Any other pair, for example 1 and 1, opens the credit info
                    // screen, which receives the credit state and the shop's contact mobile.
                    if (activity.saleInfo.getCreditState() == 1 && activity.saleInfo.getShopCreditState() == 2) {
                        Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
                        if (activity.sellerId.longValue() == userId.longValue()) {
                            ToastUtil.show(activity, activity.getString(R.string.goods_detail_buy_self_not_allowed), 2000);
                            return;
                        }

                        // 已登录，直接下单
                        activity.addCartImmediately(true);
                    } else {
                        Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
                        if (activity.sellerId.longValue() == userId.longValue()) {
                            ToastUtil.show(activity, activity.getString(R.string.goods_detail_buy_self_not_allowed), 2000);
                            return;
                        }

                        Intent intent = new Intent(activity, CreditStateInfoActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an instance of
                        // CreditStateInfoActivity already in the task rather than stacking a new
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("CreditStateInfoActivity.extra.key.credit_auth_state", activity.saleInfo.getCreditState());
                        intent.putExtra("CreditStateInfoActivity.extra.key.shop_phone", activity.introduction.getContactMobile());
                        activity.startActivity(intent);
                    }

                }
                // Reached after starting login, after a direct order, or after opening the credit
                // screen. The early returns for an empty quantity or self-purchase leave the
                // dialog open.
                activity.purchaseDialog.cancel();
            }
        }
    }

}
