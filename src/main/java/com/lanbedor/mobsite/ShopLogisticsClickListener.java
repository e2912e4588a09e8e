/*
 * Click handler that asks ShopPageActivity to show a QR code for the shop logistics detail
 * captured when the listener was built.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.shop.ShopLogisticsDetail;

final class ShopLogisticsClickListener
        implements View.OnClickListener {
    ShopLogisticsClickListener(ShopPageActivity shopPageActivity,
                               ShopLogisticsDetail shopLogisticsDetail) {
        activity = shopPageActivity;
        detail = shopLogisticsDetail;
    }

    @Override
    public final void onClick(View view) {
        // The URL is the detail's domain turned into text by StringBuilder, so a null domain
        // becomes the text null instead of throwing.
        String url = (new StringBuilder())
                .append(detail.getDomain()).append("").toString();
        activity.showQrCode(url);
    }

    private final ShopPageActivity activity;
    private final ShopLogisticsDetail detail;
}
