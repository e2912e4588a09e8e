/*
 * Shows a RefundOrderListFragment in the frame of the apply-drawback layout, below the header set
 * up by the base class.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;

import com.lanbedor.mobsite.fragments.RefundOrderListFragment;

public class MyApplyDrawbackActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_drawback);
		initHeaderBar(R.layout.activity_apply_drawback);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
				new RefundOrderListFragment()).commit();
	}
}
