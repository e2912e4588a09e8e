/*
 * Toggles one goods item's check and derives its shop's check from it. The shop counts as selected
 * when every goods item that is not invalid is selected. The activity then redraws the shop check,
 * the item field with code 102 and the total. Submit is enabled only if this click selected the
 * item and the shop ended up fully selected.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;
import com.lanbedor.mobsite.domain.ScanShopInfoBean;

final class ScanShopCheckClickListener implements View.OnClickListener {

  final ScanGoodsListActivity activity;
  final ScanGoodsInfoBean goodsInfo;
  final ScanShopInfoBean shopInfo;

  ScanShopCheckClickListener(ScanGoodsListActivity activity, ScanGoodsInfoBean goodsInfo, ScanShopInfoBean shopInfo) {
    this.activity = activity;
    this.goodsInfo = goodsInfo;
    this.shopInfo = shopInfo;
  }

  @Override
  public void onClick(View v) {
    boolean isSelected = !goodsInfo.isSelected() ? true : false;
    // 选中/去选中某个商品
    goodsInfo.setSelected(isSelected);

    // 判断同一家店铺下面的有效商品是否全部选中
    boolean isSelectShop = true;
    // Invalid items are skipped. For example, with item A selected and item B unselected but
    // invalid, the shop still counts as selected.
    for (ScanGoodsInfoBean goodsInfoBean : shopInfo.getGoodsInfoList()) {
      if (!goodsInfoBean.isSelected() && !goodsInfoBean.isInvalid()) {
        isSelectShop = false;
        break;
      }
    }
    // 选中/去选中某个店铺
    shopInfo.setSelected(isSelectShop);
    // 更新某店铺勾选状态
    activity.updateShopCheck(shopInfo);
    // 更新商品列表勾选状态
    activity.updateGoodsField(goodsInfo, 102);

    // 更新总计
    activity.updateTotalPrice();
    // 底部提交按钮
    if (isSelected && isSelectShop) {
      activity.setSubmitEnabled(true);
    } else {
      activity.setSubmitEnabled(false);
    }
  }
}
