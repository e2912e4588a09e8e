/*
 * Validates a goods quantity on every edit without clamping it. In afterTextChanged the text is
 * normalised, an out-of-range message (or null) is set on the bean, and the row field with code
 * 104 is refreshed. The other two callbacks do nothing.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;

final class ScanGoodsAmountTextWatcher implements TextWatcher {

  final ScanGoodsListActivity activity;
  final ScanGoodsInfoBean goodsInfo;

  ScanGoodsAmountTextWatcher(ScanGoodsListActivity activity, ScanGoodsInfoBean goodsInfo) {
    this.activity = activity;
    this.goodsInfo = goodsInfo;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @SuppressWarnings("UnusedAssignment")
  @Override
  public void afterTextChanged(Editable s) {
    Long amount = 0l;
    String errorMsg = null;
    // An empty field gets the same minimum-order message as a value below the minimum.
    if (TextUtils.isEmpty(s)) {
      errorMsg = "该商品" + goodsInfo.getMinAmount() + goodsInfo.getUnit() + "起批";
    } else {
      amount = Long.valueOf(s.toString());
      // Example: "000" parses to 0 and is cut to "0". Mutating the Editable inside
      // afterTextChanged re-enters this watcher with the shorter text.
      if (amount == 0 && s.length() > 1) {
        s.delete(1, s.length());
      }
      if (amount > 0) {
        // A positive value such as "007" keeps its numeric value 7 while the activity helper
        // strips the leading zeros.
        ScanGoodsListActivity.trimLeadingZeros(s);
      }
      // With min 5 and max 20, an amount of 3 gives the minimum-order message, 25 gives the
      // stock-left message, and anything from 5 to 20 leaves the message null.
      if (amount < goodsInfo.getMinAmount()) {
        errorMsg = "该商品" + goodsInfo.getMinAmount() + goodsInfo.getUnit() + "起批";
      } else if (amount > goodsInfo.getMaxAmount()) {
        errorMsg = "该商品库存仅余" + goodsInfo.getMaxAmount() + goodsInfo.getUnit();
      }
    }

    // 更新错误消息
    goodsInfo.setErrorMsg(errorMsg);
    // 更新错误
    activity.updateGoodsField(goodsInfo, 104);
  }
}
