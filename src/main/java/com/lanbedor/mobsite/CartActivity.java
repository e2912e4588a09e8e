package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;

import com.lanbedor.mobsite.fragments.CartFragment;

/**
 * 购物车
 */
public class CartActivity extends BaseActivity {

	private CartFragment cartFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);
		initHeaderBar(0);
		setHeaderBarTitle(getString(R.string.title_cart));
		// CartListAdapter finds the fragment by this tag.
		cartFragment = new CartFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_layout, cartFragment, "tag_cart_fragment").commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 2001 (login) and 3001 (invalid goods) were started from the cart fragment's listeners
		// through this activity, so they are handed to the fragment as MainActivity does.
		if (requestCode == 2001 || requestCode == 3001) {
			cartFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
