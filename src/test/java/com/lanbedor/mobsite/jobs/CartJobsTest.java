package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.InvalidGoodsActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntPredicate;

/** Goods added from goods detail's buy dialog; the cart in edit mode: a row's quantity typed in and a row deleted reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CartJobsTest extends JobTestBase {

	/** Puts 40 jin of cucumbers (no SKU choice) in the buyer's cart and answers the row's id. */
	private long cucumbersInTheCart() {
		JSONObject row = new JSONObject();
		row.put("userId", 1);
		row.put("productId", 1005);
		row.put("shopId", 102);
		row.put("sku", new JSONArray());
		row.put("cartType", 1);
		row.put("amount", 40);
		return server.store.insert("carts", row).getLongValue("id");
	}

	/** The cucumbers in the buyer's cart; opens the cart as MeFragment does and enters edit mode. */
	private CartActivity editingCart(long[] rowId) throws Exception {
		rowId[0] = cucumbersInTheCart();
		CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
		await("cart rows", () -> cart.findViewById(R.id.btn_shop_edit) != null);
		cart.findViewById(R.id.btn_shop_edit).performClick();
		await("edit mode", () -> cart.findViewById(R.id.et_book_listitem_sku_input) != null
				&& cart.findViewById(R.id.et_book_listitem_sku_input).isShown());
		return cart;
	}

	/** Holds the count button until the count box shows a count that passes, lets go and answers the count it settles on. */
	private static int hold(View button, EditText count, IntPredicate until) throws Exception {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		await("count held", () -> until.test(Integer.parseInt(count.getText().toString())));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// a tick already under way may still land
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		return Integer.parseInt(count.getText().toString());
	}

	/** Opens the goods as a goods list row does, picks its first SKU value (if it has any) in the buy dialog, holds + and − and adds the count offered. */
	private void addFromTheBuyDialog(String goodsId) throws Exception {
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", goodsId));
		await("goods detail", () -> AppTestSupport.text(root(detail), R.id.tv_goods_detail_summary).length() > 0);
		detail.findViewById(R.id.add_to_cart).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		await("sale info", () -> dialog.findViewById(R.id.btn_goods_detail_pop_ok).isEnabled());
		ViewGroup values = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.ll_goods_attr_group1)).getChildAt(0);
		if (values != null) {
			assertTrue(values.getChildAt(0).isEnabled());
			values.getChildAt(0).performClick();
		}
		EditText count = (EditText) dialog.findViewById(R.id.goods_count_et);
		assertTrue(count.isEnabled());
		String offered = count.getText().toString();
		int raised = hold(dialog.findViewById(R.id.add_btn), count, n -> n >= Integer.parseInt(offered) + 5);
		hold(dialog.findViewById(R.id.minus_btn), count, n -> n < raised);
		count.setText(offered);
		int before = server.store.where("carts", "userId", 1L).size();
		dialog.findViewById(R.id.btn_goods_detail_pop_ok).performClick();
		await("added to the cart", () -> server.store.where("carts", "userId", 1L).size() == before + 1);
	}

	@Test
	public void goodsWithAndWithoutSkuChoiceAreAddedFromTheBuyDialog() throws Exception {
		// as the login screen leaves it: without it the buy dialog keeps the goods in the local cart
		PrefsUtil.putBoolean("login", true);
		addFromTheBuyDialog("1004");
		addFromTheBuyDialog("1005");
		assertEquals("[21]", server.store.first("carts", "productId", 1004L).getString("sku"));
		assertEquals(30, server.store.first("carts", "productId", 1004L).getIntValue("amount"));
		assertEquals("[]", server.store.first("carts", "productId", 1005L).getString("sku"));
		assertEquals(30, server.store.first("carts", "productId", 1005L).getIntValue("amount"));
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
		// 删除 follows the quantity box and its unit
		ViewGroup row = (ViewGroup) cart.findViewById(R.id.btn_book_listitem_sku_del).getParent();
		assertEquals(row.indexOfChild(cart.findViewById(R.id.tv_book_listitem_sku_unit)) + 1, row.indexOfChild(cart.findViewById(R.id.btn_book_listitem_sku_del)));
		cart.findViewById(R.id.btn_book_listitem_sku_del).performClick();
		((CommonDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
		await("row deleted", () -> server.store.byId("carts", id[0]) == null);
		assertEquals(0, server.store.where("carts", "userId", 1L).size());
	}

	@Test
	public void clearedInvalidGoodsHideTheCartsInvalidGoodsLine() throws Exception {
		CartActivity cart = cartWithCucumbersOffSale();
		InvalidGoodsActivity invalid = invalidGoodsOf(cart);
		View line = cart.findViewById(R.id.tv_invalid_goods);
		invalid.findViewById(R.id.tv_haderbar_right2).performClick();
		((CommonDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
		await("cleared", invalid::isFinishing);
		returnTo(cart, invalid);
		assertEquals(View.GONE, line.getVisibility());
	}

	@Test
	public void tappingAnInvalidGoodsOpensItsDetail() throws Exception {
		InvalidGoodsActivity invalid = invalidGoodsOf(cartWithCucumbersOffSale());
		ListView list = (ListView) invalid.findViewById(R.id.lv_invalid_goods_list);
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		assertEquals("1005", AppTestSupport.started(invalid, GoodsDetailActivity.class).getStringExtra("goods_id"));
	}

	/** The cucumbers in the cart, then taken off sale: the cart shows its invalid goods line. */
	private CartActivity cartWithCucumbersOffSale() throws Exception {
		cucumbersInTheCart();
		server.store.byId("products", 1005L).put("state", 7);
		CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
		await("invalid goods line", cart.findViewById(R.id.tv_invalid_goods)::isShown);
		return cart;
	}

	/** The invalid goods line opens the list of the off-sale cucumbers. */
	private InvalidGoodsActivity invalidGoodsOf(CartActivity cart) throws Exception {
		cart.findViewById(R.id.tv_invalid_goods).performClick();
		InvalidGoodsActivity invalid = picker(cart, InvalidGoodsActivity.class);
		await("invalid goods listed", () -> shown(root(invalid), "寿光水果黄瓜") != null);
		return invalid;
	}
}
