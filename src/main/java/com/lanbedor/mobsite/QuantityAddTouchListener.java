/*
 * Works out the order minimum for the current mode and buyType. On ACTION_DOWN it starts a
 * MinBuyAmountRunnable on a new thread with that minimum, the selected SKU's stock and the parsed
 * current count. It acts only when every SKU attribute is chosen (or buyType is 1001) and the
 * count field has text; otherwise it shows the matching prompt toast.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;

/**
 * Press-and-hold handler for the minus button (minus_btn): counts down to the minimum
 * (MinBuyAmountRunnable). specialFlag is true from ACTION_DOWN until ACTION_UP.
 */
final class QuantityAddTouchListener implements View.OnTouchListener {
    final GoodsDetailActivity activity;

    QuantityAddTouchListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me) {
        // Type 1001 skips the all-attributes check; any other type with an incomplete selection
        // gets the pick-attributes toast and nothing starts.
        if (!activity.isAllSkuSelected() && activity.buyType != 1001) {
            ToastUtil.show(activity, activity.getString(R.string.str_goods_attr_pick_prompt), 0);
        } else {
            Editable edit = activity.countEdit.getText();
            if (!TextUtils.isEmpty(edit) && !edit.toString().equals("")) {
                final int productMinWholesale;// 商品起批量
                // Type 1003 takes the selected SKU's minimum in both modes. Other types take the
                // product minimum, except outside wholesale mode with more than one SKU, where it
                // is 1. For example, non-wholesale type 1000 with three SKUs gives 1.
                if (activity.wholesaleMode) {
                    if (activity.buyType == 1003) {
                        productMinWholesale = activity.selectedSku.getMinWholesale();
                    } else {
                        productMinWholesale = activity.saleInfo.getMinWholesale();
                    }
                } else {
                    if (activity.buyType == 1003) {
                        productMinWholesale = activity.selectedSku.getMinWholesale();
                    } else {
                        int attrSize = activity.saleInfo.getSkus().size();
                        if (attrSize == 1) {
                            productMinWholesale = activity.saleInfo.getMinWholesale();
                        } else {
                            productMinWholesale = 1;
                        }
                    }
                }

                if (me.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.specialFlag = true;
                    MinBuyAmountRunnable thread = new MinBuyAmountRunnable(activity, productMinWholesale,
                            activity.selectedSku.getStockNum(), Integer.valueOf(activity.countEdit.getText().toString()));
                    new Thread(thread).start();
                } else if (me.getAction() == MotionEvent.ACTION_UP) {
                    activity.specialFlag = false;
                }
            } else {
                ToastUtil.show(activity, activity.getString(R.string.str_buy_input_prompt), 0);
            }
        }
        // Returning true consumes every touch, including those that only toasted, so the view's
        // own click handling never sees them.
        return true;
    }

}
