/*
 * Seeds the local market server's store with a five-star review of goods 1004 and opens the
 * comments screen the way the goods detail does. It then checks the screen's list, its
 * satisfaction figures and how its captions are laid out. A three-star review and a per-box count
 * are then added to the same goods before the goods detail screen starts, so its summary, star bar
 * and per-box row reflect both reviews. Each screen fetches as it starts, so every store change
 * comes before the screen that reads it, and each check after a fetch first waits on the main
 * looper.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dradelio.mobsite.getway.domain.protocol.AppraiseInfo;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.GoodsDetailCommentActivity;
import com.lanbedor.mobsite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A goods' buyer reviews, and the per-box row of its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsJobsTest extends JobTestBase {

	@Test
	public void commentsScreenShowsTheReviewsTheServerHoldsForTheGoods() throws Exception {
		JSONObject review = new JSONObject();
		review.put("productId", 1004);
		review.put("orderId", 1);
		review.put("userId", 1);
		review.put("userName", "buyer");
		review.put("appraise", "沙瓤很甜，个头均匀");
		review.put("score", 5);
		JSONObject rate = new JSONObject();
		rate.put("productRate", 5);
		rate.put("serviceRate", 4);
		rate.put("deliveryRate", 4);
		review.put("appraiseRate", rate);
		// The review goes into the store before the comments screen starts, because the screen
		// asks the server for reviews as it opens.
		server.store.insert("appraises", review);
		// As GoodsDetailActivity's comment row (CommentClickListener) opens it.
		GoodsDetailCommentActivity comments = start(GoodsDetailCommentActivity.class,
				intent(GoodsDetailCommentActivity.class).putExtra("goods_detail_to_goods_comment_id", "1004"));
		ListView list = (ListView) comments.findViewById(R.id.goods_detail_comment_detail_listview);
		// Waits until the fetched list is bound; a count of exactly 1 shows the screen listed the
		// one stored review and nothing else.
		await("reviews listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("沙瓤很甜，个头均匀", ((AppraiseInfo) list.getAdapter().getItem(0)).getContent());
		assertNull(shown(root(comments), "暂无评价")); // the empty prompt lies in the list's empty view
		// With the single review scored 5, the satisfaction rate reads 100%; the service figure
		// shows the stored serviceRate of 4 with one decimal, "4.0".
		assertEquals("100%", ((TextView) comments.findViewById(R.id.tv_goods_detail_satisfaction_value)).getText().toString());
		assertEquals("4.0", ((TextView) comments.findViewById(R.id.tv_goods_detail_comment_detail_service_satisfaction_grade_number)).getText().toString());
		// each rating reads caption, its stars, then its number
		ViewGroup service = (ViewGroup) comments.findViewById(R.id.tv_goods_detail_comment_detail_service_satisfaction_grade_number).getParent();
		assertEquals("服务态度", ((TextView) service.getChildAt(0)).getText().toString());
		// The first service star has that same parent, so caption, stars and number sit in one
		// row.
		assertSame(service, comments.findViewById(R.id.iv_goods_detail_comment_detail_service_star_first).getParent());
		assertEquals("好评率：", ((TextView) ((ViewGroup) comments.findViewById(R.id.tv_goods_detail_satisfaction_value).getParent()).getChildAt(0)).getText().toString());
		// a middle review beside it: the goods detail's summary lights half the five stars
		JSONObject middle = (JSONObject) review.clone();
		// Apart from score, the copy carries the first review's fields, product 1004 among them,
		// so the goods now has reviews scored 5 and 3.
		middle.put("score", 3);
		server.store.insert("appraises", middle);
		// and the per-box count the seller keeps reads in its row
		server.store.byId("products", 1004).put("singleBoxCount", "10");
		// The detail screen starts only after both store changes, since it reads reviews and
		// per-box count as it opens.
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", "1004"));
		await("comment summary", () -> shown(root(detail), "2条评价") != null);
		// A delta of 0 demands exactly 2.5 stars, not a value rounded near it.
		assertEquals(2.5f, ((RatingBar) detail.findViewById(R.id.rb_rating)).getRating(), 0f);
		// The stored "10" must come out inside the row's full text, caption and unit included.
		assertNotNull(shown(root(detail), "每斤数量：10个"));
		// the goods' own page waits for 点击查看商品详情
		assertFalse(detail.findViewById(R.id.wv_goods_detail_more).isShown());
	}
}
