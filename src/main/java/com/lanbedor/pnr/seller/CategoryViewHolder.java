/*
 * Holds a category row's name and check-mark views, stored as the row's tag.
 */
package com.lanbedor.pnr.seller;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
  public TextView nameView;
  public ImageView checkedView;
}
