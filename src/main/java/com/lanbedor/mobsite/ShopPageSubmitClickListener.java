/*
 * Click handler that starts a delayed shop load on ShopPageActivity. When the shop can be
 * identified, it shows the loading dialog and posts ShopPageSubmitRunnable to run 500 ms later.
 */
package com.lanbedor.mobsite;

import android.os.Handler;
import android.view.View;

final class ShopPageSubmitClickListener
        implements View.OnClickListener {
    ShopPageSubmitClickListener(ShopPageActivity shopPageActivity) {
        activity = shopPageActivity;
    }

    @Override
    public final void onClick(View view) {
        // Either a nonzero shopId or a non-empty domain is enough. With shopId null or 0 and
        // domain null or empty, the click is ignored and no dialog appears.
        if ((activity.shopId != null && activity.shopId.longValue() != 0L)
                || (activity.domain != null && !"".equals(activity.domain))) {
            activity.loadingDialog.show();
            Handler handler = new Handler();
            Runnable runnable = new ShopPageSubmitRunnable(this);
            handler.postDelayed(runnable, 500L);
        }
    }

    final ShopPageActivity activity;

}
