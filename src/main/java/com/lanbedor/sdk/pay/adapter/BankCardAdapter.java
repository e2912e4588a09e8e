/*
 * Binds a list of saved bank cards to rows showing the bank's icon, name and a description line
 * built from the card's last four digits, card type and holder name. Rows are reused through a
 * view holder stored as the view's tag.
 */
package com.lanbedor.sdk.pay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.sdk.common.adapter.ListDataAdapter;
import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;
import com.lanbedor.sdk.common.volleyext.linereader.RequestManager;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayDrawable;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.BankCard;

/**
 * Description: 我的银行卡列表适配器
 */
public final class BankCardAdapter extends ListDataAdapter<BankCard> {

    public BankCardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BankCardViewHolder holder;
        // Only a freshly inflated row looks up its child views; a reused row takes them from the
        // tag set below.
        if (view == null) {
            holder = new BankCardViewHolder();
            view = LayoutInflater.from(activity).inflate(
                    PayLayout.item_dilipay_sdk_quick_bank_card, null);
            holder.icon = (AnimateNetworkImageView) view
                    .findViewById(PayId.iv_icon);
            holder.title = (TextView) view.findViewById(PayId.tv_title);
            holder.description = (TextView) view.findViewById(PayId
                    .tv_description);
            view.setTag(holder);
        } else {
            holder = (BankCardViewHolder) view.getTag();
        }

        BankCard bankCard = items.get(position);
        // Placeholder and error images are set on every bind ahead of the URL, because a reused
        // row may have shown another card.
        holder.icon.setErrorImageResId(PayDrawable.dilipay_sdk_icon_quick);
        holder.icon.setDefaultImageResId(PayDrawable.dilipay_sdk_icon_quick);
        holder.icon.setImageUrl(bankCard.bankIcon, RequestManager.getInstance().imageLoader);
        holder.title.setText(bankCard.bankName);

        // For a cardNumber ending 7890 with type 1 this yields 尾号(7890)储蓄卡, two spaces and the
        // name; cardNumber must be non-null with at least four characters, and a type other than 1
        // or 2 adds no type label.
        String type = "";
        type += "尾号(" + bankCard.cardNumber.substring(bankCard.cardNumber.length
                () - 4);
        type += ")";
        String cardType = "";
        if (bankCard.type == 1) {
            cardType = "储蓄卡";
        } else if (bankCard.type == 2) {
            cardType = "信用卡";
        }
        type += cardType;
        type += "  " + bankCard.name;
        holder.description.setText(type);
        return view;
    }
}
