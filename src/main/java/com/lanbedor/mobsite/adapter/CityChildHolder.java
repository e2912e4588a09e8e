/*
 * Caches a child city row's name TextView so recycled rows skip findViewById.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class CityChildHolder {
    TextView nameText;
}
