/*
 * Caches one row's check box and text view.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class TextCheckHolder
{
  CheckBox checkBox;
  TextView text;
}
