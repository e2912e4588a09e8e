/*
 * Binds a list of area beans to rows inflated from dg_area_item, keeping a holder in each row's
 * tag so recycled rows skip the view lookups. Each bind sets the row's divider indent and the
 * area's label. The last row gets a full-width divider.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.DaiGouAreaBean;

import java.util.List;

public final class DaiGouAreaAdapter extends ActivityBaseAdapter<DaiGouAreaBean> {
    private Context context;
    /**
     * Left margin of the divider as declared in the row layout. It is saved before any bind
     * changes it, so it can be restored on recycled rows.
     */
    private int lineLeftMargin;
    
    public DaiGouAreaAdapter(Activity activity,List<DaiGouAreaBean> items) {
        super(activity);
        this.context = activity;
        this.items = items;
    }


    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        DaiGouAreaHolder holder = null;
        if(convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.dg_area_item, null);
            holder=new DaiGouAreaHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.dg_area_item);
            holder.dividerLine = convertView.findViewById(R.id.daigou_data_line);
            // Read from a freshly inflated row, so it always holds the layout's own margin rather
            // than a value an earlier bind set.
            lineLeftMargin = ((LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams()).leftMargin;
            convertView.setTag(holder);
        } else {
            holder = (DaiGouAreaHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLine.getLayoutParams();
        // Both branches must be written because a recycled row may carry the zero margin of the
        // last row. With 5 items, position 4 gets 0 and positions 0 to 3 get the saved margin.
        params.leftMargin = pos == items.size() - 1 ? 0 : lineLeftMargin;
        holder.dividerLine.setLayoutParams(params);
        DaiGouAreaBean area = items.get(pos);
        if (area != null) {
            // A guiSuId of -1 or -2 picks which bracketed suffix is appended to the area name.
            if (-1 == area.getGuiSuId()) {
                holder.nameText.setText(area.getAreaName() + "(批发市场)");
            } else if (-2 == area.getGuiSuId()) {
                holder.nameText.setText(area.getAreaName() + "(产地区域)");
            } 
        }
        return convertView;
    }
}
