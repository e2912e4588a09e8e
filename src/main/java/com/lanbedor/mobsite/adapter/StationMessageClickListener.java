/*
 * Opens the screen that matches a station message's third category id. Order codes lead to an
 * order detail activity, and refund codes to a drawback detail or a seller order detail. Codes
 * 3101 and 5101 post a user introduction request whose AuthStatusHandler is tagged "Auth" or
 * "OpenStore", and 2101 opens goods management on tab 2. Codes 6105, 6106, 6110 and 6107 open
 * message detail or web views built from the action id, and codes that match no branch do nothing.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.CreditOrderDetailActivity;
import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.MyApplyDrawbackDetailActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.WebViewContainerActivity;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionReq;

final class StationMessageClickListener implements View.OnClickListener {
	final StationMessageAdapter owner;
	final StationMsg msg;
	
	StationMessageClickListener(StationMessageAdapter owner, StationMsg msg) {
		this.owner = owner;
		this.msg = msg;
	}

	@Override
	public final void onClick(View v) {
		// Each numeric action id is parsed before startActivity, so a missing or non-numeric id
		// throws NumberFormatException, is caught below, and no screen opens.
		try {
			Intent i = new Intent();
			if (owner.orderCodes.contains(msg.getThirdCategoryId())) {
				if ("1303".equals(msg.getThirdCategoryId())) {
					i.setClass(owner.context, CreditOrderDetailActivity.class);
					i.putExtra("orderId", Long.parseLong(msg.getActionId()));
				} else if ("1102".equals(msg.getThirdCategoryId())) {
					i.setClass(owner.context, OrderDetailActivity.class);
					i.putExtra("orderId", Long.parseLong(msg.getActionId()));
				} else {
					i.setClass(owner.context, SellerOrderDetailActivity.class);
				}
				// This extra is set on every order branch. For example, code 1102 with action id
				// "42" gives OrderDetailActivity both orderId 42 and ek_orderid 42, while 1101 and
				// 1105 reach SellerOrderDetailActivity with ek_orderid alone.
				i.putExtra("ek_orderid", Long.parseLong(msg.getActionId()));
				owner.context.startActivity(i);
				
			} else if (owner.refundCodes.contains(msg.getThirdCategoryId())) {
				// Codes 1202, 1203, 1204, 1206 and 1208 open the drawback detail by drawback_id.
				// The other refund codes, 1201, 1205 and 1207, open the seller order detail with
				// the refund id and ek_from set to "refund".
				if ("1202".equals(msg.getThirdCategoryId())
						|| "1203".equals(msg.getThirdCategoryId())
						|| "1204".equals(msg.getThirdCategoryId())
						|| "1206".equals(msg.getThirdCategoryId())
						|| "1208".equals(msg.getThirdCategoryId())) {
					i.setClass(owner.context, MyApplyDrawbackDetailActivity.class);
					i.putExtra("drawback_id", Long.parseLong(msg.getActionId()));
				} else {
					i.putExtra("ek_refundid", Long.parseLong(msg.getActionId()));
					i.putExtra("ek_from", "refund");
					i.setClass(owner.context, SellerOrderDetailActivity.class);
				}
				owner.context.startActivity(i);
			} else if ("3101".equals(msg.getThirdCategoryId())) {
				GetUserIntroductionReq request = new GetUserIntroductionReq();
				ApiClient.postJson(owner.context, "/mobsiteApp/user/getUserIntroduction.do", request, new AuthStatusHandler(owner, "Auth"));
				
			} else if ("5101".equals(msg.getThirdCategoryId())) {
				GetUserIntroductionReq request = new GetUserIntroductionReq();
				ApiClient.postJson(owner.context, "/mobsiteApp/user/getUserIntroduction.do", request, new AuthStatusHandler(owner, "OpenStore"));
				
			} else if ("2101".equals(msg.getThirdCategoryId())) {
				i.setClass(owner.context, GoodsManageActivity.class);
				i.putExtra("TabIndex", 2);
				owner.context.startActivity(i);
			} else if ("6105".equals(msg.getThirdCategoryId())) {
				i.setClass(owner.context, MessageDetailActivity.class);
				// Codes 6105, 6106 and 6110 share MessageDetailActivity and differ only in the
				// type extra: 3, 5 and 4.
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getActionId()));
				owner.context.startActivity(i);
			} else if ("6106".equals(msg.getThirdCategoryId())) {
				i.setClass(owner.context, MessageDetailActivity.class);
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 5);
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getActionId()));
				owner.context.startActivity(i);
			} else if ("6107".equals(msg.getThirdCategoryId())) {
				i.setClass(owner.context, WebViewContainerActivity.class);
				// The action id is concatenated, not parsed, so this branch opens the page even
				// when the id is not numeric.
				i.putExtra("ICBCWapBankActivity.extra.key.url","http://m.act.market.example/"+msg.getActionId()+".html");
				owner.context.startActivity(i);
			} else if ("6110".equals(msg.getThirdCategoryId())) {
				i.setClass(owner.context, MessageDetailActivity.class);
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 4);
				i.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, Long.valueOf(msg.getActionId()));
				owner.context.startActivity(i);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
