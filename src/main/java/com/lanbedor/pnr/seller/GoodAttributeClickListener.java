package com.lanbedor.pnr.seller;

import android.view.View;

final class GoodAttributeClickListener implements View.OnClickListener {
    final GoodAttributeActivityNew activity;

    GoodAttributeClickListener(GoodAttributeActivityNew activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Submits whatever selectedMap holds, even when it is empty.
        activity.submitSelection(activity.selectedMap);
    }
}
