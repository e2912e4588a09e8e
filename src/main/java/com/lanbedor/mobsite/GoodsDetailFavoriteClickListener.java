/*
 * Opens the favorites screen from GoodsDetailActivity when AppUtils reports a logged-in user, and
 * otherwise sends the user to LoginActivity for a result.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

/**
 * 查看收藏列表按钮监听器
 */
final class GoodsDetailFavoriteClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailFavoriteClickListener(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (AppUtils.isLoggedIn()) {
            intent = new Intent(activity, MyFavoriteActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a MyFavoriteActivity already in the task
            // and closes the screens above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The login result comes back to GoodsDetailActivity under request code 0x3ea, which
            // is 1002.
            activity.startActivityForResult(intent, 0x3ea);
        }
    }
}
