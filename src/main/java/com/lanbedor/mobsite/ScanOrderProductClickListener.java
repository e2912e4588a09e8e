/*
 * Click handler for one product row of ScanOrderDetailAdapter; it starts GoodsDetailActivity from
 * the adapter's activity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

final class ScanOrderProductClickListener implements View.OnClickListener {

	final ScanOrderDetailAdapter adapter;
	final OrderProduct product;
	
	ScanOrderProductClickListener(ScanOrderDetailAdapter detailAdapter,
			OrderProduct orderProduct) {
		this.adapter = detailAdapter;
		this.product = orderProduct;
		
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
		// The id is passed as a string extra under goods_id, built by concatenating it with an
		// empty string.
		intent.putExtra("goods_id", product.getId() + "");
		adapter.activity.startActivity(intent);
	}

}
