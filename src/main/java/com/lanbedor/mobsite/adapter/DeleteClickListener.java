/*
 * Opens a confirmation dialog when a goods row's delete button is pressed. Its left button goes to
 * DeleteConfirmListener, which sends the delete, and its right button to DeleteCancelListener,
 * which just closes it. The item and position kept here are read by the confirm listener.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;

final class DeleteClickListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final CartItem item;
    final int position;

    DeleteClickListener(CartListAdapter adapter, CartItem item, int position){
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v){
        // Clicks from any view other than the row's delete button are ignored.
        if(v.getId() != R.id.btn_book_listitem_sku_del){
            return;
        }

        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.show();
        dialog.setTitle(adapter.context.getString(R.string.str_cart_delete));
        dialog.setCenteredMessage(adapter.context.getString(R.string.str_clear_goods_prompt));
        dialog.setLeftButtonText(adapter.context.getString(R.string.str_cart_fav_and_delete_ok));
        dialog.setRightButtonText(adapter.context.getString(R.string.str_cart_fav_and_delete_cancel));
        dialog.getRightButton().setOnClickListener(new DeleteCancelListener(this, dialog));
        dialog.getLeftButton().setOnClickListener(new DeleteConfirmListener(this, dialog));
    }
}
