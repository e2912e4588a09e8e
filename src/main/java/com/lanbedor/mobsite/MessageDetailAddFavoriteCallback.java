/*
 * Favorite-action hooks for MessageDetailActivity when a favorite is added. The label reads 已收藏
 * when favorited and 收藏 otherwise. A user who is not logged in is sent to LoginActivity, and the
 * check returns false. A response counts as handled only when it is a non-null AddFavoriteInfoResp
 * carrying the success code.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.internal.FavoriteActionListener;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoResp;

final class MessageDetailAddFavoriteCallback implements FavoriteActionListener {
    final MessageDetailActivity activity;

    MessageDetailAddFavoriteCallback(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onStateChanged(boolean isFavorited) {
        if (isFavorited) {
            activity.favoriteText.setText("已收藏");
        } else {
            activity.favoriteText.setText("收藏");
        }
    }

    @Override
    public final boolean checkLogin() {
        if (!AppUtils.isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public final boolean handleResponse(Object response) {
        // The cast throws ClassCastException if a response of any other type is passed.
        AddFavoriteInfoResp resp = (AddFavoriteInfoResp)response;
        return resp != null && resp.getCode().intValue() == ResultCode.SUCCESS;
    }
}
