/*
 * Binds BillBean entries to bill rows with a title, a shortened trade time, a signed amount and a
 * status, and opens a detail screen on tap. The sign depends on whether the logged-in user is the
 * bill's buyer. That same sign is also part of the key that picks the status label from
 * TradeConstants.payStatusNames. Callers set the public bills list directly, and null gives zero
 * rows.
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
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.BillBean;

import java.util.List;

public final class BillAdapter extends BaseAdapter {

    public List<BillBean> bills = null;
    private LayoutInflater inflater;
    /**
     * Package-visible so BillClickListener can start the detail activity from it and read the
     * list.
     */
    Context context;
    
    public BillAdapter(Context context){
       this.inflater = LayoutInflater.from(context);
       this.context = context;
    }
    
    public final int getCount() {
        return bills == null ? 0 : bills.size();
    }

    public final Object getItem(int position) {
        return bills == null ? null : bills.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder bv;
        if (convertView == null) {
            bv = new BillViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.bill_item_layout, parent, false);
            bv.titleView = (TextView)convertView.findViewById(R.id.tv_bill_title);
            bv.timeView = (TextView)convertView.findViewById(R.id.tv_bill_time);
            bv.moneyView = (TextView)convertView.findViewById(R.id.tv_bill_money);
            bv.statusView = (TextView)convertView.findViewById(R.id.tv_bill_status);
            convertView.setTag(bv);
        }
        else {
            bv = (BillViewHolder)convertView.getTag();
        }
        BillBean item = this.bills.get(position);
        bv.titleView.setText(item.getBillTitle());
        
        String tt = item.getTradeTime();
        // Drops the first five characters, e.g. "abcdefgh" shows as "fgh"; null and strings of
        // five characters or fewer are shown unchanged.
        if (null != tt && tt.length() > 5) {
            tt = tt.substring(5);
        }
        bv.timeView.setText(tt);
        String moneyPrefix = "+";
        // The color is reset to black on every bind, because a recycled row may still carry the
        // green from an earlier outgoing bill.
        bv.moneyView.setTextColor(context.getResources().getColor(R.color.seller_common_black_font));
        // A stored user_id equal to the buyer account marks money paid out, shown with a minus
        // sign and green text.
        if (PrefsUtil.getString("user_id").equals(item.getBuyerAccount())) {
            moneyPrefix = "-";
            bv.moneyView.setTextColor(context.getResources().getColor(R.color.seller_common_green_font));
        }
        bv.moneyView.setText(moneyPrefix + AppUtils.centsToYuan(item.getAmount()));
        int color = AppUtils.getStatusColor(context, item.getStatus());
        bv.statusView.setTextColor(color);
        // Labels are keyed by sign plus status, so one status can map to different names for
        // incoming and outgoing bills; a key missing from the map gives null, which leaves the
        // label empty.
        String status = moneyPrefix + item.getStatus();
        bv.statusView.setText(TradeConstants.payStatusNames.get(status));
        // Each bind attaches a new listener carrying the current position, replacing the one from
        // the row's earlier use.
        convertView.setOnClickListener(new BillClickListener(this, position));
        return convertView;
    }
}
