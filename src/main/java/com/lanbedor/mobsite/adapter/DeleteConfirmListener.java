/*
 * Confirm button of the delete dialog. It shows the shared progress dialog, then either stops when
 * there is no network or no item, dismissing that dialog again, or posts the item's sku cart id to
 * the delete endpoint. The post carries a DelCartsHandler that removes the row on success. The
 * confirmation dialog is closed on every path.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelCartsReq;

import java.util.ArrayList;
import java.util.List;

final class DeleteConfirmListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final CommonDialog dialog;

    DeleteConfirmListener(DeleteClickListener parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        // The progress dialog is created lazily and shared through the adapter; each stopping
        // branch below dismisses it and sets it to null, so the next request builds a new one.
        if(parent.adapter.cartWidget == null){
            parent.adapter.cartWidget = LightProgressDialog.create(parent.adapter.context);
        }
        parent.adapter.cartWidget.show();

        CartListAdapter adapter = parent.adapter;
        CartItem item = parent.item;
        int position = parent.position;
        if(AppUtils.getNetworkType() == 0){
            AppUtils.showToast(adapter.context.getString(R.string.message_no_network_tip));
            if(adapter.cartWidget != null){
                adapter.cartWidget.dismiss();
                adapter.cartWidget = null;
            }
        }else if(item == null){
            if(adapter.cartWidget != null){
                adapter.cartWidget.dismiss();
                adapter.cartWidget = null;
            }
        }else{
            DelCartsReq delCartsReq = new DelCartsReq();
            List<Long> cartIds = new ArrayList<Long>();
            // Only this row's id is sent, though the request takes a list.
            cartIds.add(item.sku.getSkuCartId());
            delCartsReq.setCartIds(cartIds);
            ApiClient.postJson(adapter.context, "/mobsiteApp/cart/delCartByIds.do",
                    delCartsReq, new DelCartsHandler(adapter, item, position));
        }

        dialog.dismiss();
    }
}
