/*
 * Maps integer service codes to rows inflated from dg_service_item, reusing a tagged holder for
 * recycled rows. Codes 1 to 4 each pick a fixed title and description pair. No other code sets any
 * text.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.List;

public final class DaiGouServiceAdapter extends ActivityBaseAdapter<Integer>{
    public DaiGouServiceAdapter(Activity atitivity,List<Integer> items) {
        super(atitivity);
        this.items = items;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DaiGouServiceHolder holder=null;
        if(convertView==null) {
            // Inflates with the activity field from the base class, which the constructor passes
            // through super.
            convertView=LayoutInflater.from(activity).inflate(R.layout.dg_service_item, null);
            holder=new DaiGouServiceHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.dg_service_name);
            holder.descText = (TextView) convertView.findViewById(R.id.dg_service_desc);
            convertView.setTag(holder);
        } else {
            holder = (DaiGouServiceHolder) convertView.getTag();
        }
        // The empty check guards the items.get call below. Any position passed in must still be
        // below items.size().
        if(items!=null && items.size()>0) {
            // Each branch calls items.get again and compares the boxed Integer with an int, which
            // unboxes it.
            if(1 == items.get(position)) {
                holder.titleText.setText("代买货");
                holder.descText.setText("帮助客户选择、购买合适的货物");
            } else if(2 == items.get(position)) {
                holder.titleText.setText("代验货");
                holder.descText.setText("按客户购买要求检查货物质量，确认是否可发货");
            }else if(3 == items.get(position)) {
                holder.titleText.setText("代集货");
                holder.descText.setText("帮助客户将所购货物运送到物流车上");
            }else if(4 == items.get(position)) {
                holder.titleText.setText("代找物流");
                holder.descText.setText("帮助客户找合适的物流车辆");
            }
        }
        return convertView;
    }
}
