/*
 * Groups the text, button and progress views of one LogisticsOrderAdapter row, with a back
 * reference to that adapter, so they are looked up once.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class OrderViews {

    final LogisticsOrderAdapter parent;

    TextView statusText;
    TextView titleText;
    TextView subtitleText;
    TextView addressText;
    View divider;
    TextView priceText;
    TextView countText;
    TextView remarkText;

    Button actionButton;
    TextView emptyText;
    Button cancelButton;
    Button confirmButton;
    View progressView;

    OrderViews(final LogisticsOrderAdapter parent) {
        super();
        this.parent = parent;
    }
}
