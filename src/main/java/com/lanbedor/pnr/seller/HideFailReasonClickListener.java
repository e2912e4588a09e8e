/*
 * Closes the failure reason panel on the goods editing screen; GONE also frees its layout space,
 * unlike INVISIBLE.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.mobsite.R;

final class HideFailReasonClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;
    HideFailReasonClickListener(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.findViewById(R.id.rl_fail_reason).setVisibility(
                View.GONE);
    }
}
