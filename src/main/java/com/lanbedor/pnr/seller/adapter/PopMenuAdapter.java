/*
 * Fills a popup menu list with one text row per PopBean, reusing recycled rows through the
 * PopViewHolder kept in each row's tag.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.PopBean;

import java.util.List;

public final class PopMenuAdapter extends BaseAdapter {
    private List<PopBean> pops;
    private Context context;
    
    

    /**
     * The list is kept by reference and must not be null, since getCount calls size on it
     * directly.
     */
    public PopMenuAdapter(List<PopBean> pops, Context context) {
        super();
        this.pops = pops;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return pops.size();
    }

    @Override
    public final Object getItem(int position) {
        return pops.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as row ids.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PopViewHolder holder;
        if(convertView == null){
            holder = new PopViewHolder();
            // Passing the parent with attachToRoot false applies the layout params from
            // pop_item_layout while leaving it to the list to add the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_item_layout,parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.tv_pop_itemtxt);
            convertView.setTag(holder);
        }else{
            holder = (PopViewHolder) convertView.getTag();
        }
        final PopBean pop = pops.get(position);
        holder.text.setText(pop.getText());
        return convertView;
    }
}
