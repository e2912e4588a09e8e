/*
 * Reacts to an action on a shop item in the list adapter. For the order source it opens a
 * cancelable confirm dialog whose left button dials the shop through CallButtonClickListener and
 * whose right button closes it through CallDialogCancelListener. For other sources it opens the
 * freight order screen with the shop item as an extra. It reads sourceType and context from the
 * fragment and starts activities through it.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.adapter.ShopSelectListener;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class ShopItemActionListener implements ShopSelectListener {

    final LogisticsShopListFragment fragment;
    
    ShopItemActionListener(LogisticsShopListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onShopSelected(final LogisticsShopItemBean item) {
        if(LogisticsShopListActivityV2.ORDER_KEY.equals(fragment.sourceType)) {
             final ConfirmDialog dialog = new ConfirmDialog(fragment.context);
             dialog.setMessage((CharSequence) "是否立即拨打店家电话?");
             dialog.setLeftText(fragment.getString(R.string.seller_call_now));
             dialog.setRightText(fragment.getString(R.string.seller_cancel));
             dialog.setCancelable(true);
             dialog.displayDialog();
             // set actions
             dialog.getLeftButton().setOnClickListener(new CallButtonClickListener(this, item, dialog));
             dialog.getRightButton().setOnClickListener(new CallDialogCancelListener(this, dialog));
            
        }else{
            Intent intent = new Intent(fragment.context, FreightChooseOrderActivity.class);
            intent.putExtra("shop", item);
            fragment.startActivity(intent);
        }
    }
}
