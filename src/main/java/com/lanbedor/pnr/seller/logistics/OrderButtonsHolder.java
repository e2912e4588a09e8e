/*
 * Groups the views of the order detail's operation bar. OrderDetailResponseHandler hides the
 * container when both the middle and right buttons are gone.
 */
package com.lanbedor.pnr.seller.logistics;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OrderButtonsHolder {
    RelativeLayout container;

    Button leftButton;
    Button middleButton;
    Button rightButton;

    TextView messageText;
	final SellerOrderDetailFragment owner;
	
	public OrderButtonsHolder(SellerOrderDetailFragment fragment){
		this.owner = fragment;
	}
}
