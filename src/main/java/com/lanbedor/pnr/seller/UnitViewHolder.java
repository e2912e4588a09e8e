/*
 * Holds a unit row's name text and check image, kept as the row's tag for reuse.
 */
package com.lanbedor.pnr.seller;

import android.widget.ImageView;
import android.widget.TextView;

final class UnitViewHolder {
  public TextView nameView;
  public ImageView checkedView;
}
