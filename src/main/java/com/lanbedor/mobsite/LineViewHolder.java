/*
 * Holds one line row's start text, end text and check icon views, so recycled rows skip view
 * lookups.
 */
package com.lanbedor.mobsite;

import android.widget.ImageView;
import android.widget.TextView;

final class LineViewHolder
{
  TextView startText;
  TextView endText;
  ImageView checkIcon;
  final LineListAdapter adapter;

  LineViewHolder(LineListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
