/*
 * Tests the seller dialog components ConfirmDialog, InputDialog and ProgressHud under Robolectric.
 * Each test configures a component through its chained setters, shows it, and reads it back
 * through the component's public view and dialog fields or ShadowDialog. Layout order is checked
 * by comparing indexOfChild in the dialog's root, so every id listed must be a direct child of
 * that root.
 */
package com.lanbedor.pnr.seller.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.componets.ProgressHud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The seller centre's confirm, password and loading dialogs, as the order, cash-out and goods screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerDialogsTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own activity, taken
	 * through create, start and resume by setup().
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void confirmDialogShowsItsMessageAndOneButtonAfterHideButtons() {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		// An empty title is what leaves the title container GONE in the check below.
		dialog.setTitle("");
		dialog.setMessage("确定下架选中的商品吗？").setLeftText("我知道了");
		// After hideButtons only the left button remains, with the text set above; the right one
		// is GONE.
		dialog.hideButtons();
		dialog.displayDialog();

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("确定下架选中的商品吗？", ((TextView) dialog.view.findViewById(R.id.tv_dialog_message)).getText().toString());
		assertEquals(View.GONE, dialog.view.findViewById(R.id.ll_title_container).getVisibility());
		// nor does the window add an empty title bar of its own
		assertEquals(null, dialog.dialog.getWindow().getDecorView().findViewById(android.R.id.title));
		assertEquals("我知道了", dialog.getLeftButton().getText().toString());
		assertEquals(View.GONE, dialog.getRightButton().getVisibility());
		// the title above the message and help panel, both buttons below them
		ViewGroup root = (ViewGroup) dialog.view;
		int[] order = { R.id.ll_title_container, R.id.tv_dialog_message, R.id.ll_pic_container, R.id.btn_dialog_left, R.id.btn_dialog_right };
		// Starting at -1 lets the first id pass at any real index. A view that is not a direct
		// child gives indexOfChild -1, so it fails the strict comparison.
		int last = -1;
		for (int id : order) {
			assertTrue(root.indexOfChild(root.findViewById(id)) > last);
			last = root.indexOfChild(root.findViewById(id));
		}
		dialog.dismissDialog();
		assertFalse(dialog.dialog.isShowing());
	}

	@Test
	public void passwordDialogShowsTitleAndForgotLinkAndReturnsTheInput() {
		InputDialog dialog = new InputDialog(activity);
		// A one-element array lets the anonymous listener set a flag the test reads afterwards.
		final boolean[] forgot = { false };
		dialog.setTitle("请输入支付密码").enableCancel().setHint("请输入您的支付密码");
		dialog.setForgetPwdListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forgot[0] = true;
			}
		});
		dialog.displayDialog();

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("请输入支付密码", ((TextView) dialog.view.findViewById(R.id.tv_dialog_title)).getText().toString());
		assertEquals(View.VISIBLE, dialog.view.findViewById(R.id.ll_title_container).getVisibility());
		dialog.inputEdit.setText("123456");
		// getInput returns what was typed into inputEdit, so "123456" comes back unchanged.
		assertEquals("123456", dialog.getInput());
		dialog.view.findViewById(R.id.tv_link_forgetpwd).performClick();
		assertTrue(forgot[0]);
		// what is confirmed reads under the title, before the box to type in
		ViewGroup root = (ViewGroup) dialog.view;
		assertTrue(root.indexOfChild(root.findViewById(R.id.tv_dialog_message)) < root.indexOfChild(root.findViewById(R.id.et_input)));
	}

	@Test
	public void backOnACancelableLoadingHudRunsItsCancelListener() {
		ProgressHud hud = new ProgressHud(activity);
		final boolean[] cancelled = { false };
		hud.showWithOptions("获取单位中，请稍候...", true, false, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelled[0] = true;
			}
		});
		// Both halves of the press are sent because a dialog acts on back when the key comes up
		// after it went down.
		hud.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		hud.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Dialog cancellation posts its cancel message to the main looper, so the listener runs
		// only once the looper is drained.
		ShadowLooper.idleMainLooper();

		assertFalse(hud.isShowing());
		assertTrue(cancelled[0]);
	}
}
