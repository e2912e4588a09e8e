/*
 * Keeps a goods detail screen's SKU choice in step with the checkboxes of one attribute group in
 * an AttributeSelector. Checking a box writes the picked value's id into this group's slot of the
 * activity's selectedSkus, where 0 marks an unpicked group. Once no slot is 0, it finds the SKU
 * whose id list equals selectedSkus and updates the count field, plus and minus buttons, price and
 * stock. Unchecking zeroes the slot and resets those controls. Either way, the group's other boxes
 * are then unchecked, so at most one box stays checked.
 */
package com.lanbedor.mobsite.componets;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.GoodsDetailScrollRunnable;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;

import java.util.List;

final class SkuCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AttributeSelector panel;

    SkuCheckListener(AttributeSelector panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditText editText;
        if (isChecked) {
            // The checkbox tag is the index of its value in panel.values, and selectedIndex is
            // this group's position in selectedSkus.
            panel.pendingIndex = (Integer) compoundButton.getTag();
            List<Long> selectedSkuIds = panel.activity.selectedSkus;
            AttributeValue av = panel.values.get(panel.pendingIndex);
            selectedSkuIds.set(panel.selectedIndex, av.getId());
            editText = panel.activity.countEdit;
            ProductSaleInfo saleInfo = panel.activity.saleInfo;
            List<SKUInfo> skuInfos = saleInfo.getSkus();
            boolean allAttributeCheckd = true;
            // Any 0 slot, or a null or empty list, means some group is still unpicked, so no SKU
            // lookup happens.
            if (selectedSkuIds != null && selectedSkuIds.size() != 0) {
                for (Long id : selectedSkuIds) {
                    if (id.intValue() == 0) {
                        allAttributeCheckd = false;
                        break;
                    }
                }
            } else {
                allAttributeCheckd = false;
            }
            if (allAttributeCheckd) {
                // Two-column panels that are not single-select also tell the activity which value
                // was picked, both here and when the set is still incomplete.
                if (panel.columns == 2 && !panel.selectSingle) {
                    int index = ((Integer) compoundButton.getTag()).intValue();
                    panel.activity.selectAttrValue(panel.selectedIndex, index);
                }
                // A SKU matches only if its id list has the same length and equal ids in the same
                // order. With selectedSkus [12, 30], a SKU listing [12, 30] matches but one
                // listing [30, 12] does not. The break below makes the first match win.
                for (int n = 0; n < skuInfos.size(); n++) {
                    SKUInfo tempSku = skuInfos.get(n);
                    List<Long> skuIds = tempSku.getSku();
                    boolean skuMatched = false;
                    if (!(selectedSkuIds == null || skuIds == null || (selectedSkuIds.size() == 0 && skuIds.size() == 0))) {
                        if (selectedSkuIds.size() == skuIds.size()) {
                            skuMatched = true;
                            for (int k = 0; k < selectedSkuIds.size(); k++) {
                                if (selectedSkuIds.get(k).compareTo(skuIds.get(k)) != 0) {
                                    skuMatched = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (skuMatched) {
                        panel.activity.selectedSku = tempSku;
                        // For buy types other than 1000 and 1001, the count starts at the SKU's
                        // minimum wholesale. For 1000 and 1001, an out-of-stock SKU resets the
                        // count to 1 along with the purchase state. Otherwise, when the panel's
                        // context is the goods detail activity, the value depends on its wholesale
                        // mode and buy type.
                        if (!(panel.activity.buyType == 1000 || panel.activity.buyType == 1001)) {
                            editText.setText(String.valueOf(tempSku.getMinWholesale()));
                        } else if (tempSku.getStockNum().intValue() <= 0) {
                            editText.setText("1");
                            panel.activity.resetPurchaseState();
                        } else if (panel.context instanceof GoodsDetailActivity) {
                            if (((GoodsDetailActivity) panel.context).wholesaleMode) {
                                editText.setText(String.valueOf(saleInfo.getMinWholesale()));
                            } else if (panel.activity.buyType == 1001) {
                                editText.setText(String.valueOf(saleInfo.getMinWholesale()));
                            } else if (panel.activity.buyType == 1000) {
                                // In buy type 1000, the sale-level minimum is used only when the
                                // goods has exactly one SKU; with several SKUs the count starts at
                                // 1.
                                if (saleInfo.getSkus().size() == 1) {
                                    editText.setText(String.valueOf(saleInfo.getMinWholesale()));
                                } else {
                                    editText.setText("1");
                                }
                            }
                            if (!panel.activity.isSpecialGoods()) {
                                editText.setEnabled(true);
                            }
                            panel.activity.setAddEnabled(true);
                            panel.activity.setMinusEnabled(false);
                        }
                        // This second chain runs independently of the one above, so buy type 1003
                        // gets its per-SKU price line here after its count was set to the SKU
                        // minimum above.
                        if (panel.activity.buyType == 1003) {
                            if (!panel.activity.isSpecialGoods()) {
                                editText.setEnabled(true);
                            }
                            // The plus button is enabled only when stock exceeds the minimum; with
                            // a minimum of 5 and a stock of 5, it is left as it was.
                            if (tempSku.getMinWholesale().intValue() < tempSku.getStockNum().intValue()) {
                                panel.activity.setAddEnabled(true);
                            }
                            panel.activity.setMinusEnabled(false);
                            try {
                                panel.activity.popPriceText.setText(MoneyUtils.formatYuan(tempSku.getPrice()) + panel.activity.getString(R.string.rmb_unit) + "/" + saleInfo.getUnit());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Removing before adding keeps countWatcher registered only once, even
                            // when several checks land here.
                            editText.removeTextChangedListener(panel.activity.countWatcher);
                            editText.addTextChangedListener(panel.activity.countWatcher);
                        } else if (panel.activity.buyType == 1000) {
                            if (!panel.activity.isSpecialGoods()) {
                                editText.setEnabled(true);
                            }
                            editText.removeTextChangedListener(panel.activity.countWatcher);
                            editText.addTextChangedListener(panel.activity.countWatcher);
                        } else if (!panel.activity.isSpecialGoods()) {
                            editText.setEnabled(true);
                        }
                        // Runs after the branches above, so for editable or single-select panels
                        // this count replaces whatever those branches set.
                        if (panel.editable || panel.selectSingle) {
                            if (panel.activity.buyType == 1003) {
                                editText.setText(String.valueOf(tempSku.getMinWholesale()));
                                if (!panel.activity.isSpecialGoods()) {
                                    editText.setEnabled(true);
                                }
                            } else {
                                editText.setText(String.valueOf(saleInfo.getMinWholesale()));
                                if (!panel.activity.isSpecialGoods()) {
                                    editText.setEnabled(true);
                                }
                            }
                        }
                        // Stock is shown only for the matched SKU; if none matches, the count and
                        // buttons keep their previous state.
                        panel.activity.showStockNum(tempSku.getStockNum(), saleInfo.getUnit());
                        break;
                    }
                }
                panel.activity.attrScroll.post(new GoodsDetailScrollRunnable(panel.activity));
            } else if (panel.columns == 2 && !panel.selectSingle) {
                int index = ((Integer) compoundButton.getTag()).intValue();
                panel.activity.selectAttrValue(panel.selectedIndex, index);
            }
        } else {
            EditText countEdit = panel.activity.countEdit;
            panel.pendingIndex = (Integer) compoundButton.getTag();
            List<Long> sizeSkus = panel.activity.selectedSkus;
            // Zeroing the slot marks this group as unpicked again, so a later check must complete
            // the set before any SKU is chosen.
            sizeSkus.set(panel.selectedIndex, Long.valueOf(0));
            countEdit.setEnabled(false);
            countEdit.setText("1");
            panel.activity.setMinusEnabled(false);
            panel.activity.setAddEnabled(false);
            panel.activity.showStockNum(null, null);
            panel.activity.popBottomPrice.setText("");
            if (panel.columns == 2 && !panel.selectSingle) {
                if (sizeSkus.get(0).longValue() == 0L) {
                    sizeSkus.get(1).longValue();
                }
                // Two-column panels that are not single-select ask the activity to refresh which
                // values remain valid for this group.
                panel.activity.refreshAttrValidity(panel.selectedIndex);
            }
            panel.activity.selectedSku = null;
            if (panel.activity.buyType == 1003) {
                Long minPrice = panel.activity.saleInfo.getMinPrice();
                Long maxPrice = panel.activity.saleInfo.getMaxPrice();
                String unit = panel.activity.saleInfo.getUnit();
                // Buy type 1003 falls back to the sale-level price. It shows one price when
                // minimum and maximum are equal, and minimum~maximum otherwise, each followed by
                // the currency unit and /unit.
                if (minPrice.compareTo(maxPrice) == 0) {
                    try {
                        panel.activity.popPriceText.setText(MoneyUtils.formatYuan(minPrice) + panel.activity.getString(R.string.str_rmb_unit) + "/" + unit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        panel.activity.popPriceText.setText(MoneyUtils.formatYuan(minPrice) + "~" + MoneyUtils.formatYuan(maxPrice) + panel.activity.getString(R.string.str_rmb_unit) + "/" + unit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            panel.pendingIndex = -1;
        }
        // Each listener is detached before setChecked(false), so unchecking a sibling does not
        // re-enter the uncheck branch and zero the slot just written; the panel's
        // singleChoiceListener is put back afterwards. Boxes are compared by tag identity with !=,
        // not by equals.
        for (CheckBox cb : panel.checkBoxes) {
            if (cb.getTag() != compoundButton.getTag()) {
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(false);
                cb.setOnCheckedChangeListener(panel.singleChoiceListener);
            }
        }
    }
}
