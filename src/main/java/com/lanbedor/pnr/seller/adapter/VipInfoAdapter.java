/*
 * Lists VipInfoBean members with a name, a phone number and a status switch whose changes reach
 * CreditSettingActivity through VipSwitchListener. setItems swaps the list and refreshes it.
 * getView rebinds each row's switch listener before setting the checked state from the bean.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;
import com.lanbedor.pnr.seller.beans.VipInfoBean;

import java.util.List;

public final class VipInfoAdapter extends BaseAdapter {

    private List<VipInfoBean> items = null;
    Context context;
    private LayoutInflater inflater;
    
    public VipInfoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    public final void setItems(List<VipInfoBean> items) {  
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int position) {
        // An empty adapter returns Integer 0 here rather than null.
        return items == null ? Integer.valueOf(0) : items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }
    
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final VipViewHolder vh;
        if (convertView == null) {
            vh = new VipViewHolder(this);
            convertView = inflater.inflate(R.layout.vips_info_layout, null);
            vh.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            vh.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
            vh.statusSwitch = (UISwitchButton) convertView.findViewById(R.id.cbtn_status);
            convertView.setTag(vh);
        }
        else {
            vh = (VipViewHolder) convertView.getTag();
        }
        final VipInfoBean item = items.get(position);
        vh.nameView.setText(item.getName());
        vh.phoneView.setText(item.getPhoneNumber());
        // The listener is replaced before setChecked, so the old listener of a recycled switch,
        // which is bound to another member, does not receive this row's state.
        vh.statusSwitch.setOnCheckedChangeListener(new VipSwitchListener(this, item));
        // The switch is checked exactly when status equals VIP_STATUS_OPEN; if this reaches the
        // listener, its guard finds the bean and switch already agree and calls nothing.
        vh.statusSwitch.setChecked(item.getStatus().intValue() == VipInfoBean.VIP_STATUS_OPEN);
        
        return convertView;
    }
}
