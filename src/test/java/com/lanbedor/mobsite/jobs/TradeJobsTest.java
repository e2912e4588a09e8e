package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ScanGoodsListActivity;
import com.lanbedor.mobsite.ScanOrderDetailActivity;
import com.lanbedor.mobsite.TradeF2FActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

/** Face-to-face trade (现场交易) of scanned goods: buying at once, or through the scan list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TradeJobsTest extends JobTestBase {

	/** The trade screen as the capture screen opens it for a scanned goods code. */
	private TradeF2FActivity trade(String goodsId) throws Exception {
		TradeF2FActivity trade = start(TradeF2FActivity.class, intent(TradeF2FActivity.class).putExtra(TradeF2FActivity.EXTRA_GOODS_ID, goodsId));
		TextView title = (TextView) trade.findViewById(R.id.tv_goods_title);
		await("goods loaded", () -> title.getText().length() > 0);
		return trade;
	}

	/** Picks offline payment in the pay dialog and confirms. */
	private static void payOffline() {
		Dialog pay = ShadowDialog.getLatestDialog();
		pay.findViewById(R.id.scan_pay_offline).performClick();
		pay.findViewById(R.id.scan_pay_confirm).performClick();
	}

	@Test
	public void buysGoodsWithAttributesAtTheAgreedPrice() throws Exception {
		TradeF2FActivity trade = trade("1004");
		// one attribute: no second attribute row; neither the special-offer icon nor a warning before a pick
		for (int id : new int[] {R.id.tv_category_2, R.id.tag_view_category_2, R.id.imv_on_sale, R.id.tv_warning}) {
			assertEquals(View.GONE, trade.findViewById(id).getVisibility());
		}
		shown(trade.findViewById(R.id.tag_view_category_1), "中果").performClick();
		((EditText) trade.findViewById(R.id.et_price)).setText("1.40");
		((EditText) trade.findViewById(R.id.et_count)).setText("40");
		trade.findViewById(R.id.button_buy).performClick();
		payOffline();
		await("order", () -> !server.store.where("orders", "shopId", 102).isEmpty());
		JSONObject order = server.store.where("orders", "shopId", 102).get(0);
		JSONObject bought = order.getJSONArray("orderProducts").getJSONObject(0);
		assertEquals("[22]", bought.getString("sku"));
		assertEquals(140, bought.getLongValue("price"));
		assertEquals(5600, order.getLongValue("totalAmount"));
		// As the order list opens a face-to-face order: unpaid offline, it offers cancelling only.
		ScanOrderDetailActivity detail = start(ScanOrderDetailActivity.class, intent(ScanOrderDetailActivity.class).putExtra("orderId", order.getLongValue("id")));
		await("order detail", () -> ((TextView) detail.findViewById(R.id.order_status)).getText().length() > 0);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel_order).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_confirm).getVisibility());
		assertEquals("合计 : ", AppTestSupport.text(detail.findViewById(R.id.order_total_price), R.id.tv_label));
	}

	@Test
	public void scanListOrdersGoodsWithoutAttributes() throws Exception {
		TradeF2FActivity trade = trade("1006");
		// no attributes: no attribute row
		assertEquals(View.GONE, trade.findViewById(R.id.tv_category_1).getVisibility());
		assertEquals(View.GONE, trade.findViewById(R.id.tag_view_category_1).getVisibility());
		// the count's caption (采购数量…) stands right before its box
		ViewGroup form = (ViewGroup) trade.findViewById(R.id.et_count).getParent();
		assertEquals(form.indexOfChild(trade.findViewById(R.id.et_count)) - 1, form.indexOfChild(trade.findViewById(R.id.tv_count)));
		((EditText) trade.findViewById(R.id.et_count)).setText("200");
		trade.findViewById(R.id.button_add_to_list).performClick();
		ScanGoodsListActivity list = next(trade, ScanGoodsListActivity.class);
		// the count with its unit, as the price
		assertEquals("单价：0.60元/斤　数量：200斤", AppTestSupport.text(root(list), R.id.tv_price_amount));
		// meanwhile the stock runs down to 150: refused, the row opens its count, which then takes at most 150
		server.store.byId("products", 1006).getJSONArray("skus").getJSONObject(0).put("stockNum", 150);
		list.findViewById(R.id.btn_balance).performClick();
		payOffline();
		await("count opened", () -> AppTestSupport.visibility(root(list), R.id.ll_amount_edit) == View.VISIBLE);
		list.findViewById(R.id.et_amount).requestFocus();
		list.findViewById(R.id.et_amount).clearFocus();
		list.findViewById(R.id.btn_balance).performClick();
		payOffline();
		await("order", () -> !server.store.where("orders", "shopId", 102).isEmpty());
		List<JSONObject> orders = server.store.where("orders", "shopId", 102);
		JSONObject bought = orders.get(0).getJSONArray("orderProducts").getJSONObject(0);
		assertEquals(1006, bought.getLongValue("id"));
		assertEquals(150, bought.getIntValue("buyNum"));
	}

	@Test
	public void aPriceTypedOnACommaLocaleDeviceIsBought() throws Exception {
		// a device set to German, which writes decimals with a comma
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			TradeF2FActivity trade = trade("1006");
			((EditText) trade.findViewById(R.id.et_count)).setText("200");
			EditText price = (EditText) trade.findViewById(R.id.et_price);
			price.requestFocus();
			price.setText("0.5");
			// leaving the price writes it out with two decimals, still with a point
			trade.findViewById(R.id.et_count).requestFocus();
			assertEquals("0.50", price.getText().toString());
			trade.findViewById(R.id.button_buy).performClick();
			payOffline();
			await("order", () -> !server.store.where("orders", "shopId", 102).isEmpty());
			JSONObject order = server.store.where("orders", "shopId", 102).get(0);
			assertEquals(50, order.getJSONArray("orderProducts").getJSONObject(0).getLongValue("price"));
			assertEquals(10000, order.getLongValue("totalAmount"));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
