/*
 * Favorite-action hooks for MessageDetailActivity when a favorite is removed. The label texts and
 * the redirect to LoginActivity match the add case exactly.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.internal.FavoriteActionListener;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;

final class MessageDetailDelFavoriteCallback implements FavoriteActionListener {
    final MessageDetailActivity activity;

    MessageDetailDelFavoriteCallback(MessageDetailActivity parent) {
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
        DelFavoriteInfoResp resp = (DelFavoriteInfoResp)response;
        // Returns true for a null reply or a non-success code, and false only on success; this is
        // the reverse of the add callback's test.
        return resp == null || resp.getCode().intValue() != ResultCode.SUCCESS;
    }
}
