/*
 * Normalises the quantity field when it loses focus and hides the soft keyboard. A typed count is
 * clamped into the range from the order minimum to the selected SKU's stock, and the bound is
 * written back into countEdit. resetPurchaseState is called when that range is empty (minimum
 * above stock), or for multi-attribute type 1000 when stock is zero. An empty field is filled with
 * the minimum, or with 1 for multi-attribute type 1000. The minimum comes from the selected SKU
 * for type 1003 and from the product otherwise.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class QuantityFocusChangeListener implements View.OnFocusChangeListener {
    final GoodsDetailActivity activity;

    QuantityFocusChangeListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; all work happens on focus loss.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            Editable amountEdit = activity.countEdit.getText();
            if (!TextUtils.isEmpty(amountEdit) && !amountEdit.toString().equals("")) {
                Integer edit = Integer.valueOf(amountEdit.toString());
                // Each branch makes three separate checks against the parsed value edit, not the
                // rewritten text: below the minimum, above the stock, and in range. Example with
                // minimum 10 and stock 5: edit 7 writes "10", then "5", and resetPurchaseState
                // runs twice.
                if (activity.wholesaleMode) {
                    if (activity.buyType == 1003) {
                        // Example: minimum 10, stock 50, edit 4 gives "10" with no reset. With
                        // stock 8 instead, the text is still "10", but a reset follows because 10
                        // > 8.
                        if (edit < activity.selectedSku.getMinWholesale()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                            if (activity.selectedSku.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        // Example: minimum 10, stock 50, edit 60 gives "50".
                        if (edit > activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                            if (activity.selectedSku.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        // A value already in range is written back from the parsed Integer, so
                        // text like "020" becomes "20".
                        if (edit >= activity.selectedSku.getMinWholesale() && edit <= activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(edit));
                        }
                    } else {
                        // Wholesale types other than 1003 take the product minimum but still the
                        // selected SKU's stock.
                        if (edit < activity.saleInfo.getMinWholesale()) {
                            activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                            if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit > activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                            if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit >= activity.saleInfo.getMinWholesale() && edit <= activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(edit));
                        }
                    }
                } else {
                    // Outside wholesale mode only types 1000, 1001 and 1003 are handled; any other
                    // type leaves the typed value as it is.
                    if (activity.buyType == 1000) {
                        // Multi-attribute type 1000 has a floor of 1 instead of a minimum order.
                        // For example, edit 0 becomes "1" and edit 12 with stock 9 becomes "9".
                        if (!GoodsDetailActivity.hasSingleAttrValue(activity.saleInfo)) {
                            if (edit <= 0) {
                                activity.countEdit.setText("1");

                            }
                            if (edit > activity.selectedSku.getStockNum()) {// 数量不得大于库存
                                activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                            }
                            // 无库存时重置购买状态
                            if (activity.selectedSku.getStockNum() <= 0) {
                                // This reset depends only on the stock, not on the entered value.
                                activity.resetPurchaseState();
                            }
                            // Only values from 1 up to stock are written back unchanged.
                            if (edit > 0 && edit <= activity.selectedSku.getStockNum()) {
                                activity.countEdit.setText(String.valueOf(edit));
                            }
                        } else {
                            // A single attribute value uses the product minimum, the same clamp as
                            // wholesale mode.
                            if (edit < activity.saleInfo.getMinWholesale()) {
                                activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                                if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                    activity.resetPurchaseState();
                                }
                            }
                            if (edit > activity.selectedSku.getStockNum()) {
                                activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                                if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                    activity.resetPurchaseState();
                                }
                            }
                            if (edit <= activity.selectedSku.getStockNum() && edit >= activity.saleInfo.getMinWholesale()) {
                                activity.countEdit.setText(String.valueOf(edit));
                            }
                        }
                    } else if (activity.buyType == 1001) {
                        // Type 1001 is bounded by the product minimum and the selected SKU's
                        // stock.
                        if (edit < activity.saleInfo.getMinWholesale()) {
                            activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                            if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit > activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                            if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit <= activity.selectedSku.getStockNum() && edit >= activity.saleInfo.getMinWholesale()) {
                            activity.countEdit.setText(String.valueOf(edit));
                        }
                    } else if (activity.buyType == 1003) {
                        // Type 1003 takes both bounds from the selected SKU.
                        if (edit < activity.selectedSku.getMinWholesale()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                            if (activity.selectedSku.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit > activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(activity.selectedSku.getStockNum()));
                            if (activity.selectedSku.getMinWholesale() > activity.selectedSku.getStockNum()) {
                                activity.resetPurchaseState();
                            }
                        }
                        if (edit >= activity.selectedSku.getMinWholesale() && edit <= activity.selectedSku.getStockNum()) {
                            activity.countEdit.setText(String.valueOf(edit));
                        }
                    }
                }
            } else {
                // Empty text in wholesale mode is filled with the minimum, and a reset follows
                // when that minimum exceeds the stock.
                if (activity.wholesaleMode) {
                    if (activity.buyType == 1003) {
                        activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                        if (activity.selectedSku.getMinWholesale() > activity.selectedSku.getStockNum()) {
                            activity.resetPurchaseState();
                        }
                    } else {
                        activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                        if (activity.saleInfo.getMinWholesale() > activity.selectedSku.getStockNum()) {
                            activity.resetPurchaseState();
                        }
                    }
                } else {
                    if (activity.buyType == 1000) {
                        // Multi-attribute type 1000 is filled with "1". Its reset test looks at
                        // the SKU stock.
                        if (!GoodsDetailActivity.hasSingleAttrValue(activity.saleInfo)) {
                            activity.countEdit.setText("1");
                            if (activity.selectedSku.getStockNum() <= 0) {
                                activity.resetPurchaseState();
                            }
                        } else {
                            // A single attribute value is filled with the product minimum with no
                            // stock check, as are types 1003 and 1001 below.
                            activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                        }
                    } else if (activity.buyType == 1003) {
                        activity.countEdit.setText(String.valueOf(activity.selectedSku.getMinWholesale()));
                    } else if (activity.buyType == 1001) {
                        activity.countEdit.setText(String.valueOf(activity.saleInfo.getMinWholesale()));
                    }
                }
            }
        }
    }

}
