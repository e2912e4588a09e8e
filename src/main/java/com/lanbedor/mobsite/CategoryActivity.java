package com.lanbedor.mobsite;

import android.os.Bundle;

import com.lanbedor.mobsite.fragments.CategoryFragment;

/**
 * 商品分类：首页的分类入口，relevance_id 指定初始选中的一级分类
 */
public class CategoryActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		if (savedInstanceState == null) {
			// The fragment brings its own header. It reads relevance_id, marketId and type from
			// the extras this screen was opened with.
			CategoryFragment fragment = new CategoryFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
		}
	}
}
