/*
 * Caches the name text and divider of one item row, stored in that row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

final class DaiGouAreaSectionHolder {
    public TextView nameText;
    public View dividerLine;
    final DaiGouAreaSectionAdapter owner;

    DaiGouAreaSectionHolder(DaiGouAreaSectionAdapter owner) {
        this.owner = owner;
    }
}
