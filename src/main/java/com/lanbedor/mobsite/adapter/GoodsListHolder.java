/*
 * Caches the id, image, title and price views of one goods row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsListHolder{
 TextView idText;
 ImageView iconImage;
 TextView descText;
 TextView priceText;
}
