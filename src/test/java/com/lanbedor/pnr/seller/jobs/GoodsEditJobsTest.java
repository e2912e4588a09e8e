package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.EditGoodsInfoActivity;
import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.ModifyGoodsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The fruit seller (user 2, shop 101) manages its goods: prices, stock, goods off sale, failing review and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsEditJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(2);
	}

	@Test
	public void editedPriceAndStockAreHeldByTheServer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "广西砂糖橘"));
		find(manage.getWindow().getDecorView(), "广西砂糖橘").findViewById(R.id.btn_mod_goods).performClick();

		Intent edit = shadowOf(manage).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(EditGoodsInfoActivity.class, edit).setup().get();
		ViewGroup prices = (ViewGroup) activity.findViewById(R.id.lv_quotation);
		assertTrue(until(() -> prices.getChildCount() == 1));
		// the goods has no failed review: its reason and 关闭 stay hidden
		assertNull(find(activity.getWindow().getDecorView(), "关闭"));
		// 提交 stands after the failed review's reason
		ViewGroup page = (ViewGroup) activity.findViewById(R.id.btn_submit).getParent();
		assertTrue(page.indexOfChild(activity.findViewById(R.id.btn_submit)) > page.indexOfChild(activity.findViewById(R.id.rl_fail_reason)));
		// the name box, cleared, says what it takes
		assertEquals("请输入商品名称", String.valueOf(((EditText) activity.findViewById(R.id.et_goods_name)).getHint()));
		// five pictures beside its one reach the six the editor takes: no add tile is left among them
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "orange.png");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
		for (int tiles = 3; tiles <= 7; tiles++) {
			assertEquals(Math.min(tiles, 6), addPicture(activity, photo));
		}
		assertTrue(until(() -> server.store.all("uploads").size() == 5));
		((EditText) prices.getChildAt(0).findViewById(R.id.et_price)).setText("2.5");
		((EditText) prices.getChildAt(0).findViewById(R.id.et_storage)).setText("2000");
		((EditText) prices.getChildAt(0).findViewById(R.id.et_min_num)).setText("30");
		activity.findViewById(R.id.btn_submit).performClick();

		JSONObject orange = server.store.byId("products", 1002L);
		assertTrue(until(() -> orange.getLongValue("price") == 250));
		assertTrue(until(() -> orange.getJSONArray("skus").getJSONObject(0).getIntValue("stockNum") == 2000));
		// the server sets the goods' least amount after the SKUs' stock: wait for it too
		assertTrue(until(() -> orange.getIntValue("minWholesale") == 30));
		assertEquals(6, orange.getJSONArray("pictures").size());
	}

	@Test
	public void editedPriceBandsShowAgainInTheEditor() throws Exception {
		// As GoodsManageActivity's 编辑 opens it for the banana, sold on two price bands.
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditGoodsInfoActivity.class)
				.putExtra("ek_goods_id", 1003L).putExtra("ek_unit_name", "斤").putExtra("ek_price_type", 2);
		// the banana failed review (no reviewer here: set as one would); its edit sends it to review again
		server.store.byId("products", 1003L).put("state", 2);
		server.store.byId("products", 1003L).put("failedReason", "图片不清晰");
		Activity activity = Robolectric.buildActivity(EditGoodsInfoActivity.class, edit).setup().get();
		ViewGroup bands = (ViewGroup) activity.findViewById(R.id.lv_quotation);
		assertTrue(until(() -> bands.getChildCount() == 2));
		((EditText) bands.getChildAt(0).findViewById(R.id.et_price)).setText("2.4");
		((EditText) bands.getChildAt(0).findViewById(R.id.et_min_num)).setText("80");
		((EditText) bands.getChildAt(1).findViewById(R.id.et_min_num)).setText("300");
		activity.findViewById(R.id.btn_submit).performClick();
		assertTrue(until(activity::isFinishing));
		assertEquals(240, server.store.byId("products", 1003L).getLongValue("price")); // as the goods lists show it
		// which passes it, as a goods published: on sale, without the old reason
		assertEquals(3, server.store.byId("products", 1003L).getIntValue("state"));
		assertNull(server.store.byId("products", 1003L).getString("failedReason"));
		// the first band's new start is the least a buyer's count box takes (立即购买 of 60 is raised to 80)
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoodsDetailActivity.class).putExtra("goods_id", "1003")).setup().get();
		assertTrue(shows(detail.getWindow().getDecorView(), "海南香蕉"));
		detail.findViewById(R.id.order_now).performClick();
		assertTrue(until(() -> detail.saleInfo != null));
		detail.countEdit.setText("60");
		detail.countEdit.getOnFocusChangeListener().onFocusChange(detail.countEdit, false);
		assertEquals("80", detail.countEdit.getText().toString());
		assertEquals(80, server.store.byId("products", 1003L).getJSONArray("skus").getJSONObject(0).getIntValue("minWholesale"));

		Activity again = Robolectric.buildActivity(EditGoodsInfoActivity.class, edit).setup().get();
		ViewGroup shown = (ViewGroup) again.findViewById(R.id.lv_quotation);
		assertTrue(until(() -> shown.getChildCount() == 2));
		assertEquals("300", ((EditText) shown.getChildAt(1).findViewById(R.id.et_min_num)).getText().toString());
		assertEquals("价格", ((TextView) again.findViewById(R.id.tv_quotation)).getText().toString());
	}

	@Test
	public void unlistedTabShowsGoodsTakenOffSale() throws Exception {
		server.store.byId("products", 1002L).put("state", 7);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "海南香蕉"));
		assertNull(find(manage.getWindow().getDecorView(), "广西砂糖橘"));
		assertTrue(((RadioButton) manage.findViewById(R.id.rb_insale)).isChecked());
		manage.findViewById(R.id.rb_forsale).performClick();
		assertTrue(shows(manage.getWindow().getDecorView(), "广西砂糖橘"));
		assertFalse(((RadioButton) manage.findViewById(R.id.rb_insale)).isChecked());
		// its goods page tells buyers it is off sale and offers no buying
		Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoodsDetailActivity.class).putExtra("goods_id", "1002")).setup().get();
		assertTrue(shows(detail.getWindow().getDecorView(), "已下架"));
		assertNull(find(detail.getWindow().getDecorView(), "立即购买"));
		// a goods failing review (no reviewer here: set as one would) is listed under 审核, and its editor names the reason
		server.store.byId("products", 1003L).put("state", 2);
		server.store.byId("products", 1003L).put("failedReason", "图片不清晰");
		manage.findViewById(R.id.rb_review).performClick();
		assertTrue(shows(manage.getWindow().getDecorView(), "海南香蕉"));
		assertTrue(shows(find(manage.getWindow().getDecorView(), "海南香蕉"), "审核失败"));
		find(manage.getWindow().getDecorView(), "海南香蕉").findViewById(R.id.btn_mod_goods).performClick();
		Activity edit = Robolectric.buildActivity(EditGoodsInfoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
		ViewGroup reason = (ViewGroup) edit.findViewById(R.id.rl_fail_reason);
		assertEquals("审核不通过原因：图片不清晰", ((TextView) reason.getChildAt(0)).getText() + "" + ((TextView) edit.findViewById(R.id.tv_fail_reason)).getText());
		// deleted there, it leaves the tab and buyers see it gone from sale
		find(manage.getWindow().getDecorView(), "海南香蕉").findViewById(R.id.cb_check).performClick();
		// the 审核 tab's own 删除 (the 待上架 tab, shown before, holds one too)
		((GoodsManageActivity) manage).currentFragment.getView().findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		assertTrue(until(() -> call("seller/product/getProducts", 2, "{\"status\":[1,2]}").getJSONArray("sellerProducts").isEmpty()));
		assertEquals(2, call("goods/getIntroductionById", 1, "{\"id\":1003}").getJSONObject("productIntroduction").getIntValue("state"));
	}

	@Test
	public void stockOfEverySkuIsSavedWhenTheyOutrunTheScreen() throws Exception {
		// The apple sold in twelve grades, more than the stock editor shows at once.
		JSONObject apple = server.store.byId("products", 1001L);
		JSONArray skus = apple.getJSONArray("skus");
		for (int id = 13; id < 23; id++) {
			apple.getJSONArray("attributes").getJSONObject(0).getJSONArray("values").add(new JSONObject().fluentPut("id", id).fluentPut("name", id + "级果"));
			skus.add(new JSONObject().fluentPut("sku", new JSONArray().fluentAdd(id)).fluentPut("price", 300).fluentPut("stockNum", 100).fluentPut("minWholesale", 10));
		}
		Activity edit = Robolectric.buildActivity(ModifyGoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ModifyGoodsInfoActivity.class).putExtra("pid", 1001L).putExtra("unit", "斤").putExtra("priceType", 1).putExtra("actiontype", 2)).setup().get();
		ListView rows = (ListView) edit.findViewById(R.id.lv_edit_info);
		assertTrue(until(() -> rows.getCount() == 12));
		// the last row's stock changed, then 保存
		((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_seg1)).setText("1011");
		edit.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(until(edit::isFinishing));
		assertEquals(1011, skus.getJSONObject(11).getIntValue("stockNum"));
		assertEquals(500, skus.getJSONObject(0).getIntValue("stockNum"));
	}
}
