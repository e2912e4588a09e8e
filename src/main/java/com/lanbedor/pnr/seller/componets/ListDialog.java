/*
 * Shows a list of strings in a dialog and reports which one the user taps. onCreate inflates the
 * layout, hides the title row and installs a ListDialogAdapter and a ListDialogItemClickListener,
 * both of which read this dialog's package-visible items, context and itemListener. show reveals
 * the title row only when the public title field is non-empty at the time of showing.
 */
package com.lanbedor.pnr.seller.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;

/**
 * 列表的弹出框
 */
public final class ListDialog extends Dialog {
    Context context = null;
    private LinearLayout titleLayout;
    private TextView titleView;
    /**
     * The constructor replaces this list with the caller's own list object, which the adapter then
     * reads directly.
     */
    ArrayList<String> items = new ArrayList<String>();
    private ListDialogAdapter adapter = null;
    ItemSelectListener itemListener = null;

    public String title = "";

    public ListDialog(Context context, ArrayList<String> items, ItemSelectListener itemListener) {
        super(context, R.style.seller_dialog_without_corner_style);
        this.context = context;
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_list_dialog_layout);
        this.titleLayout = (LinearLayout) findViewById(R.id.list_dialog_title_layout);
        this.titleView = (TextView) findViewById(R.id.list_dialog_title);
        this.titleLayout.setVisibility(View.GONE);

        ListView listView = (ListView) findViewById(R.id.seller_list_dialog_list);
        listView.setOnItemClickListener(new ListDialogItemClickListener(this));

        this.adapter = new ListDialogAdapter(this);
        listView.setAdapter(this.adapter);
    }

    @Override
    public final void show() {
        // super.show runs onCreate on the first show, so the title views exist only after this
        // call; the null checks cover views that are missing.
        super.show();
        String title = this.title;
        if (title != null && !"".equals(title)) {
            if (this.titleLayout != null && this.titleView != null) {
                this.titleLayout.setVisibility(View.VISIBLE);
                this.titleView.setText(title);
            }
        }
    }
}
