/*
 * Click handler that calls MainMenuPopup.show with the activity's headerBar view and the
 * ShopInfoActivity itself.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.MainMenuPopup;

final class ShopInfoCopyClickListener
        implements View.OnClickListener {
    ShopInfoCopyClickListener(ShopInfoActivity shopInfoActivity) {
        activity = shopInfoActivity;
    }

    @Override
    public final void onClick(View v) {
        MainMenuPopup.show(activity.headerBar, activity);
    }

    private final ShopInfoActivity activity;

}
