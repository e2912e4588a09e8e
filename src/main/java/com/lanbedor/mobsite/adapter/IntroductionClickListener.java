/*
 * Click listener bound to one row's BuyOnOtherIntroduction; it reads the adapter's listener field
 * at click time, so a listener set after the row was drawn still gets the item, and clicks are
 * dropped while the field is null.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

final class IntroductionClickListener implements View.OnClickListener {
	private final BuyOnOtherAdapter owner;
	private final BuyOnOtherIntroduction introduction;

	IntroductionClickListener(BuyOnOtherAdapter owner,
			BuyOnOtherIntroduction introduction) {
		this.owner = owner;
		this.introduction = introduction;
	}

	@Override
	public final void onClick(View view) {
		if (owner.listener != null) {

			owner.listener.onItemClick(introduction);
		}
	}
}
