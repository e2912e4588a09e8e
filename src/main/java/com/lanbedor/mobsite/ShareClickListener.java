package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ShareHelper;

final class ShareClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  ShareClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Sharing waits for the introduction. The first picture is the share image; an empty
    // or missing picture list shares without one.
    if (activity.introduction == null) {
      AppUtils.showToast("数据还在加载，请稍等...");
    } else {
      String s = activity.introduction.getPictures() == null || (activity.introduction.getPictures()).isEmpty() ? null : (activity.introduction.getPictures()).get(0);
      (new ShareHelper(activity)).shareContent(1, activity.introduction.getTitle(), activity.introduction.getShareURL(), s, activity.introduction.getId().toString());
    }
  }
}
