package com.lanbedor.mobsite;

import android.os.Bundle;

import com.lanbedor.mobsite.fragments.MyApplyDrawbackDetailFragment;

/**
 * Reuses the drawback list layout and header with its own title, showing MyApplyDrawbackDetailFragment.
 */
public class MyApplyDrawbackDetailActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_drawback);
		initHeaderBar(R.layout.activity_apply_drawback);
		headerBar.setTitle("退款单详情");
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
				new MyApplyDrawbackDetailFragment()).commit();
	}
}
