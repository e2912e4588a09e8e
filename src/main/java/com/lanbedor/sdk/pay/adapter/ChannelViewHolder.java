/*
 * Caches a channel row's icon and title views, stored in the row's tag.
 */
package com.lanbedor.sdk.pay.adapter;

import android.widget.TextView;

import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;

final class ChannelViewHolder {

    AnimateNetworkImageView icon;
    TextView title;

}
