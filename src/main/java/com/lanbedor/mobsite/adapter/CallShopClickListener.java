/*
 * Starts a phone call to the shop's mobile number when the shop footer's call button is tapped, or
 * shows a toast when the shop has no number set.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.util.AppUtils;

final class CallShopClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final ShopMark shopMark;

    CallShopClickListener(ConfirmOrderAdapter confirmOrderAdapter, ShopMark mark) {
        adapter = confirmOrderAdapter;
        shopMark = mark;
    }

    public final void onClick(View view) {
        if(!TextUtils.isEmpty(shopMark.getShopMobile())){
            // ACTION_CALL dials straight away rather than opening the dialer, and it needs the
            // CALL_PHONE permission; without it startActivity throws SecurityException.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopMark.getShopMobile()));
            adapter.context.startActivity(intent);
        }else{
           AppUtils.showToast("该店铺未设置联系电话");
        }
    }
}
