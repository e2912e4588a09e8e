package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.EditBookUserActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SelectBookUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyer's delivery addresses, managed from the consignee list the order confirm screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddressJobsTest extends JobTestBase {

	@Test
	public void addsAnAddressSetsItDefaultAndItListsBack() throws Exception {
		// As OrderConfirmFragment opens it from the consignee row.
		ActivityController<SelectBookUserActivity> listing = Robolectric.buildActivity(SelectBookUserActivity.class,
				intent(SelectBookUserActivity.class)).setup();
		SelectBookUserActivity list = listing.get();
		await("seeded address", () -> shown(root(list), "广东省广州市白云区江南大道100号") != null);
		list.findViewById(R.id.tv_haderbar_right2).performClick();
		listing.pause();
		EditBookUserActivity edit = next(list, EditBookUserActivity.class);
		// the blank form tells what each box takes
		assertEquals("请输入收货人姓名", ((EditText) edit.findViewById(R.id.et_book_user_name)).getHint().toString());
		((EditText) edit.findViewById(R.id.et_book_user_name)).setText("陈收货");
		((EditText) edit.findViewById(R.id.et_book_user_phone)).setText("13911112222");
		((EditText) edit.findViewById(R.id.detail_address)).setText("农圣街8号");
		// no region picked yet: the address is refused
		edit.findViewById(R.id.tv_haderbar_right2).performClick();
		assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
		edit.findViewById(R.id.get_province_view).performClick();
		Intent picked = new Intent().putExtra("chainName", "山东省,潍坊市,寿光市").putExtra("chainId", "370783");
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, picked);
		edit.findViewById(R.id.tv_haderbar_right2).performClick();
		await("address saved", edit::isFinishing);
		listing.resume();

		ListView rows = find(root(list), ListView.class);
		await("new address listed", () -> rows.getAdapter().getCount() == 2);
		// the rows as the list binds them (the second may lie below the screen's fold)
		View added = rows.getAdapter().getView(1, null, rows);
		// the seeded default row reads 默认, each row's address follows its phone, before the buttons
		View seeded = rows.getAdapter().getView(0, null, rows);
		assertEquals("默认", ((TextView) seeded.findViewById(R.id.tv_default_book_user)).getText().toString());
		ViewGroup row = (ViewGroup) seeded.findViewById(R.id.tv_book_user_address).getParent();
		assertEquals(row.indexOfChild(seeded.findViewById(R.id.tv_book_user_phone)) + 1, row.indexOfChild(seeded.findViewById(R.id.tv_book_user_address)));
		assertEquals("陈收货", ((TextView) added.findViewById(R.id.tv_book_user_name)).getText().toString());
		// the row shows no record id
		assertEquals(View.GONE, added.findViewById(R.id.tv_book_user_id).getVisibility());
		added.findViewById(R.id.btn_set_default).performClick();
		long id = server.store.first("consignees", "name", "陈收货").getLongValue("id");
		await("default set", () -> server.store.byId("consignees", id).getIntValue("isDefault") == 2);
		assertEquals(2, server.store.byId("consignees", id).getIntValue("isDefault"));
		assertEquals(1, server.store.byId("consignees", 501).getIntValue("isDefault"));
	}

	@Test
	public void deletingTheLastAddressLeavesOnlyTheEmptyPrompt() throws Exception {
		SelectBookUserActivity list = start(SelectBookUserActivity.class, intent(SelectBookUserActivity.class));
		await("seeded address", () -> shown(root(list), "广东省广州市白云区江南大道100号") != null);
		ListView rows = find(root(list), ListView.class);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.del_book_user_btn).performClick();
		// the prompt asks about the address, not goods
		assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要删除吗？"));
		shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		await("empty prompt", () -> AppTestSupport.find(root(list), "您还没有添加提货人") != null);
		assertNull(server.store.byId("consignees", 501));
		// the prompt lies over the list, which keeps the deleted row: it must hide it
		assertNotNull(((View) AppTestSupport.find(root(list), "您还没有添加提货人").getParent()).getBackground());
	}
}
