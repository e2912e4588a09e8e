/*
 * Commits an edited goods quantity when its amount field loses focus. The text is parsed, clamped
 * into the goods' minimum to maximum range and stored on the bean, and the activity then refreshes
 * three row fields and the overall total. When the field gains focus, the listener only records
 * that view's id on the activity.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;

final class ScanGoodsAmountFocusListener implements View.OnFocusChangeListener {

  final ScanGoodsListActivity activity;
  final EditText amountField;
  final ScanGoodsInfoBean goodsInfo;

  ScanGoodsAmountFocusListener(ScanGoodsListActivity activity, EditText amountField, ScanGoodsInfoBean goodsInfo) {
    this.activity = activity;
    this.amountField = amountField;
    this.goodsInfo = goodsInfo;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String amountTemp = amountField.getText().toString();
      // An empty field counts as 0, so it is then raised to the minimum.
      Long newAmount = Long.valueOf(amountTemp.equals("") ? "0" : amountTemp.toString());
      // Clamp example: with min 5 and max 20, typing 3 gives 5 and typing 30 gives 20. The minimum
      // is checked first, so if min exceeded max, the max would win.
      if (newAmount < goodsInfo.getMinAmount()) {
        newAmount = goodsInfo.getMinAmount();
      }
      if (newAmount > goodsInfo.getMaxAmount()) {
        newAmount = goodsInfo.getMaxAmount();
      }
      // 更新错误消息
      goodsInfo.setErrorMsg(null);
      // 更新数量
      goodsInfo.setNewAmount(newAmount);
      // Refreshes with codes 104, 101 and 105 run only after the bean holds the clamped amount and
      // a null message, so each refreshed field reads the committed state.
      activity.updateGoodsField(goodsInfo, 104);
      // 更新数量
      activity.updateGoodsField(goodsInfo, 101);
      // 修改总计
      activity.updateGoodsField(goodsInfo, 105);
      // Runs last because the total depends on the amount just stored.
      activity.updateTotalPrice();
    } else {
      activity.focusedViewId = v.getId();
    }
  }
}
