/*
 * Puts the add-image placeholder back into the EditGoodsInfoActivity image list, refreshes the
 * image adapter and dismisses helper.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class EditGoodsAddImageClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;

    EditGoodsAddImageClickListener(EditGoodsInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The placeholder is added only while the list holds fewer than six entries and does not
        // already contain it, so repeated clicks never duplicate it.
        if(activity.images.size() < 6 && activity.images.contains(activity.addEntity) == false) {
            activity.images.add(activity.addEntity);
        }

        activity.imageAdapter.notifyDataSetChanged();
        activity.helper.dismiss();
    }
}
