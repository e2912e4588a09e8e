/*
 * Caches the views of one selectable payment-channel row.
 */
package com.lanbedor.sdk.pay.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;

final class PaymentViewHolder {

    /**
     * Stays -1 until the row is first inflated.
     */
    int position = -1;
    View gapView;
    View addBankButton;
    AnimateNetworkImageView channelIcon;
    TextView channelTitle;
    TextView channelDescription;
    RadioButton radioButton;

}
