/*
 * Shows one order or refund detail screen, chosen by the ek_from extra: refund, agent or
 * agentrefund, and otherwise a seller order. The matching fragment gets the order or refund id in
 * its arguments and replaces whatever is in fl_container, and the header title is set to match.
 * The choice runs in onStart, so each time the activity becomes visible a new fragment instance is
 * built and swapped in.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.OrderDetailFragment;
import com.lanbedor.pnr.seller.logistics.SellerOrderDetailFragment;
import com.lanbedor.pnr.seller.logistics.RefundDetailFragment;
import com.lanbedor.pnr.seller.logistics.SellerRefundDetailFragment;

public class SellerOrderDetailActivity extends ThrottledActivity {
	private SellerOrderDetailFragment orderFragment;
	private SellerRefundDetailFragment refundFragment;
	private OrderDetailFragment agentOrderFragment;
	private RefundDetailFragment agentRefundFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_orderdetail);
		initHeaderBar(R.layout.activity_seller_orderdetail);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		Intent intent = getIntent();
		// A missing extra, or one whose value is null, falls through to the default seller order
		// branch, because equals is called on the literals.
		String from = "";
		if (intent.hasExtra("ek_from")){
			from =  intent.getStringExtra("ek_from");
		}
	    FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
		if ("refund".equals(from)){
			this.headerBar.setTitle(getString(R.string.seller_refund_detail));
			refundFragment = new SellerRefundDetailFragment();
			Bundle params = new Bundle();
			// The ids default to 0 when the extra is missing, and the fragment receives that 0.
			params.putLong("ek_refundid",intent.getLongExtra("ek_refundid", 0));
			refundFragment.setArguments(params);
			fragTrans.replace(R.id.fl_container, refundFragment);
		} else if ("agent".equals(from)){
			this.headerBar.setTitle("代购订单详情");
			agentOrderFragment = new OrderDetailFragment();
			Bundle params = new Bundle();
			params.putLong("ek_orderid", intent.getLongExtra("ek_orderid", 0));
			agentOrderFragment.setArguments(params);
			fragTrans.replace(R.id.fl_container, agentOrderFragment);
		} else if ("agentrefund".equals(from)){
			this.headerBar.setTitle("代购订单退款详情");
			agentRefundFragment = new RefundDetailFragment();
			Bundle params = new Bundle();
			params.putLong("ek_refundid", intent.getLongExtra("ek_refundid", 0));
			agentRefundFragment.setArguments(params);
			fragTrans.replace(R.id.fl_container,agentRefundFragment);
		} else {
			this.headerBar.setTitle(getString(R.string.seller_order_detail));
			orderFragment = new SellerOrderDetailFragment();
			Bundle params = new Bundle();
			params.putLong("ek_orderid", intent.getLongExtra("ek_orderid",0));
			orderFragment.setArguments(params);
			fragTrans.replace(R.id.fl_container, orderFragment);
		}
		// commit throws IllegalStateException if the activity's state has already been saved.
		fragTrans.commit();
	}
}
