/*
 * Exercises station messages against the local market server and the app's local store. The
 * message centre fetches messages, broadcasts action_new_system_msg once they are stored, and
 * lists its groups on the next resume; a group opens MsgDetailActivity, which pages its messages
 * and marks them read on the server. Other tests hand JPush custom messages straight to
 * PushReceiver and inspect the stored message and its notifications, follow the Me tab's icon
 * through login, and publish, list and delete a supply message. Extra server records are copies of
 * station message 701 with the id removed; pickers are answered with shadow results rather than
 * run.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageCenterActivity;
import com.lanbedor.mobsite.MessageSettingActivity;
import com.lanbedor.mobsite.MsgDetailActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.castreciver.PushReceiver;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.lanbedor.pnr.seller.MessageManageActivity;
import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;
import com.lanbedor.pnr.seller.PublishInfoPreSellActivity;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;
import com.lanbedor.pnr.seller.beans.GetMsgBean;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Messages: the station messages of the message centre and its settings; publishing a supply message, listed among mine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageJobsTest extends JobTestBase {

	@Test
	public void messageCentreShowsTheStationMessagesOfAGroup() throws Exception {
		// A later message of the same group, already read.
		JSONObject later = server.store.byId("stationMsgs", 701).clone();
		// Removing id lets the store give the copy an id of its own.
		later.remove("id");
		later.put("content", "您还没有店铺，快来免费开店吧");
		later.put("secondCategoryName", "开店提醒");
		later.put("thirdCategoryId", "5101");
		// An isRead of 2 is the value the detail screen later sets on 701 when it marks it read,
		// so this copy counts as read.
		later.put("isRead", 2);
		server.store.insert("stationMsgs", later);
		// Me's message icon shows and opens it. It fetches the station messages into the local
		// store and lists that store when it comes to the front again.
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		main.findViewById(R.id.tab_btn_me).performClick();
		// Idles the looper so the Me fragment shown by the tab click is laid out before its icon
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		View icon = main.findViewById(R.id.cimv_message);
		// Requires both shown and a non-zero height before the click, so the icon is laid out when
		// tapped.
		await("message icon shown", () -> icon.isShown() && icon.getHeight() > 0);
		icon.performClick();
		// Builds the centre from the exact intent MainActivity started, keeping the controller for
		// the pause and resume below.
		ActivityController<MessageCenterActivity> opened = Robolectric.buildActivity(MessageCenterActivity.class,
				AppTestSupport.started(main, MessageCenterActivity.class)).setup();
		MessageCenterActivity centre = opened.get();
		// The broadcast is the sign the fetch has reached the local store, because the list itself
		// is filled only on resume.
		await("messages stored", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "action_new_system_msg".equals(i.getAction())));
		// Pausing and resuming makes the centre list the now-filled store, as it does when it
		// comes to the front again.
		opened.pause().resume();
		ListView groups = (ListView) centre.findViewById(R.id.message_system_listview);
		// one row for the group, showing its newest message, unread while any of it is
		assertEquals(1, groups.getAdapter().getCount());
		View group = groups.getAdapter().getView(0, null, groups);
		assertEquals("您还没有店铺，快来免费开店吧", AppTestSupport.text(group, R.id.message_item_content_txt));
		assertEquals(View.VISIBLE, AppTestSupport.visibility(group, R.id.message_item_unread_count));
		shadowOf(groups).performItemClick(0);
		MsgDetailActivity detail = next(centre, MsgDetailActivity.class);
		ListView list = (ListView) detail.findViewById(R.id.msg_detail_lv);
		await("station messages", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		// The list is newest first: the row at the header count is the open-shop reminder, and the
		// one after it is the seed's welcome message.
		StationMsg shown = (StationMsg) list.getItemAtPosition(list.getHeaderViewsCount() + 1);
		assertEquals("欢迎来到批发市场，祝您生意兴隆", shown.getContent());
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		assertEquals(View.VISIBLE, AppTestSupport.visibility(row, R.id.message_detail_layout));
		// Opening the group marks the seed message read on the server, turning its isRead to 2.
		await("marked read", () -> server.store.byId("stationMsgs", 701).getIntValue("isRead") == 2);
		// the open-shop reminder opens the shop type chooser for the buyer, who has no shop
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.message_detail_layout).performClick();
		// started asserts that the tap started OpenStoreTypeChooserActivity.
		AppTestSupport.started(detail, OpenStoreTypeChooserActivity.class);

		// The centre's 设置 opens the message settings, each switch named.
		centre.findViewById(R.id.tv_haderbar_right).performClick();
		MessageSettingActivity settings = next(centre, MessageSettingActivity.class);
		// The system message switch carries its own title text, 系统消息.
		assertEquals("系统消息", AppTestSupport.text(settings.findViewById(R.id.setting_sys_msg_switch), R.id.setting_item_title_txt));
	}

	@Test
	public void theSellersStepOnAnOrderReachesTheBuyersMessageCentre() throws Exception {
		// the buyer orders 40 cucumbers of the vegetable shop, paid at pick-up; its seller readies them
		long order = AppTestSupport.post(server, "/mobsiteApp/order/submitOrderNew.do", 1L, "{\"payType\":30,\"deliveryType\":10,"
				+ "\"orderShopInfos\":[{\"id\":102,\"orderItems\":[{\"productId\":1005,\"sku\":[],\"amount\":40}]}]}")
				.getJSONArray("orderInfos").getJSONObject(0).getLongValue("orderId");
		// User 1, the buyer, placed the order; user 3 now readies it as the vegetable shop's
		// seller, the step whose notice should reach the buyer.
		AppTestSupport.post(server, "/mobsiteApp/seller/order/makeGoodsReady.do", 3L, "{\"orderId\":" + order + "}");
		// Started from a plain intent, since here the centre is not reached through the Me tab.
		ActivityController<MessageCenterActivity> opened = Robolectric.buildActivity(MessageCenterActivity.class, intent(MessageCenterActivity.class)).setup();
		await("messages stored", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "action_new_system_msg".equals(i.getAction())));
		opened.pause().resume();
		ListView groups = (ListView) opened.get().findViewById(R.id.message_system_listview);
		// the newest group first: the notices, its newest the order's
		View group = groups.getAdapter().getView(0, null, groups);
		assertEquals("通知消息", AppTestSupport.text(group, R.id.message_item_name_txt));
		// The notice names the order by its id, so the expected text is built from the orderId the
		// submit returned.
		assertEquals("您的货已备好，请及时提货，订单号" + order, AppTestSupport.text(group, R.id.message_item_content_txt));
		shadowOf(groups).performItemClick(0);
		MsgDetailActivity detail = next(opened.get(), MsgDetailActivity.class);
		ListView list = (ListView) detail.findViewById(R.id.msg_detail_lv);
		await("order message", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		// The newest message comes first after the headers, so the readying notice sits at the
		// header count.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("备货完成", AppTestSupport.text(row, R.id.message_detail_title));
		row.findViewById(R.id.message_detail_layout).performClick();
		// Tapping the notice opens the order's detail with its id as the long extra orderId.
		assertEquals(order, AppTestSupport.started(detail, OrderDetailActivity.class).getLongExtra("orderId", 0));
	}

	@Test
	public void aPageOfMessagesThatFailedToLoadComesOnTheNextAsk() throws Exception {
		// eleven messages in one group: ten on the first page, the oldest on the second
		JSONObject first = server.store.byId("stationMsgs", 701);
		String group = first.getString("groupType");
		// Adds copies of 701 until user 1 has 11 messages in its group, one more than the ten a
		// page holds, so a second page exists.
		while (server.store.where("stationMsgs", "userId", 1L).stream().filter(m -> group.equals(m.getString("groupType"))).count() < 11) {
			JSONObject m = first.clone();
			m.remove("id");
			server.store.insert("stationMsgs", m);
		}
		// key_message_type picks the group, here the seed message's groupType.
		MsgDetailActivity detail = start(MsgDetailActivity.class, intent(MsgDetailActivity.class).putExtra("key_message_type", group).putExtra("key_message_read", 1));
		ListView list = (ListView) detail.findViewById(R.id.msg_detail_lv);
		// The adapter count includes header and footer rows, so ten messages give headers +
		// footers + 10.
		await("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 10);
		// the network is down as the list asks for the next page, and back for its next ask
		String market = System.getProperty("market.server");
		// The old value is kept for restoring; pointing at port 1 on the local host makes the next
		// request fail.
		System.setProperty("market.server", "http://127.0.0.1:1");
		// Clearing earlier toasts makes the wait below see only the failure's toast.
		ShadowToast.reset();
		detail.onLoadMore();
		await("failed", () -> ShadowToast.getTextOfLatestToast() != null);
		// The property is restored before the second ask, which must reach the working server.
		System.setProperty("market.server", market);
		detail.onLoadMore();
		// A count of eleven means the failed page was asked for again and added, not skipped.
		await("second page", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 11);
	}

	@Test
	public void aNewIntentForAnotherGroupMarksThatGroupRead() throws Exception {
		JSONObject orders = server.store.byId("stationMsgs", 701).clone();
		orders.remove("id");
		orders.put("groupType", "2");
		// The copy sits in group "2" with its own id, kept to check its read state later.
		long second = server.store.insert("stationMsgs", orders).getLongValue("id");
		ActivityController<MsgDetailActivity> opened = Robolectric.buildActivity(MsgDetailActivity.class,
				intent(MsgDetailActivity.class).putExtra("key_message_type", "1").putExtra("key_message_read", 1)).setup();
		// Starting with group "1" must mark 701, the seed message of that group, read on the
		// server.
		await("first group read", () -> server.store.byId("stationMsgs", 701).getIntValue("isRead") == 2);
		// newIntent hands the running screen the second group without restarting it; that group's
		// message must be marked read too.
		opened.newIntent(intent(MsgDetailActivity.class).putExtra("key_message_type", "2").putExtra("key_message_read", 1));
		await("second group read", () -> server.store.byId("stationMsgs", second).getIntValue("isRead") == 2);
	}

	@Test
	public void meMessageIconOpensTheCentreOnceTheLoginItAskedForIsDone() throws Exception {
		// The base class signed user 1 in; signing out here takes the logged-out path.
		AppTestSupport.signOut();
		// logged out, the centre offers 登录 and says it holds no messages
		MessageCenterActivity out = start(MessageCenterActivity.class, intent(MessageCenterActivity.class));
		assertTrue(AppTestSupport.hasText(out.findViewById(R.id.message_no_login_layout), "登录"));
		assertTrue(AppTestSupport.hasText(out.findViewById(R.id.message_system_no_msg_layout), "暂无消息"));
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		main.findViewById(R.id.tab_btn_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Logged out, the icon asks LoginActivity for a result instead of opening the centre;
		// picker asserts that and starts the login screen.
		main.findViewById(R.id.cimv_message).performClick();
		LoginActivity login = picker(main, LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_name)).setText("buyer");
		((EditText) login.findViewById(R.id.et_login_passwd)).setText("buyer123");
		login.findViewById(R.id.btn_login).performClick();
		// The server's answer arrives asynchronously, so the test waits for the login screen to
		// finish.
		await("logged in", login::isFinishing);
		// Handing the login result back to MainActivity is what leads it on to start the centre.
		returnTo(main, login);
		AppTestSupport.started(main, MessageCenterActivity.class);
	}

	@Test
	public void aPushOfTheServersMessageIsStoredAndNotified() throws Exception {
		// JPush hands the app a custom message carrying one of the server's station messages.
		JSONObject payload = new JSONObject();
		// The payload carries the stored record of message 701 under tcpMessage.
		payload.put("tcpMessage", server.store.byId("stationMsgs", 701));
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, payload.toJSONString());
		// onReceive is called directly with the JPush action and extra, as a delivered custom
		// message would arrive.
		new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
		// The message lands in the local TcpMessageDao store under user "1".
		assertEquals("欢迎来到批发市场，祝您生意兴隆", new TcpMessageDao().listByUser("1").get(0).getContent());
		NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// One push gives exactly one notification.
		assertEquals(1, shadowOf(notes).size());
	}

	@Test
	public void eachPushNotificationStillOpensItsOwnMessage() throws Exception {
		// Two pushes of different groups; the first notification is still shown when the second
		// arrives.
		JSONObject first = server.store.byId("stationMsgs", 701);
		// The copy differs from the first only in group and message text.
		JSONObject second = first.clone();
		second.put("groupType", "2");
		second.put("content", "您的订单已发货");
		for (JSONObject msg : new JSONObject[] { first, second }) {
			JSONObject payload = new JSONObject();
			payload.put("tcpMessage", msg);
			new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
					.putExtra(JPushInterface.EXTRA_MESSAGE, payload.toJSONString()));
		}
		NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Two notifications show the second push did not replace the first.
		assertEquals(2, shadowOf(notes).size());
		java.util.Set<String> opened = new java.util.HashSet<String>();
		for (android.app.Notification note : shadowOf(notes).getAllNotifications()) {
			// The first notification's pending intent must still be live after the second push.
			assertFalse(shadowOf(note.contentIntent).isCanceled());
			// Each saved intent carries its TcpMessage under click_receiver_msg; collecting the
			// contents shows which message each notification opens.
			opened.add(((TcpMessage) shadowOf(note.contentIntent).getSavedIntent().getSerializableExtra("click_receiver_msg")).getContent());
		}
		// Both texts present means each notification opens its own message rather than both
		// opening one.
		assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("欢迎来到批发市场，祝您生意兴隆", "您的订单已发货")), opened);
	}

	@Test
	public void publishesASupplyMessage() throws Exception {
		// As PostFragment opens it for "发布供应".
		PublishInfoSupplyActivity publish = start(PublishInfoSupplyActivity.class, intent(PublishInfoSupplyActivity.class));
		publish.findViewById(R.id.publish_supply_category).performClick();
		// answer takes the category picker's start off the queue and returns category 21 with its
		// display name.
		answer(publish, new Intent().putExtra("category_nameCount", "蔬菜-番茄").putExtra("category_id", 21L));
		publish.findViewById(R.id.publish_supply_place).performClick();
		// the area picker lists the regions, its 刷新 inside the panel shown for a failed load
		CountrySelectionActivity area = start(CountrySelectionActivity.class, shadowOf(publish).peekNextStartedActivity());
		await("regions", () -> AppTestSupport.find(root(area), "山东省") != null);
		// The 刷新 button's parent is the no-network panel.
		assertEquals(R.id.view_nonetwork_layout, ((View) area.findViewById(R.id.reload_btn).getParent()).getId());
		answer(publish, new Intent().putExtra("chainName", "山东省,潍坊市,寿光市").putExtra("chainId", "370783"));
		publish.findViewById(R.id.publish_supply_unit).performClick();
		Intent[] asked = new Intent[1];
		// The unit picker may start after the click returns, so its start intent is polled; the
		// one-slot array lets the lambda hand the intent out.
		await("unit picker", () -> (asked[0] = shadowOf(publish).getNextStartedActivity()) != null);
		// Unit choice 1 comes back as an int extra.
		shadowOf(publish).receiveResult(asked[0], Activity.RESULT_OK, new Intent().putExtra("unit_selection", 1));
		((EditText) publish.findViewById(R.id.publish_supply_price)).setText("1.6");
		((EditText) publish.findViewById(R.id.publish_supply_quanitity)).setText("8000");
		((EditText) publish.findViewById(R.id.publish_supply_des)).setText("寿光大棚番茄，现货");
		publish.findViewById(R.id.publish).performClick();
		// Publishing finishes the screen once the server has stored the message.
		await("published", publish::isFinishing);
		JSONObject msg = server.store.first("supplyMsgs", "desc", "寿光大棚番茄，现货");
		assertEquals(1, msg.getLongValue("userId"));
		assertEquals(21, msg.getLongValue("categoryId"));
		// The price typed as 1.6 is stored in hundredths: 1.6 × 100 = 160.
		assertEquals(160, msg.getLongValue("price"));

		// MeFragment's "信息管理" lists the user's messages, supply first.
		MessageManageActivity mine = start(MessageManageActivity.class, intent(MessageManageActivity.class));
		// Finds the first ListView inside the pager, the supply page.
		ListView supplies = find(mine.findViewById(R.id.vp_msgpager), ListView.class);
		// The first data row must be the message just published.
		await("own supply listed", () -> supplies.getAdapter() != null && supplies.getAdapter().getCount() > supplies.getHeaderViewsCount()
				&& "寿光大棚番茄，现货".equals(((GetMsgBean) supplies.getItemAtPosition(supplies.getHeaderViewsCount())).getDesc()));

		// Edit mode: the message chosen, deleted once confirmed.
		mine.findViewById(R.id.tv_haderbar_right).performClick();
		shadowOf(supplies).performItemClick(supplies.getHeaderViewsCount());
		mine.findViewById(R.id.btn_delete).performClick();
		// The dialog's right button confirms the delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		// Deleting sets the message's status to -1, which the wait reads from the record first
		// returned.
		await("deleted", () -> msg.getIntValue("status") == -1);
	}

	@Test
	public void postTabOffersItsThreeEntries() throws Exception {
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		// Opens the post tab; the looper idle lets its fragment lay out before its entries are
		// looked up.
		main.findViewById(R.id.tab_btn_msg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shown(root(main), "发布商品"));
		assertNotNull(shown(root(main), "发布供求信息"));
		shown(root(main), "发布预售信息").performClick();
		// next checks the tap started PublishInfoPreSellActivity and starts it.
		next(main, PublishInfoPreSellActivity.class);
	}

	/** The picker the screen opened answers with the given choice. */
	private static void answer(Activity host, Intent choice) {
		// getNextStartedActivity takes the oldest start off the queue, so answers must follow the
		// order in which the screen opened its pickers.
		Intent asked = shadowOf(host).getNextStartedActivity();
		assertNotNull(asked);
		// The host gets RESULT_OK with the choice, as if the picker had finished.
		shadowOf(host).receiveResult(asked, Activity.RESULT_OK, choice);
	}

}
