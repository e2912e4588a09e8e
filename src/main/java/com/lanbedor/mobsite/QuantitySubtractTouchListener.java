/*
 * Works out the order minimum for the current mode and buyType. On ACTION_DOWN it starts an
 * AmountTicker on its own thread with that minimum, the selected SKU's stock and the current
 * count. It acts only when every SKU attribute is chosen or buyType is 1001, and only when the
 * count field has text; otherwise it shows the matching prompt toast.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;

/**
 * Press-and-hold handler for the plus button (add_btn): counts up to the stock (AmountTicker).
 * specialFlag is true from ACTION_DOWN until ACTION_UP.
 */
final class QuantitySubtractTouchListener implements View.OnTouchListener {
    final GoodsDetailActivity activity;

    QuantitySubtractTouchListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me) {
        // Type 1001 is exempt from the all-attributes check.
        if (!activity.isAllSkuSelected() && activity.buyType != 1001) {
            ToastUtil.show(activity, activity.getString(R.string.str_goods_attr_pick_prompt), 0);
        } else {
            Editable edit = activity.countEdit.getText();

            if (!TextUtils.isEmpty(edit) && !edit.toString().equals("")) {

                // Same minimum rule as the minus button. With non-wholesale mode and several SKUs
                // it is 1; type 1003 uses the selected SKU's minimum.
                final int productMinWholesale;// 商品起批量
                // In wholesale mode the SKU count is never consulted. For example, wholesale type
                // 1000 with many SKUs still uses the product minimum.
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
                        // This counts the product's SKUs; exactly one SKU keeps the product
                        // minimum.
                        int attrSize = activity.saleInfo.getSkus().size();
                        if (attrSize == 1) {
                            productMinWholesale = activity.saleInfo.getMinWholesale();
                        } else {
                            productMinWholesale = 1;
                        }
                    }
                }

                // Only down and up are handled; moves in between leave specialFlag and the started
                // thread alone.
                if (me.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.specialFlag = true;
                    // selectedSku must be non-null here, and the start count is parsed from the
                    // non-empty text checked above.
                    AmountTicker thread = new AmountTicker(activity, productMinWholesale, activity.selectedSku.getStockNum(),
                            Integer.valueOf(activity.countEdit.getText().toString()));
                    new Thread(thread).start();
                } else if (me.getAction() == MotionEvent.ACTION_UP) {
                    activity.specialFlag = false;
                }
            } else {
                ToastUtil.show(activity, activity.getString(R.string.str_buy_input_prompt), 0);
            }
        }
        // Returning true consumes every event, so this touch never reaches the view's click
        // handling.
        return true;
    }

}
