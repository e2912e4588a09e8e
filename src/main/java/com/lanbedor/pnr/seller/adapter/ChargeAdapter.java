/*
 * Adapter for deposit records that binds each into the bill row layout. Rows are reused through a
 * ChargeViewHolder kept in the view's tag. Each bind sets the title, a shortened time, a red
 * amount prefixed with "+" and an empty status. It also attaches a click listener that opens
 * ChargeBillDetailActivity with the record as "ek_chargebean".
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.ChargeBillDetailActivity;
import com.lanbedor.pnr.seller.beans.ChargeBean;

import java.util.List;

/**
 * Deposit records, in the bill row layout: incoming amounts with a "+" in red. A tap opens the
 * record's detail screen with the record as "ek_chargebean".
 */
public final class ChargeAdapter extends BaseAdapter {

    /**
     * Null until the caller assigns a list; getCount then returns 0, so getView is not asked for
     * rows.
     */
    public List<ChargeBean> charges = null;
    private LayoutInflater inflater;
    Context context;

    public ChargeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public final int getCount() {
        return charges == null ? 0 : charges.size();
    }

    public final Object getItem(int position) {
        // With no list, getItem returns null instead of failing.
        return charges == null ? null : charges.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ChargeViewHolder bv;
        if (convertView == null) {
            bv = new ChargeViewHolder();
            convertView = inflater.inflate(R.layout.bill_item_layout, parent, false);
            bv.title = (TextView) convertView.findViewById(R.id.tv_bill_title);
            bv.time = (TextView) convertView.findViewById(R.id.tv_bill_time);
            bv.money = (TextView) convertView.findViewById(R.id.tv_bill_money);
            bv.status = (TextView) convertView.findViewById(R.id.tv_bill_status);
            convertView.setTag(bv);
        } else {
            bv = (ChargeViewHolder) convertView.getTag();
        }

        // charges is non-null here because getCount returned more than zero. The item is final so
        // the click listener below captures it.
        final ChargeBean item = charges.get(position);
        // Title is the record name and channel name separated by a space; a null part is shown as
        // the text "null".
        bv.title.setText(item.getName() + " " + item.getChannelName());
        String time = item.getDepositTime();
        // Drops the first five characters; a "yyyy-MM-dd HH:mm" value becomes "MM-dd HH:mm". A
        // time of five characters or fewer, or null, is shown as it is.
        if (null != time && time.length() > 5) {
            time = time.substring(5);
        }
        bv.time.setText(time);
        // The colour is set on every bind, since all deposit rows show incoming amounts in red.
        bv.money.setTextColor(context.getResources().getColor(R.color.seller_red_font));
        // The amount is turned into text, passed to AppUtils.centsToYuan, and shown with a leading
        // "+".
        bv.money.setText("+" + AppUtils.centsToYuan(String.valueOf(item.getAmount())));
        // Status is cleared so a recycled row shows no leftover text.
        bv.status.setText("");
        // A new listener is attached on every bind, so a recycled row opens the record it now
        // shows, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, ChargeBillDetailActivity.class);
                intent.putExtra("ek_chargebean", item);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /** Views of one deposit row. */
    static final class ChargeViewHolder {
        TextView title;
        TextView time;
        TextView money;
        TextView status;
    }
}
