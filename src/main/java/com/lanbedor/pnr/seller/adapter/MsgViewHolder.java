/*
 * Holds the check mark and five text views of one message row, filled once by MsgListAdapter and
 * read back from the tag.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MsgViewHolder {
    public ImageView checkBox;
    TextView titleText;
    TextView priceText;
    TextView descText;
    TextView placeText;
    TextView timeText;
    final MsgListAdapter adapter;

    public MsgViewHolder(final MsgListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
