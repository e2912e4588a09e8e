/*
 * Shows areas grouped under headers. A bean whose id is -1 or -2 becomes a header view built in
 * code, with a title above a 2-pixel grey line. Any other bean is an item row inflated from
 * dg_area_item, with a holder in its tag. Header views get no tag, so getView treats a recycled
 * view with a null tag as unusable for an item row. Each item row's divider is full width or
 * indented, depending on its position.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.DaiGouAreaBean;

import java.util.List;

public final class DaiGouAreaSectionAdapter extends ActivityBaseAdapter<DaiGouAreaBean> {

    private Context context;

    /**
     * Indent of the item divider as inflated from the layout, restored on rows that are not at a
     * section end.
     */
    private int dividerLeftMargin;

    public DaiGouAreaSectionAdapter(Activity activity, List<DaiGouAreaBean> items) {
        super(activity);
        this.context = activity;
        this.items = items;
    }
    
    /**
     * Builds a new header each call. The title's height comes from a dimension resource and its
     * left padding from common_padding. Only ids -1 and -2 set a title.
     */
    private View createHeaderView(int id) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        LinearLayout view = new LinearLayout(context);
        view.setLayoutParams(params);
        view.setOrientation(LinearLayout.VERTICAL);

        TextView itemText = new TextView(context);
        itemText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.seller_rich_edit_height)));
        itemText.setBackgroundColor(Color.parseColor("#ffffff"));
        itemText.setTextColor(Color.parseColor("#999999"));
        itemText.setGravity(Gravity.CENTER_VERTICAL);
        if (id == -1) {
            itemText.setText("批发市场");
        } else if (id == -2) {
            itemText.setText("市场区域");
        }
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        itemText.setPadding(context.getResources().getDimensionPixelSize(R.dimen.common_padding), 0, 0, 0);

        View divider = new View(context);
        // Height of 2 is in raw pixels, not dp.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        divider.setBackgroundColor(Color.parseColor("#dddddd"));

        view.addView(itemText);
        view.addView(divider);
        return view;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        DaiGouAreaBean area = items.get(pos);
        // Header rows are rebuilt on every bind and never reuse convertView, so recycling only
        // helps item rows.
        if (area.getId() == -1) {
            convertView = createHeaderView(-1);
        } else if (area.getId() == -2) {
            convertView = createHeaderView(-2);
        } else {
            DaiGouAreaSectionHolder holder = null;
            // A recycled header has no tag, so casting it would fail. A new item row is inflated
            // instead.
            if (convertView == null || null == convertView.getTag()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dg_area_item, null);
                holder = new DaiGouAreaSectionHolder(this);
                holder.nameText = (TextView) convertView.findViewById(R.id.dg_area_item);
                holder.dividerLine = convertView.findViewById(R.id.daigou_data_line);
                // Taken from the freshly inflated layout, before any bind below changes the
                // margin.
                dividerLeftMargin = ((LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams()).leftMargin;
                convertView.setTag(holder);
            } else {
                holder = (DaiGouAreaSectionHolder) convertView.getTag();
            }

            // the last item before a section header and the last item overall get a full-width divider
            if (pos + 1 < items.size() - 1 && items.get(pos + 1).getId() == -2) {
                // Trace with 6 items and a -2 header at index 3: at pos 2, 3 < 5 holds and item 3
                // has id -2, so the divider loses its indent.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams();
                params.leftMargin = 0;
                holder.dividerLine.setLayoutParams(params);
            } else if (pos == items.size() - 1) {
                // The final row also drops its indent.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams();
                params.leftMargin = 0;
                holder.dividerLine.setLayoutParams(params);
            } else {
                // This must run on every other row, because a recycled row may still hold the zero
                // margin from an earlier bind.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams();
                params.leftMargin = dividerLeftMargin;
                holder.dividerLine.setLayoutParams(params);
            }
            
            holder.nameText.setText(area.getAreaName());
        }
        return convertView;
    }
}
