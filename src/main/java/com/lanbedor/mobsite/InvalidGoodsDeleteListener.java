/*
 * Confirm listener for the invalid-goods delete dialog. It closes the dialog, then either shows
 * the no-network tip or builds a DelCartsReq from the given cart ids and passes it to the
 * activity's deleteInvalidGoods.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelCartsReq;

import java.util.List;

final class InvalidGoodsDeleteListener implements View.OnClickListener {
	final InvalidGoodsActivity activity;
	final com.lanbedor.mobsite.componets.CommonDialog dialog;
	final List goodsIds;
	
	InvalidGoodsDeleteListener(InvalidGoodsActivity activity, com.lanbedor.mobsite.componets.CommonDialog dialog, List goodsIds) {
		this.activity = activity;
		this.dialog = dialog;
		this.goodsIds = goodsIds;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed first, so it closes on every path, including offline and a null
		// id list.
		this.dialog.dismiss();
		// A network type of 0 takes the no-network branch, and no request is built.
		if (AppUtils.getNetworkType() == 0) {
    		AppUtils.showLongToast(this.activity.getResources().getString(R.string.no_network_tip)); 
    	} else {
    		// A null id list does nothing more once the dialog has closed.
    		if (this.goodsIds != null) {
    			DelCartsReq req = new DelCartsReq();
    			req.setCartIds(this.goodsIds);
    			InvalidGoodsActivity.deleteInvalidGoods(this.activity, req);
    		}
    	}
	}
}
