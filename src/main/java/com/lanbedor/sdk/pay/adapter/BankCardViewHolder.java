/*
 * Caches one bank-card row's icon, title and description views, kept in the row's tag.
 */
package com.lanbedor.sdk.pay.adapter;

import android.widget.TextView;

import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;

final class BankCardViewHolder {

    AnimateNetworkImageView icon;
    TextView title;
    TextView description;

}
