/*
 * Opens the goods detail activity for one item when its row is tapped, passing the item's id as a
 * string extra under "goods_id" and starting it from the adapter's context.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;

final class HotGoodsClickListener implements View.OnClickListener {

	final HotGoodsAdapter adapter;
	final GoodsSuper goods;
	
	HotGoodsClickListener(HotGoodsAdapter adapter, GoodsSuper goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent detailIntent = new Intent(adapter.context, GoodsDetailActivity.class);
		detailIntent.putExtra("goods_id", ""+goods.getId());
		adapter.context.startActivity(detailIntent);
		
	}

}
