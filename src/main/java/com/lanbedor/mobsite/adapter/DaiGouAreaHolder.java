/*
 * Caches the name text and divider views of one area row, kept as the row view's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

final class DaiGouAreaHolder {
    public TextView nameText;
    public View dividerLine;
    final DaiGouAreaAdapter owner;
    
    DaiGouAreaHolder(DaiGouAreaAdapter owner) {
        this.owner=owner;
    }
}
