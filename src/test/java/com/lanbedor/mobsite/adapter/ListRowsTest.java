/*
 * Builds single list rows through each adapter's getView, with a fresh FrameLayout as parent, from
 * beans the test fills in by hand. It checks the texts and visibilities each row shows. For the
 * order list it also checks the Message a row's button posts to the handler given to the adapter.
 * No server is involved.
 */
package com.lanbedor.mobsite.adapter;

import static com.lanbedor.mobsite.AppTestSupport.text;
import static com.lanbedor.mobsite.AppTestSupport.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.dradelio.mobsite.getway.domain.protocol.AppraiseInfo;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.MyOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** List rows bound from the beans the server sends: what each row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListRowsTest {

	/**
	 * A bare Activity built once per test instance only supplies the context and the inflater the
	 * adapters need.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void myOrdersRowShowsStateAndSendsItsAction() {
		Order order = new Order();
		// Only the unpaid order carries an Order object, so the button's message can be checked to
		// hand over that same instance.
		MyOrderBean unpaid = new MyOrderBean(7L);
		unpaid.setOrder(order);
		unpaid.setShopName("寿光蔬菜直供");
		unpaid.setOrderState(10);
		unpaid.setOrderStateName("待付款");
		unpaid.setPayType(10);
		unpaid.setIsCommented(0);
		unpaid.setGoodsCount(1);
		// One null URL per goods entry matches goodsCount, so the row has an icon slot for each
		// item without loading any image.
		unpaid.setGoodsIconUrls(new String[] { null });
		unpaid.setGoodsDesc("番茄 一级果");
		unpaid.setTotalAmount(1250L);
		MyOrderBean done = new MyOrderBean(8L);
		done.setShopName("寿光蔬菜直供");
		done.setOrderState(50);
		done.setOrderStateName("已完成");
		done.setIsCommented(0);
		done.setGoodsCount(3);
		done.setGoodsIconUrls(new String[] { null, null, null });
		done.setTotalAmount(300L);
		final List<Message> sent = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a message once handleMessage returns, so a copy is kept for
				// the asserts.
				sent.add(Message.obtain(msg));
			}
		};
		MyOrderListAdapter adapter = new MyOrderListAdapter(activity, Arrays.asList(unpaid, done), handler);

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("寿光蔬菜直供", text(row, R.id.tv_shop_name));
		assertEquals("待付款", text(row, R.id.tv_state_name));
		assertEquals("番茄 一级果", text(row, R.id.tv_goods_desc));
		// The total is held in hundredths: 1250 is shown as 12.50, between 合计 and 元.
		assertEquals("合计 12.50元", text(row, R.id.tv_total_price));
		assertEquals("去付款", text(row, R.id.btn_handle));
		// The click reaches the list through the handler, so the main looper is idled before it is
		// read; what 1 is the action of the unpaid state.
		row.findViewById(R.id.btn_handle).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, sent.get(0).what);
		assertSame(order, sent.get(0).obj);

		View finished = adapter.getView(1, null, new FrameLayout(activity));
		// State 50 with isCommented 0 is shown as 待评价 rather than the given state name 已完成, and
		// its button asks for a review.
		assertEquals("待评价", text(finished, R.id.tv_state_name));
		// goodsCount 3 is shown as 共3件.
		assertEquals("共3件", text(finished, R.id.tv_goods_count));
		assertEquals("立即评价", text(finished, R.id.btn_handle));
	}

	@Test
	public void goodsCommentRowShowsAuthorDayAndRating() {
		AppraiseInfo appraise = new AppraiseInfo();
		appraise.setCreator("王采购");
		// Calendar months count from zero, so month 2 is March. The row shows only the day, after
		// the author and two spaces.
		appraise.setCreateTime(new GregorianCalendar(2015, 2, 8, 16, 30).getTime());
		appraise.setContent("个大新鲜");
		appraise.setScore(3);
		GoodsCommentAdapter adapter = new GoodsCommentAdapter(activity, Arrays.asList(appraise));

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("王采购  2015-03-08", text(row, R.id.tv_goods_detail_comment_detail_list_item_name_and_date));
		assertEquals("个大新鲜", text(row, R.id.tv_goods_detail_comment_detail_list_item_content));
		// A score of 3 is shown as the middle rating 中评.
		assertEquals("中评", text(row, R.id.tv_goods_detail_comment_detail_listview_item_rate));
	}

	@Test
	public void topCategoryRowDescribesTheCategoryByItsName() {
		ProductCategory fruit = new ProductCategory();
		fruit.setId(2L);
		fruit.setPid(0L);
		fruit.setName("新鲜水果");
		ProductCategory tea = new ProductCategory();
		tea.setId(9L);
		tea.setPid(0L);
		tea.setName("茶叶");
		CategoryOneLevelAdapter adapter = new CategoryOneLevelAdapter(activity, Arrays.asList(fruit, tea));

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("新鲜水果", text(row, R.id.tv_one_level_name));
		// The category with id 2 takes its description from a string resource.
		assertEquals(activity.getString(R.string.category_fruits_desc), text(row, R.id.tv_category_desc));
		// The category with id 9 gets a description built around its name: 提供 + 茶叶 + 商品等.
		assertEquals("提供茶叶商品等", text(adapter.getView(1, null, new FrameLayout(activity)), R.id.tv_category_desc));
	}

	@Test
	public void freightOrderRowShowsItsRemark() {
		LogisticsOrder order = new LogisticsOrder();
		order.setId(31L);
		order.setOrderNumber("W2026120131");
		// Status 20 is shown as 待派车.
		order.setStatus((byte) 20);
		order.setTransDesc("轻拿轻放");
		LogisticsOrderResp resp = new LogisticsOrderResp();
		resp.setOrder(order);
		LogisticsOrderAdapter adapter = new LogisticsOrderAdapter(activity);
		adapter.setItems(Arrays.asList(resp));

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("待派车", text(row, R.id.tv_status));
		// A non-empty transDesc makes the remark line visible and fills it.
		assertEquals(View.VISIBLE, visibility(row, R.id.tv_message));
		assertEquals("轻拿轻放", text(row, R.id.tv_message));
	}
}
