/*
 * Commits an edited unit price when its field loses focus. The text is converted to cents,
 * accepted only within the activity's MIN_AMOUNT to MAX_AMOUNT range, and stored back on the bean
 * as a yuan string. The row and total refreshes (codes 100 and 105) run whether or not the price
 * was accepted. On gaining focus, the listener only records the view id on the activity.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;
import com.lanbedor.mobsite.util.MoneyUtils;

final class ScanGoodsPriceFocusListener implements View.OnFocusChangeListener {

  final ScanGoodsListActivity activity;
  final EditText priceField;
  final ScanGoodsInfoBean goodsInfo;

  ScanGoodsPriceFocusListener(ScanGoodsListActivity activity, EditText priceField, ScanGoodsInfoBean goodsInfo) {
    this.activity = activity;
    this.priceField = priceField;
    this.goodsInfo = goodsInfo;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String price = priceField.getText().toString();
      String newPrice = MoneyUtils.toCents(price);
      long cent = Long.parseLong(newPrice);
      // Both bounds are inclusive. A price outside them is dropped without any error message,
      // leaving the bean's previous price.
      if (cent >= ScanGoodsListActivity.MIN_AMOUNT && cent <= ScanGoodsListActivity.MAX_AMOUNT) {
        try {
          // 更新新价格，单位为：元
          goodsInfo.setNewPrice(MoneyUtils.formatYuan(cent));
        } catch (Exception e) {
          // A formatting failure is only logged, so the old price stays on the bean.
          e.printStackTrace();
        }
      }
      // 更新金额
      activity.updateGoodsField(goodsInfo, 100);
      // 修改总计
      activity.updateGoodsField(goodsInfo, 105);
      activity.updateTotalPrice();
    } else {
      activity.focusedViewId = v.getId();
    }
  }
}
