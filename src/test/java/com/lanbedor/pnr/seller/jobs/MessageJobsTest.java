/*
 * Drives the seller's three message-posting screens the way a user would, as signed-in user 3. The
 * pick helper fills each picker field with a canned picker result. The pickDate helper confirms a
 * date in the date dialog. The besideOf helper reads the unit label placed after a number box. The
 * two posting tests count user 3's supplyMsgs rows before and after the publish tap, and the
 * lone-dot test shows that a rejected input leaves that count unchanged.
 */
package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.PublishInfoBegBuyActivity;
import com.lanbedor.pnr.seller.PublishInfoPreSellActivity;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The vegetable seller (user 3) posts a supply or a pre-sale message, or fills in a wanted one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageJobsTest extends SellerJobs {

	/**
	 * getInputType is compared with assertEquals, so a box passes only with exactly number class
	 * plus the decimal flag; adding the signed flag or using the text class would fail.
	 */
	private static final int DECIMAL = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

	@Before
	public void start() throws Exception {
		// Every test here posts or counts as user 3; the expected counts of one before and two
		// after depend on this user's existing supplyMsgs rows.
		signIn(3);
	}

	/** Taps the field and hands the screen the result of the picker it opened. */
	private static void pick(Activity screen, int fieldId, Intent result) {
		// The click must come first, because the picker intent is fetched only after the field has
		// started it.
		screen.findViewById(fieldId).performClick();
		// Feeding RESULT_OK with the prepared extras back to the screen stands in for the user
		// choosing in the picker; if the click started nothing, the fetched intent would be null.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
	}

	@Test
	public void postedSupplyMessageIsHeldByTheServer() throws Exception {
		// As PostFragment's "supply" choice opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishInfoSupplyActivity.class);
		Activity activity = Robolectric.buildActivity(PublishInfoSupplyActivity.class, intent).setup().get();
		pick(activity, R.id.publish_supply_category, new Intent().putExtra("category_id", 22L).putExtra("category_nameCount", "蔬菜-黄瓜"));
		pick(activity, R.id.publish_supply_place, new Intent().putExtra("chainName", "山东省,潍坊市").putExtra("chainId", "370700"));
		// With unit_selection 1, the screen reads 斤; the besideOf checks and the stored unitName
		// both expect that unit.
		pick(activity, R.id.publish_supply_unit, new Intent().putExtra("unit_selection", 1));
		// the price and output boxes take numbers, as the screen reads them (Float.valueOf)
		for (int box : new int[] {R.id.publish_supply_price, R.id.publish_supply_quanitity}) {
			assertEquals(DECIMAL, ((EditText) activity.findViewById(box)).getInputType());
		}
		((EditText) activity.findViewById(R.id.publish_supply_price)).setText("1.6");
		((EditText) activity.findViewById(R.id.publish_supply_quanitity)).setText("8000");
		// each unit stands beside its box
		assertEquals("元/斤", besideOf(activity, R.id.publish_supply_price));
		assertEquals("斤", besideOf(activity, R.id.publish_supply_quanitity));
		((EditText) activity.findViewById(R.id.publish_supply_des)).setText("寿光水果黄瓜，顶花带刺");
		activity.findViewById(R.id.publish).performClick();

		// The test waits for the count to change from one to two instead of checking once, so the
		// post can reach the server after the click returns.
		assertTrue(until(() -> server.store.where("supplyMsgs", "userId", 3L).size() == 2));
		List<JSONObject> mine = server.store.where("supplyMsgs", "userId", 3L);
		// The test takes the second match as the message just posted, which assumes the store
		// lists rows in insertion order.
		JSONObject posted = mine.get(1);
		assertEquals("黄瓜", posted.getString("categoryName"));
		assertEquals("斤", posted.getString("unitName"));
		// Only the last part of the chainName "山东省,潍坊市" is expected as producingArea.
		assertEquals("潍坊市", posted.getString("producingArea"));
	}

	@Test
	public void supplyOutputOfALoneDotIsAskedForAgain() throws Exception {
		Activity activity = Robolectric.buildActivity(PublishInfoSupplyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PublishInfoSupplyActivity.class)).setup().get();
		pick(activity, R.id.publish_supply_category, new Intent().putExtra("category_id", 22L).putExtra("category_nameCount", "蔬菜-黄瓜"));
		pick(activity, R.id.publish_supply_place, new Intent().putExtra("chainName", "山东省,潍坊市").putExtra("chainId", "370700"));
		pick(activity, R.id.publish_supply_unit, new Intent().putExtra("unit_selection", 1));
		((EditText) activity.findViewById(R.id.publish_supply_price)).setText("1.6");
		// the decimal keypad's point typed alone, before any digit
		((EditText) activity.findViewById(R.id.publish_supply_quanitity)).setText(".");
		((EditText) activity.findViewById(R.id.publish_supply_des)).setText("寿光水果黄瓜，顶花带刺");
		activity.findViewById(R.id.publish).performClick();
		// The toast is read straight after the click with no wait, so the lone "." (which
		// Float.valueOf cannot parse) must be rejected before any request is made.
		assertEquals("请输入正确产量", ShadowToast.getTextOfLatestToast());
		// the screen stays to take it again, and nothing was posted
		assertTrue(activity.findViewById(R.id.publish).isEnabled());
		// The count stays at one, meaning the rejected tap sent nothing to the server.
		assertEquals(1, server.store.where("supplyMsgs", "userId", 3L).size());
	}

	@Test
	public void postedPresaleMessageNamesItsPlace() throws Exception {
		// As PostFragment's "pre-sale" choice opens it.
		Activity activity = Robolectric.buildActivity(PublishInfoPreSellActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PublishInfoPreSellActivity.class)).setup().get();
		// DatePicker months start at zero, so this is 10 January 2030 and the next line sets 20
		// February 2030, after the start date.
		pickDate(activity, R.id.publish_presell_start_time, 2030, 0, 10);
		pickDate(activity, R.id.publish_presell_end_time, 2030, 1, 20);
		pick(activity, R.id.publish_presell_category, new Intent().putExtra("category_id", 21L).putExtra("category_nameCount", "蔬菜-番茄"));
		pick(activity, R.id.publish_presell_place, new Intent().putExtra("chainName", "山东省,潍坊市").putExtra("chainId", "370700"));
		pick(activity, R.id.publish_presell_unit, new Intent().putExtra("unit_selection", 1));
		assertEquals(DECIMAL, ((EditText) activity.findViewById(R.id.publish_presell_quanitity)).getInputType());
		((EditText) activity.findViewById(R.id.publish_presell_quanitity)).setText("9000");
		// the unit stands beside the output box, each date after its name
		assertEquals("斤", besideOf(activity, R.id.publish_presell_quanitity));
		ViewGroup start = (ViewGroup) activity.findViewById(R.id.publish_presell_start_time).getParent();
		// Each date field's caption is expected as the first child of the field's parent row.
		assertEquals("开始时间：", ((TextView) start.getChildAt(0)).getText().toString());
		ViewGroup end = (ViewGroup) activity.findViewById(R.id.publish_presell_end_time).getParent();
		assertEquals("结束时间：", ((TextView) end.getChildAt(0)).getText().toString());
		((EditText) activity.findViewById(R.id.publish_presell_des)).setText("大棚番茄，春节前上市");
		activity.findViewById(R.id.publish).performClick();

		// Pre-sale messages are counted in the same supplyMsgs collection as supply messages.
		assertTrue(until(() -> server.store.where("supplyMsgs", "userId", 3L).size() == 2));
		assertEquals("潍坊市", server.store.where("supplyMsgs", "userId", 3L).get(1).getString("producingArea"));
	}

	@Test
	public void begBuyFormNamesTheUnitBesideTheQuantity() throws Exception {
		// As PostFragment's "wanted" choice opens it.
		Activity activity = Robolectric.buildActivity(PublishInfoBegBuyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PublishInfoBegBuyActivity.class)).setup().get();
		// Only the unit is picked here; the wanted form is never published, so the test checks
		// layout and input type and nothing on the server.
		pick(activity, R.id.publish_beg_buy_unit, new Intent().putExtra("unit_selection", 1));
		assertEquals("斤", besideOf(activity, R.id.publish_beg_buy_quanitity));
		assertEquals(DECIMAL, ((EditText) activity.findViewById(R.id.publish_beg_buy_quanitity)).getInputType());
	}

	/** The text standing just after the box in its row. */
	private static String besideOf(Activity screen, int boxId) {
		View box = screen.findViewById(boxId);
		// The cast throws ClassCastException if the box's parent is not a LinearLayout, which
		// fails the test just as an assertion would.
		LinearLayout row = (LinearLayout) box.getParent();
		assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
		// If the box is the last child, getChildAt returns null and the text read throws; the
		// label must be the very next sibling of the box.
		return ((TextView) row.getChildAt(row.indexOfChild(box) + 1)).getText().toString();
	}

	/** Taps the date field and confirms that date in the date dialog it shows. */
	private static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
		screen.findViewById(fieldId).performClick();
		// The click is expected to show a DatePickerDialog at once; the cast fails if the latest
		// dialog is some other kind.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper's queued work lets whatever the positive button posted finish
		// before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
