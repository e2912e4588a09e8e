/*
 * Callback that receives the BuyOnOtherIntroduction whose contact view was clicked.
 */
package com.lanbedor.mobsite.adapter;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

public interface OnItemClickListener {

	void onItemClick(BuyOnOtherIntroduction introduction);
}
