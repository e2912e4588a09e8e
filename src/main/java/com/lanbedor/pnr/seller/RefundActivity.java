/*
 * Hosts the refund list fragment and passes it the order id from the launching intent.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;

public class RefundActivity extends ThrottledActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_seller_refund);
	initHeaderBar(R.layout.activity_seller_refund);
	// After recreation the fragment manager has put the list back already; it gets its order id
	// again below.
	RefundListFragment fragment = (RefundListFragment) this.getSupportFragmentManager().findFragmentById(R.id.seller_refund_fragment_content);
	if (fragment == null) {
		fragment = new RefundListFragment();
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.seller_refund_fragment_content, fragment);
		// commitAllowingStateLoss lets the add go through even after state was saved, at the cost
		// of losing it if the activity is then restored.
		transaction.commitAllowingStateLoss();
	}
	Intent intent = this.getIntent();
	// Without the extra, orderId keeps whatever value the fragment already had.
	if (intent.hasExtra("order_id")){
		fragment.orderId = intent.getLongExtra("order_id", -1);
	}
  }
}
