/*
 * Caches the ImageView of one picture grid cell so recycled cells skip the lookup.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;

final class PicViewHolder
{

    PicViewHolder()
    {
    }

    ImageView picView;
}
