/*
 * Opens OrderLogisterMarkActivity in seller modify mode for the logistics remark shown on the
 * order detail, passing the current remark text as an extra.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.OrderLogisterMarkActivity;

/**
 * 
 * 更新物流备注点击事件
 */
final class LogisterMarkClickListener implements View.OnClickListener {
			final OrderDetailResponseHandler owner;
			final String mark;
			
			LogisterMarkClickListener(OrderDetailResponseHandler owner, String mark) {
				this.owner = owner;
				this.mark = mark;
			}

			@Override
			public final void onClick(View v) {
				// owner.owner reaches through the response handler to the
				// SellerOrderDetailFragment, whose host activity serves as the Intent's context.
				Intent intent = new Intent(
						owner.owner.hostActivity,
						OrderLogisterMarkActivity.class);
				
				intent.putExtra("is_modify_mark", true);
				intent.putExtra("is_seller", true);
				intent.putExtra("logister_mark", mark);
				
				this.owner.owner.startActivity(intent);
			}

		}
