/*
 * Passes the tapped row's position to the ListDialog's itemListener, if one is set, and then
 * dismisses the dialog, so any tap closes it even without a listener.
 */
package com.lanbedor.pnr.seller.componets;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击事件
 */
final class ListDialogItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ListDialogItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.dialog.itemListener != null) {
            this.dialog.itemListener.onItemSelected(position);
        }
        // 销毁当前弹出框
        this.dialog.dismiss();
    }
}
