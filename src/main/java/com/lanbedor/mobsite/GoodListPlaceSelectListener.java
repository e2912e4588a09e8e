/*
 * Applies a place picked for GoodListActivity and reloads its products. Type "PROVINCE" clears
 * place and resets the button label. Any other type casts selected to PlaceModel and stores it and
 * shows its name only when its parentId is non-zero. A zero parentId changes nothing, but the
 * products still reload.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.OnPlaceSelectedListener;
import com.lanbedor.mobsite.domain.PlaceModel;

final class GoodListPlaceSelectListener implements OnPlaceSelectedListener {

    final GoodListActivity activity;

    GoodListPlaceSelectListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onPlaceSelected(Object selected, String type) {
        if ("PROVINCE".equals(type)) {
            activity.place = null;
            activity.filterAllButton.setText("\u6279\u53d1\u5e02\u573a");
        } else if (((PlaceModel) selected).getParentId() != 0L) {
            activity.place = (PlaceModel) selected;
            activity.filterAllButton.setText(((PlaceModel) selected).getPlaceName());
        }
        activity.loadProducts(activity.buildSearchRequest());
    }

}
