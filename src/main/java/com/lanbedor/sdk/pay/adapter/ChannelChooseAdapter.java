/*
 * Lists payment channels as radio rows, marking the chosen one through each Channel's isChoosed
 * flag and reporting it to channelListener. A choice comes from selectChannel, from setItems
 * defaulting to the first channel, or from taps handled by the ChannelItemClickListener that
 * setListView installs; each path sets flags, then calls notifyDataSetChanged so getView redraws
 * the radio buttons. The enabled flag disables balance rows.
 */
package com.lanbedor.sdk.pay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbedor.sdk.common.adapter.ListDataAdapter;
import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.factory.ChannelType;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.model.QuickChannel;
import com.lanbedor.sdk.pay.ui.bankcard.ChannelSelectCallback;

import java.util.List;

/**
 * Description: 支付渠道选择列表适配器
 */
public final class ChannelChooseAdapter extends ListDataAdapter<Channel> {

    /**
     * 当前活动是否可用，可用，允许点选，不可用，不允许点选
     */
    public boolean enabled = true;
    /**
     * Receives the chosen channel; setItems calls it without a null check, so it must be assigned
     * before a non-empty list is set.
     */
    public ChannelSelectCallback channelListener;
    /**
     * Click handler for the add-bank button, attached only on quick-bank rows that already carry a
     * bank card.
     */
    private View.OnClickListener addBankListener = null;

    public ChannelChooseAdapter(Activity activity, View.OnClickListener
            addBankEventListener) {
        super(activity);
        addBankListener = addBankEventListener;
    }

    /**
     * 表现方式设置为选中
     *
     * @param position 要被选择的位置
     */
    public synchronized void selectChannel(int position) {
        // Out-of-range positions, including any position on an empty list, leave the selection and
        // listener untouched.
        if (position >= items.size() || position < 0) {
            return;
        }
        // All flags are cleared first so only the requested channel ends up marked.
        for (Channel other : items) {
            other.isChoosed = false;
        }
        Channel item = items.get(position);
        item.isChoosed = true;

        if (channelListener != null) {
            channelListener.onChannelSelected(items.get(position));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void setListView(final ListView listView) {
        super.setListView(listView);
        listView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    @Override
    public void setItems(List<Channel> channels) {
        super.setItems(channels);
        // A non-empty list starts with its first channel marked and reported; an empty list
        // selects nothing and skips the listener.
        if (items.size() > 0) {
            items.get(0).isChoosed = true;
            channelListener.onChannelSelected(items.get(0));
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PaymentViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    PayLayout.item_dilipay_sdk_payment, null);
            holder = new PaymentViewHolder();
            holder.position = position;

            holder.gapView = view.findViewById(PayId.view_gap);
            holder.addBankButton = view.findViewById(PayId.btn_add_bank);
            holder.channelIcon = (AnimateNetworkImageView) view.findViewById
                    (PayId.iv_channel_icon);
            holder.channelTitle = (TextView) view.findViewById(PayId
                    .tv_channel_title);
            holder.channelDescription = (TextView) view.findViewById(PayId
                    .tv_channel_description);
            holder.radioButton = (RadioButton) view.findViewById(PayId
                    .rb_channel_radio);

            view.setTag(holder);
        } else {
            holder = (PaymentViewHolder) view.getTag();
        }
        ChannelHelper.showChannelName(holder.channelTitle, items.get
                (position));
        ChannelHelper.showChannelDescription(holder.channelDescription, items
                .get(position));
        ChannelHelper.loadChannelIcon(holder.channelIcon, items.get(position));
        holder.radioButton.setChecked(items.get(position).isChoosed);
        // Enabled state is restored on every bind because a reused row may have been a disabled
        // balance row.
        view.setEnabled(true);
        holder.radioButton.setEnabled(true);
        // Balance rows follow the adapter's enabled flag; when disabled, the insufficient-balance
        // notice is appended to the description just written by showChannelDescription, so this
        // step must stay after it.
        if (ChannelHelper.parseChannelCode(items.get(position)
                .channelCode) == ChannelType.BALANCE) {
            view.setEnabled(enabled);
            holder.radioButton.setEnabled(enabled);
            holder.channelDescription.setText(holder.channelDescription
                    .getText().toString() + (enabled ? "" : " 余额不足，请选择其他方式"));
        }
        switch (ChannelHelper.parseChannelCode(items.get(position)
                .channelCode)) {
            // Channels whose code parses to QUICK_BANK are cast to QuickChannel and must be
            // instances of it; the add-bank button is shown only when a card is present, while the
            // gap view always is.
            case QUICK_BANK:
                if (((QuickChannel) items.get(position)).bankCard != null) {
                    holder.addBankButton.setVisibility(View.VISIBLE);
                    holder.addBankButton.setOnClickListener(addBankListener);
                }
                holder.gapView.setVisibility(View.VISIBLE);
                break;
            // Other channel types hide both views and drop the click handler so a reused
            // quick-bank row does not keep them.
            default:
                holder.gapView.setVisibility(View.GONE);
                holder.addBankButton.setVisibility(View.GONE);
                holder.addBankButton.setOnClickListener(null);
                break;
        }
        return view;
    }
}
