/*
 * Caches the five views of a favourite product row, stored in that row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteGoodsHolder {
    ImageView iconImage;

    ImageView specialIcon;
    
    TextView shopNameText;

    TextView priceText;

    TextView titleText;

    final FavoriteGoodsAdapter owner;

    FavoriteGoodsHolder(FavoriteGoodsAdapter owner) {
        this.owner = owner;
    }
}
