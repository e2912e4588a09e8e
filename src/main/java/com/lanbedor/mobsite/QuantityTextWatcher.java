/*
 * Runs after every edit of the quantity field. It stops when no SKU is selected or the selection
 * is incomplete for types other than 1001. It resets the purchase state when the selected SKU's
 * stock cannot meet the order minimum. Once the field has lost focus, it clamps the count to the
 * stock and the minimum by rewriting countEdit, and enables or disables the plus and minus
 * buttons. In wholesale mode it also shows the total price, the unit price times the count,
 * formatted by MoneyUtils.formatYuan.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.MoneyUtils;

final class QuantityTextWatcher implements TextWatcher {
    final GoodsDetailActivity activity;

    QuantityTextWatcher(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This guard comes first because every check below reads selectedSku.
        if (activity.selectedSku == null) {
            return;
        }
        if (!activity.isAllSkuSelected() && activity.buyType != 1001) {
            return;
        }
        // 库存不足起批量时，重置购买状态
        if (activity.wholesaleMode) {
            // Example: wholesale type 1003 with stock 5 and SKU minimum 10 resets and stops, with
            // no clamping or price.
            if (activity.buyType == 1003) {
                if (activity.selectedSku.getStockNum() < activity.selectedSku.getMinWholesale()) {
                    activity.resetPurchaseState();
                    return;
                }
            } else {
                if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                    activity.resetPurchaseState();
                    return;
                }
            }
        } else {
            if (activity.buyType == 1003) {
                if (activity.selectedSku.getStockNum() < activity.selectedSku.getMinWholesale()) {
                    activity.resetPurchaseState();
                    return;
                }
            } else if (activity.buyType == 1001) {
                if (activity.selectedSku.getStockNum() < activity.saleInfo.getMinWholesale()) {
                    activity.resetPurchaseState();
                    return;
                }
            } else if (activity.buyType == 1000) {
                if (!GoodsDetailActivity.hasSingleAttrValue(activity.saleInfo)) {
                    if (activity.selectedSku.getStockNum() <= 0) {
                        activity.resetPurchaseState();
                        return;
                    }
                } else {
                    if (activity.selectedSku.getStockNum() < activity.saleInfo.getMinWholesale()) {
                        activity.resetPurchaseState();
                        return;
                    }
                }
            }
        }

        // Edits made while the field has focus stop after the stock checks, and so does empty
        // text.
        if (!activity.countEdit.hasFocus() && !TextUtils.isEmpty(s)) {
            // i是改变后的值
            int i = Integer.valueOf(s.toString()).intValue();
            // The nested pass handles the clamped stock value, so this pass stops after the
            // clamp.
            if (i > activity.selectedSku.getStockNum()) {
                // Plus is disabled before the rewrite, so the nested pass with the stock value
                // begins with plus off.
                ToastUtil.show(activity, activity.getString(R.string.str_exceed_max_buy_amount), 0);
                activity.setAddEnabled(false);
                activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                return;
            }
            // Example: stock 20 and i 20 turns plus off, and minus is turned on below when 20
            // exceeds the minimum.
            if (i == activity.selectedSku.getStockNum()) {
                activity.setAddEnabled(false);
            }
            // This step only enables minus; disabling happens in the minimum checks further down.
            if (activity.wholesaleMode) {
                if (activity.buyType == 1003) {
                    if (i > activity.selectedSku.getMinWholesale()) {
                        activity.setMinusEnabled(true);
                    }
                } else if (i > activity.saleInfo.getMinWholesale()) {
                    activity.setMinusEnabled(true);
                }
            } else {
                if (activity.buyType == 1003) {
                    if (i > activity.selectedSku.getMinWholesale()) {
                        activity.setMinusEnabled(true);
                    }
                } else if (activity.buyType == 1001) {
                    if (i > activity.saleInfo.getMinWholesale()) {
                        activity.setMinusEnabled(true);
                    }
                } else if (activity.buyType == 1000) {
                    // Here the product's SKU count decides; with more than one SKU any count above
                    // 1 enables minus.
                    if (activity.saleInfo.getSkus().size() > 1) {
                        if (i > 1) {
                            activity.setMinusEnabled(true);
                        }
                    } else {
                        if (i > activity.saleInfo.getMinWholesale()) {
                            activity.setMinusEnabled(true);
                        }
                    }
                }

            }
            // A count below stock enables plus again after it was disabled at the stock.
            if (i < activity.selectedSku.getStockNum()) {
                activity.setAddEnabled(true);
            }

            if (activity.wholesaleMode) {
                if (activity.buyType == 1003) {
                    // Example: minimum 10 and i 3 toasts, disables minus and writes "10". The
                    // nested pass then disables minus at equality and prints the price for 10.
                    if (i < activity.selectedSku.getMinWholesale()) {
                        ToastUtil.show(activity, activity.getString(R.string.str_exceed_min_buy_amount), 0);
                        activity.setMinusEnabled(false);
                        activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                        return;
                    }
                } else {
                    if (i < activity.saleInfo.getMinWholesale()) {
                        ToastUtil.show(activity, activity.getString(R.string.str_exceed_min_buy_amount), 0);
                        activity.setMinusEnabled(false);
                        activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                        return;
                    }
                }

                if (activity.buyType == 1003) {
                    if (i == activity.selectedSku.getMinWholesale()) {
                        activity.setMinusEnabled(false);
                    }
                } else {
                    if (i == activity.saleInfo.getMinWholesale()) {
                        activity.setMinusEnabled(false);
                    }
                }

                Long productPrice;

                // Types 1000 and 1001 take the unit price from the quotation tier found for count
                // i; other types use the selected SKU's price.
                if (activity.buyType != 1000 && activity.buyType != 1001) {
                    productPrice = activity.selectedSku.getPrice();
                } else {
                    productPrice = Long.valueOf(String.valueOf(GoodsDetailActivity.findQuotationPrice(activity.saleInfo.getQuotationList(), i)));
                }
                // The Long unit price is multiplied by the count. For example, unit 250 and i 4
                // give 1000, which is passed to formatYuan.
                productPrice *= i;

                String price = null;
                try {
                    price = MoneyUtils.formatYuan(productPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The label reads: cost prefix, formatted total, currency unit.
                activity.popBottomPrice.setText(activity.getString(R.string.str_buy_now_cost) + price + activity.getString(R.string.str_rmb_unit));
            } else {
                // Outside wholesale mode no price is shown. A count of 1 also disables minus
                // before the minimum clamps below.
                if (i == 1) {
                    activity.setMinusEnabled(false);
                }
                {
                    // These non-wholesale clamps do not return, so the equality checks below still
                    // run with the original i. Only single-SKU type 1000 shows a toast.
                    if (activity.buyType == 1000) {
                        // This branch sizes the selected SKU's own attribute list, while the
                        // minus-enable step above uses the product's SKU count.
                        if (activity.selectedSku.getSku().size() == 1) {
                            if (i < activity.saleInfo.getMinWholesale()) {
                                ToastUtil.show(activity, activity.getString(R.string.str_exceed_min_buy_amount), 0);
                                activity.setMinusEnabled(false);
                                activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                            }
                        } else if (activity.selectedSku.getSku().size() > 1) {// 多规格时，输入0重置为1
                            // Example: a multi-attribute selection with i 0 disables minus and
                            // writes "1".
                            if (i == 0) {
                                activity.setMinusEnabled(false);
                                activity.countEdit.setText("1");
                            }
                        }

                    } else if (activity.buyType == 1001) {
                        if (i < activity.saleInfo.getMinWholesale()) {
                            activity.setMinusEnabled(false);
                            activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                        }
                    } else if (activity.buyType == 1003) {
                        if (i < activity.selectedSku.getMinWholesale()) {
                            activity.setMinusEnabled(false);
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                        }
                    }

                    // Reaching the minimum exactly disables minus. For example, type 1001 with
                    // product minimum 6 and i 6 turns minus off.
                    if (activity.buyType == 1003) {
                        if (i == activity.selectedSku.getMinWholesale()) {
                            activity.setMinusEnabled(false);
                        }
                    } else if (activity.buyType == 1001) {
                        if (i == activity.saleInfo.getMinWholesale()) {
                            activity.setMinusEnabled(false);
                        }
                    } else if (activity.buyType == 1000) {
                        if (activity.saleInfo.getSkus().size() == 1) {
                            if (i == activity.saleInfo.getMinWholesale()) {
                                activity.setMinusEnabled(false);
                            }
                        } else { // 多规格时，当前值为1时禁用减号按钮
                            if (i == 1) {
                                activity.setMinusEnabled(false);
                            }
                        }
                    }
                }
            }
        }
    }

}
