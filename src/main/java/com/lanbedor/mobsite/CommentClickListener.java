/*
 * Opens the comment screen for the current goods, passing the goods id as a string.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class CommentClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  CommentClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, GoodsDetailCommentActivity.class);
    // SINGLE_TOP with CLEAR_TOP reuses an existing comment screen in the task instead of stacking
    // another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("goods_detail_to_goods_comment_id", String.valueOf(activity.goodsId));
    activity.startActivity(intent);
  }
}
