/*
 * Toggles a whole shop: its flag is flipped and the same value is written to every goods item in
 * it. The shop check, each item field (code 102) and the total are then redrawn. The submit button
 * follows the new shop state, enabled on select and disabled on deselect.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;
import com.lanbedor.mobsite.domain.ScanShopInfoBean;

final class ScanShopSelectAllClickListener implements View.OnClickListener {

  final ScanGoodsListActivity activity;
  final ScanShopInfoBean shopInfo;

  ScanShopSelectAllClickListener(ScanGoodsListActivity activity, ScanShopInfoBean shopInfo) {
    this.activity = activity;
    this.shopInfo = shopInfo;
  }

  @Override
  public void onClick(View v) {
    boolean isSelected = !shopInfo.isSelected() ? true : false;
    // 选中/去选中店铺信息
    shopInfo.setSelected(isSelected);
    // 选中/取消选中所有商品列表
    for (ScanGoodsInfoBean goodsInfo : shopInfo.getGoodsInfoList()) {
      // Invalid items are set too, unlike in ScanShopCheckClickListener, where they are ignored
      // when deciding the shop state.
      goodsInfo.setSelected(isSelected);
    }
    // 更新某店铺勾选状态
    activity.updateShopCheck(shopInfo);
    // 更新商品列表勾选状态
    for (ScanGoodsInfoBean goodsInfo : shopInfo.getGoodsInfoList()) {
      activity.updateGoodsField(goodsInfo, 102);
    }

    // 更新总计
    activity.updateTotalPrice();

    // 底部提交按钮
    if (isSelected) {
      activity.setSubmitEnabled(true);
    } else {
      activity.setSubmitEnabled(false);
    }
  }
}
