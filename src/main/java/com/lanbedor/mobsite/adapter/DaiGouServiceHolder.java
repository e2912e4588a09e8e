/*
 * Holds the title and description views of one service row, stored as that row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class DaiGouServiceHolder {
    public TextView titleText;
    public TextView descText;

    final DaiGouServiceAdapter owner;
    
    DaiGouServiceHolder(DaiGouServiceAdapter owner) {
        this.owner = owner;
    }
}
