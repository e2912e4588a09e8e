/*
 * Holds the picture and play-icon views of one image grid cell.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;

final class PicViewHolder {
    ImageView pic;
    ImageView playIcon;
}
