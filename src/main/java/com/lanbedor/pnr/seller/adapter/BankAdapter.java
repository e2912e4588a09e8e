/*
 * Binds a list of BankBean entries to bank rows that show an icon and a channel name. Callers
 * assign the public banks list directly, and a null list yields zero rows. getView inflates each
 * row view once and keeps its BankViewHolder in the view tag, so recycled rows skip the
 * findViewById lookups.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.BankBean;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class BankAdapter extends BaseAdapter {

    /**
     * Read on every getCount and getView; nothing in this class calls notifyDataSetChanged, so a
     * caller replacing the list must refresh the adapter itself.
     */
    public List<BankBean> banks = null;

    private LayoutInflater inflater;

    public BankAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return banks == null ? 0 : banks.size();
    }

    public final Object getItem(int position) {
        return banks == null ? null : banks.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder cv;
        if (convertView == null) {
            cv = new BankViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.bank_item_layout, parent, false);
            cv.avatar = (CircularImage) convertView.findViewById(R.id.iv_bank_avatar);
            cv.bankNameView = (TextView) convertView.findViewById(R.id.tv_bankname);
            convertView.setTag(cv);
        }
        else {
            cv = (BankViewHolder) convertView.getTag();
        }
        // Indexes banks without a null check; ListView only asks for positions below getCount,
        // which is zero while the list is null.
        BankBean item = this.banks.get(position);
        // Universal Image Loader loads the icon asynchronously into the possibly recycled
        // CircularImage, using the app-wide display options.
        ImageLoader.getInstance().displayImage(item.smallIcon, cv.avatar, BaseApplication.imageOptions);
        cv.bankNameView.setText(item.channelName);
        return convertView;
    }
}
