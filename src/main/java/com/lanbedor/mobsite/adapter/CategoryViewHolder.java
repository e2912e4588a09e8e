/*
 * Holds a category filter row's label and check icon; the byte constructor argument is ignored and
 * only forwards to the private constructor.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

final class CategoryViewHolder
{
  TextView label;
  View checkIcon;
  final CategoryFilterAdapter owner;

  CategoryViewHolder(CategoryFilterAdapter adapter, byte unused)
  {
    this(adapter);
  }

  private CategoryViewHolder(CategoryFilterAdapter adapter)
  {
    this.owner = adapter;
  }
}
