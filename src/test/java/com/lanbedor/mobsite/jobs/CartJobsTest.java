package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cart in edit mode: a row's quantity typed in and a row deleted reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CartJobsTest extends JobTestBase {

	/** 40 jin of cucumbers (no SKU choice) in the buyer's cart; opens the cart as MeFragment does and enters edit mode. */
	private CartActivity editingCart(long[] rowId) throws Exception {
		JSONObject row = new JSONObject();
		row.put("userId", 1);
		row.put("productId", 1005);
		row.put("shopId", 102);
		row.put("sku", new JSONArray());
		row.put("cartType", 1);
		row.put("amount", 40);
		rowId[0] = server.store.insert("carts", row).getLongValue("id");
		CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
		await("cart rows", () -> cart.findViewById(R.id.btn_shop_edit) != null);
		cart.findViewById(R.id.btn_shop_edit).performClick();
		await("edit mode", () -> cart.findViewById(R.id.et_book_listitem_sku_input) != null
				&& cart.findViewById(R.id.et_book_listitem_sku_input).isShown());
		return cart;
	}

	@Test
	public void aTypedQuantityIsSavedWhenTheInputLosesFocus() throws Exception {
		long[] id = new long[1];
		CartActivity cart = editingCart(id);
		EditText amount = (EditText) cart.findViewById(R.id.et_book_listitem_sku_input);
		amount.setFocusableInTouchMode(true);
		amount.requestFocus();
		amount.setText("55");
		amount.clearFocus();
		await("amount saved", () -> server.store.byId("carts", id[0]).getIntValue("amount") == 55);
	}

	@Test
	public void aDeletedRowLeavesTheServerCart() throws Exception {
		long[] id = new long[1];
		CartActivity cart = editingCart(id);
		cart.findViewById(R.id.btn_book_listitem_sku_del).performClick();
		((CommonDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
		await("row deleted", () -> server.store.byId("carts", id[0]) == null);
		assertEquals(0, server.store.where("carts", "userId", 1L).size());
	}
}
