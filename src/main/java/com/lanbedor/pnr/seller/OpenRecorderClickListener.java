package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

final class OpenRecorderClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;
    OpenRecorderClickListener(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The result returns with request code 130, and the menu closes right after launching.
        activity.startActivityForResult(new Intent(activity, RecorderActivity.class), 130);
        activity.helper.dismiss();
    }
}
