/*
 * Binds CashoutBean withdrawals to rows that reuse the bill item layout. Each row shows a title
 * built from name, channel and card tail, a shortened withdraw time, a green amount that is always
 * negative, and a status whose color and label come from the numeric status. Callers set the
 * public cashouts list, and null gives zero rows. Each row gets a CashoutClickListener holding the
 * bean it shows.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.CashoutBean;

import java.util.List;

public final class CashoutAdapter extends BaseAdapter {
    
    public List<CashoutBean> cashouts = null;
    private LayoutInflater inflater;
    /**
     * Used on every bind to look up the amount and status colors.
     */
    Context context;
    
    public CashoutAdapter(Context context){
       this.inflater = LayoutInflater.from(context);
       this.context = context;
    }
    
    public final int getCount() {
        return cashouts == null ? 0 : cashouts.size();
    }

    public final Object getItem(int position) {
        return cashouts == null ? null : cashouts.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CashoutViewHolder bv;
        if (convertView == null) {
            bv = new CashoutViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.bill_item_layout, parent, false);
            bv.title = (TextView)convertView.findViewById(R.id.tv_bill_title);
            bv.time = (TextView)convertView.findViewById(R.id.tv_bill_time);
            bv.money = (TextView)convertView.findViewById(R.id.tv_bill_money);
            bv.status = (TextView)convertView.findViewById(R.id.tv_bill_status);
            convertView.setTag(bv);
        }
        else {
            bv = (CashoutViewHolder)convertView.getTag();
        }
        
        CashoutBean item = this.cashouts.get(position);
        // Title is the name, a space, the channel name, then the card number in parentheses after
        // the tail-number label.
        bv.title.setText(item.getName() + " " + item.getChannelName() + "(尾号" + item.getCardNo() + ")");
        
        String tt = item.getWithdrawTime();
        // Same trimming as bill rows: when the string is longer than five characters, the first
        // five are dropped.
        if (null != tt && tt.length() > 5) {
            tt = tt.substring(5);
        }
        bv.time.setText(tt);
        // A withdrawal always leaves the account, so the sign is fixed; the color is still set on
        // each bind for recycled rows.
        String moneyPrefix = "-";
        bv.money.setTextColor(context.getResources().getColor(R.color.seller_common_green_font));
        // The amount object is turned into a string before AppUtils.centsToYuan formats it.
        bv.money.setText(moneyPrefix + AppUtils.centsToYuan(item.getAmount().toString()));
        int color;
        // Status 1 is green, status 2 is red and any other value is black.
        if (item.getStatus().intValue() == 1) {
            color = context.getResources().getColor(R.color.seller_common_green_font);
        } else if (item.getStatus().intValue() == 2) {
            color = context.getResources().getColor(R.color.seller_red_font);
        } else {
            color = context.getResources().getColor(R.color.seller_common_black_font);
        }
        bv.status.setTextColor(color);
        // Looked up by the Integer status itself; a missing or blank label falls back to the
        // in-progress text.
        String status = TradeConstants.resultNames.get(item.getStatus());
        if (null == status || status.trim().length() == 0) {
            status = "处理中";
        }
        bv.status.setText(status);
        // The listener keeps the bean rather than the position, so later changes to the list do
        // not change which withdrawal it refers to.
        convertView.setOnClickListener(new CashoutClickListener(this, item));
        return convertView;
    }
}
