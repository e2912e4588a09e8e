/*
 * Caches the text view of one popup menu row so it is found only once.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

final class PopViewHolder{
    TextView text;
}
