/*
 * Back button handler for the favorites screen that closes the activity directly with finish
 * instead of going through onBackPressed.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * "我的收藏"返回按钮点击事件
 */
final class FavoriteBackClickListener implements View.OnClickListener {

        final MyFavoriteActivity activity;

    FavoriteBackClickListener(final MyFavoriteActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            activity.finish();
        }

}
