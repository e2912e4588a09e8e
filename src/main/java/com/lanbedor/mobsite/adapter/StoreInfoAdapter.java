/*
 * Shows store info entries in rows from new_msg_list_item. Each row has a title, a description, a
 * producing area and a relative age. What the secondary line shows depends on displayType, fixed
 * at construction: a price for 3, an online date range for 5, hidden otherwise. The status code
 * picks between the age text and a label marking the entry expired or no longer valid. Items are
 * stored untyped and cast back by getStoreInfo.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.dradelio.mobsite.getway.domain.protocol.user.model.StoreInfoBase;

import java.util.List;

public final class StoreInfoAdapter extends ActivityBaseAdapter {
    /**
     * Set once from the constructor's type argument. getView reads it for every row.
     */
    private int displayType = -1;
    public StoreInfoAdapter(Activity activity,List<StoreInfoBase> items,int type) {
        super(activity);
        this.items = items;
        this.displayType = type;
    }
    
    /**
     * Casts the base class's item, so every element in items must be a StoreInfoBase.
     */
    public StoreInfoBase getStoreInfo(int pos) {
        return (StoreInfoBase) super.getItem(pos);
    }

    @Override
    public Object getItem(int pos) {
        return getStoreInfo(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreInfoHolder holder=null;
        if(convertView==null) {
            holder=new StoreInfoHolder();
            convertView=LayoutInflater.from(activity).inflate(R.layout.new_msg_list_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_msg_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price_date);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_msg_desc);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.invalidText = (TextView) convertView.findViewById(R.id.tv_invalid);
            convertView.setTag(holder);
        } else {
            holder = (StoreInfoHolder) convertView.getTag();
        }
        StoreInfoBase info = getStoreInfo(position);
        holder.titleText.setText(info.getTitle());
       
        // For type 3 the line reads price/unit, for example a formatted yuan amount followed by
        // /box. For type 5 it reads begin~end as month-day dates. Other types hide it.
        switch (displayType) {
        case 3:
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText((AppUtils.formatYuan(info.getPrice())+ "/"+ info.getUnitName()));
            break;
        case 5:
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(DateUtils.formatMonthDay(info.getOnLineTimeBegin())+"~"+DateUtils.formatMonthDay(info.getOnLineTimeEnd()));
            break;
        default:
            holder.priceText.setVisibility(View.GONE);
        }
        // Status 4 shows the expired label. Statuses 1 and 2 show the age text. Statuses -1 and 3
        // show the no-longer-valid label. Any other status leaves both views' visibility as it
        // was.
        switch (info.getStatus()) {
        case 4:
            holder.invalidText.setText("已过期");
            holder.timeText.setVisibility(View.GONE);
            holder.invalidText.setVisibility(View.VISIBLE);
            break;
        case 1:
        case 2:
            holder.timeText.setVisibility(View.VISIBLE);
            holder.invalidText.setVisibility(View.GONE);
            break;
        case -1:
        case 3:
            holder.invalidText.setText("已失效");
            holder.timeText.setVisibility(View.GONE);
            holder.invalidText.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
        holder.descText.setText(info.getDesc());
        holder.addressText.setText(info.getProducingArea());
        // The age is computed only when both the creation time and the current time are present.
        // Otherwise the text is cleared, so a recycled row keeps no stale age.
        if (info.getCurrTime() != null && info.getCreatTime() != null) {
            holder.timeText.setText(DateUtils.formatElapsed(info.getCreatTime(),
                    info.getCurrTime()));
        } else {
            holder.timeText.setText("");
        }
        return convertView;
    }
}
