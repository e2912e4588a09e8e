/*
 * Supplies the ListDialog's ListView with one centered TextView per string in the dialog's items
 * list, using the row position as its id.
 */
package com.lanbedor.pnr.seller.componets;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * 列表的视图适配器
 */
final class ListDialogAdapter extends BaseAdapter {
    final ListDialog dialog;
    /**
     * The constructor overwrites this default with a pixel size read from resources.
     */
    private int padding = 20;

    ListDialogAdapter(ListDialog dialog) {
        this.dialog = dialog;

        this.padding = dialog.context.getResources().getDimensionPixelSize(R.dimen.seller_goods_manage_bottom_lr);
    }

    @Override
    public final int getCount() {
        return this.dialog.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.dialog.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh TextView is built on each call and convertView is ignored; each row gets a fixed
        // height from resources, horizontal padding, black text and an 18 dp text size.
        TextView view = new TextView(this.dialog.context);
        int height = this.dialog.context.getResources().getDimensionPixelSize(R.dimen.seller_list_dialog_item_height);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setPadding(this.padding, 0, this.padding, 0);
        view.setTextColor(this.dialog.context.getResources().getColor(R.color.seller_common_black_font));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        view.setText((CharSequence) this.dialog.items.get(position));
        return view;
    }

}
