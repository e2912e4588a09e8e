/*
 * Caches the id text, name text and child marker of a filter row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsFilterHolder {
    TextView idText, nameText;
    ImageView chooseIcon;
}
