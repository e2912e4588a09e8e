package com.lanbedor.pnr.seller;

import android.view.View;

final class GoodAttributeClickListener implements View.OnClickListener {
    final GoodAttributeActivityNew activity;

    GoodAttributeClickListener(GoodAttributeActivityNew activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Submits the chosen values, as the header's right button does.
        activity.onHeaderRightClicked();
    }
}
