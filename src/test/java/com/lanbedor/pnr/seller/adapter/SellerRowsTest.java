/*
 * Binds server beans into MsgListAdapter and BankCardAdapter and checks what each row shows. Each
 * test fills the adapter's list field directly and calls getView with a null convertView, so every
 * call inflates and binds a fresh row that AppTestSupport's helpers read by id. Changing adapter
 * fields and building another row shows how the same bean binds in another mode.
 */
package com.lanbedor.pnr.seller.adapter;

import static com.lanbedor.mobsite.AppTestSupport.text;
import static com.lanbedor.mobsite.AppTestSupport.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.BankCardBean;
import com.lanbedor.pnr.seller.beans.GetMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Seller-centre list rows bound from the beans the server sends: what each row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerRowsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void postedMessageRowShowsPriceOrPreSaleDatesAndItsState() {
		GetMsgBean supply = new GetMsgBean();
		supply.setId(5L);
		supply.setTitle("红富士苹果");
		// The price is held in hundredths, so 350 renders as 3.50 followed by 元/ and the unit
		// name: 3.50元/斤.
		supply.setPrice(350L);
		supply.setUnitName("斤");
		supply.setDesc("果径80以上");
		supply.setProducingArea("山东烟台");
		// A rejected status puts 审核失败 in the slot that otherwise shows a time.
		supply.setStatus(TradeConstants.statusRejected);
		ArrayList<Long> selected = new ArrayList<Long>();
		// The adapter keeps this list, so ids added to it later decide which rows come out
		// selected, as 5L does below.
		MsgListAdapter adapter = new MsgListAdapter(activity, selected);
		adapter.messages = Arrays.asList(supply);

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("红富士苹果", text(row, R.id.tv_msg_title));
		assertEquals("3.50元/斤", text(row, R.id.tv_price));
		assertEquals("果径80以上", text(row, R.id.tv_msg_desc));
		assertEquals("山东烟台", text(row, R.id.tv_place_name));
		assertEquals("审核失败", text(row, R.id.tv_time_or_state));
		assertEquals(View.GONE, visibility(row, R.id.cb_check));

		// Want-to-buy messages (level four) carry no price; in select mode the check box shows.
		adapter.msgType = TradeConstants.levelFour;
		adapter.selectMode = true;
		selected.add(5L);
		View wanted = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals(View.GONE, visibility(wanted, R.id.tv_price));
		assertEquals(View.VISIBLE, visibility(wanted, R.id.cb_check));
		// The check box state is read with isSelected, not isChecked.
		assertEquals(true, wanted.findViewById(R.id.cb_check).isSelected());
	}

	@Test
	public void bankCardRowMasksTheNumberAndMarksQuickPayAndTheChosenCard() {
		BankCardBean card = new BankCardBean();
		card.setCardId("c1");
		card.setBankName("农业银行");
		// Only the last four digits appear, so 6228480012345678 shows as 尾号(5678).
		card.setCardNumber("6228480012345678");
		// Type 1 reads as 储蓄卡 and type 2 as 信用卡 in the rows below.
		card.setType(1);
		card.setName("张三");
		card.setIsQuickPayment(BankCardBean.FLAG_QUICKPAY);
		card.setUsable(1);
		BankCardBean other = new BankCardBean();
		other.setCardId("c2");
		other.setBankName("建设银行");
		other.setCardNumber("6217000099998888");
		other.setType(2);
		other.setName("张三");
		other.setIsQuickPayment("0");
		// Usable 2 shows the disabled flag on this card's row.
		other.setUsable(2);
		BankCardAdapter adapter = new BankCardAdapter(activity);
		adapter.cards = Arrays.asList(card, other);
		// Only the card whose id equals selectedCardId shows the check flag: c1 does, c2 does not.
		adapter.selectedCardId = "c1";

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("农业银行", text(row, R.id.tv_bankname));
		assertEquals(" 尾号(5678) 储蓄卡  张三", text(row, R.id.tv_cardno));
		assertEquals(View.VISIBLE, visibility(row, R.id.tv_quickpay_flag));
		assertEquals(View.VISIBLE, visibility(row, R.id.iv_checkflag));
		assertEquals(View.GONE, visibility(row, R.id.iv_disabledflag));

		View unusable = adapter.getView(1, null, new FrameLayout(activity));
		assertEquals(" 尾号(8888) 信用卡  张三", text(unusable, R.id.tv_cardno));
		assertEquals(View.GONE, visibility(unusable, R.id.tv_quickpay_flag));
		assertEquals(View.GONE, visibility(unusable, R.id.iv_checkflag));
		assertEquals(View.VISIBLE, visibility(unusable, R.id.iv_disabledflag));
	}
}
