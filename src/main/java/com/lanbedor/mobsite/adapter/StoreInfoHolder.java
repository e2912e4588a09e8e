/*
 * Caches the six text views of a store info row, stored in that row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class StoreInfoHolder {
    TextView titleText;
    TextView priceText;
    TextView descText;
    TextView addressText;
    TextView timeText;
    TextView invalidText;
}
