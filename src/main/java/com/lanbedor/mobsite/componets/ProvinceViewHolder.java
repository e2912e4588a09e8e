/*
 * Caches a grid cell's TextView so that a recycled cell need not look it up again.
 */
package com.lanbedor.mobsite.componets;

import android.widget.TextView;

final class ProvinceViewHolder {
    TextView label;
    final ProvinceGridAdapter adapter;

    ProvinceViewHolder(ProvinceGridAdapter adapter) {
        this.adapter = adapter;
    }
}
