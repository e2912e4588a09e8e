/*
 * Binds message beans into spp_msg_list_item rows, inflating a row once and reusing it through a
 * MsgViewHolder kept as its tag. Each row shows its check mark only in select mode, marked when
 * the bean's id is in selectedIds, a list the adapter reads but never changes. msgType picks what
 * the price line shows, and the bean's status picks the time line text and the colours of the time
 * and price texts.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.GetMsgBean;

import java.util.List;

/**
 * Message list adapter. messages, selectMode and msgType are set directly by the caller, who
 * must call notifyDataSetChanged afterwards.
 */
public final class MsgListAdapter extends BaseAdapter {
    public List<GetMsgBean> messages = null;
    public boolean selectMode = false;
    public Integer msgType = TradeConstants.levelThree;
    /**
     * Owned by the caller and read only through contains, so the caller changes the selection and
     * refreshes; it must not be null when rows are bound.
     */
    private List<Long> selectedIds;
    private Context context;
    private LayoutInflater inflater;

    public MsgListAdapter(Context context, List<Long> selectedIds) {
        this.context = context;
        this.selectedIds = selectedIds;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so getView is not asked for rows before messages is set.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows inflate against the parent without attaching, so the layout's own row parameters
        // are kept.
        MsgViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new MsgViewHolder(this);
            view = inflater.inflate(R.layout.spp_msg_list_item, parent, false);
            holder.checkBox = (ImageView) view.findViewById(R.id.cb_check);
            holder.titleText = (TextView) view.findViewById(R.id.tv_msg_title);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.descText = (TextView) view.findViewById(R.id.tv_msg_desc);
            holder.placeText = (TextView) view.findViewById(R.id.tv_place_name);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time_or_state);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (MsgViewHolder) view.getTag();
        }

        // Visibility is set on every bind, not only at inflation, so recycled rows follow the
        // current selectMode.
        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else holder.checkBox.setVisibility(View.GONE);

        GetMsgBean bean = messages.get(position);
        boolean selected = selectedIds.contains(bean.getId());
        // Selection is shown through the image's selected state, which the layout's drawable can
        // render as checked.
        holder.checkBox.setSelected(selected);
        holder.titleText.setText(bean.getTitle());
        // msgType picks the second line. levelFour hides it, levelFive shows the online date
        // range, and any other value shows the price per unit.
        if (TradeConstants.levelFour.equals(msgType)) {
            holder.priceText.setVisibility(View.GONE);
        }
        else if (TradeConstants.levelFive.equals(msgType)) {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(AppUtils.formatTime(bean.getOnLineTimeBegin(), "MM月dd日") + "~"
                    + AppUtils.formatTime(bean.getOnLineTimeEnd(), "MM月dd日"));
        }
        else {
            // A null or empty price becomes "0" before AppUtils.centsToYuan, and the result is
            // shown as price, then "元/", then the unit name.
            String price = (bean.getPrice() == null) ? "0" : bean.getPrice().toString();
            price = AppUtils.centsToYuan(TextUtils.isEmpty(price) ? "0" : price);
            holder.priceText.setText(String.format("%s元/%s", price, bean.getUnitName()));
            // Visibility is restored here because a recycled row may have been hidden by the
            // levelFour branch.
            holder.priceText.setVisibility(View.VISIBLE);
        }
        holder.descText.setText(bean.getDesc());
        holder.placeText.setText(bean.getProducingArea());
        // Approved and reviewing rows show the elapsed time from creation to the bean's current
        // time in grey with a red price, rejected rows show the status name on red, and expired
        // rows show it on the cancel-button colour; any other status sets no time text or colours,
        // so a recycled row keeps what it last had.
        if (TradeConstants.statusApproved.equals(bean.getStatus())
                || TradeConstants.statusReviewing.equals(bean.getStatus())) {
            holder.timeText.setText(DateUtils.formatElapsed(bean.getCreatTime(), bean.getCurrTime()));
            holder.timeText.setBackgroundResource(R.color.transparent);
            holder.timeText.setTextColor(context.getResources().getColor(
                    R.color.new_text_gray_color));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.seller_red_font));
        }
        else if (TradeConstants.statusRejected.equals(bean.getStatus())) {
            holder.timeText.setText(TradeConstants.auditStatusNames.get(bean.getStatus()));
            holder.timeText.setBackgroundResource(R.color.red);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.priceText.setTextColor(context.getResources().getColor(
                    R.color.seller_dark_grey_text));
        }
        else if (TradeConstants.statusExpired.equals(bean.getStatus())) {
            holder.timeText.setText(TradeConstants.auditStatusNames.get(bean.getStatus()));
            holder.timeText
                    .setBackgroundResource(R.color.seller_dialog_cancel_btn_text_color);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.priceText.setTextColor(context.getResources().getColor(
                    R.color.seller_dark_grey_text));
        }
        return view;
    }
}
