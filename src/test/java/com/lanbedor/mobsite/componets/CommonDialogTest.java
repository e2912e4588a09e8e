/*
 * Opens the call prompt through AppUtils.showCallDialog on a bare Activity and picks the dialog up
 * from Robolectric's latest-dialog record. It checks that the left button starts the dial intent
 * and closes the prompt.
 */
package com.lanbedor.mobsite.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The call prompt the shop and order screens open before dialling. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

	@Test
	public void callPromptDialsOnTheLeftButtonAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtils.showCallDialog(activity, "13800000000");

		CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
		// The dialog keeps its own showing field beside isShowing(). Both are checked after the
		// click.
		assertTrue(dialog.showing);
		assertEquals("是否立即拨打电话？", ((TextView) dialog.findViewById(R.id.dialog_common_message)).getText().toString());
		dialog.getLeftButton().performClick();

		Intent dial = shadowOf(activity).getNextStartedActivity();
		// The number is passed through unchanged into a tel: URI.
		assertEquals("tel:13800000000", dial.getDataString());
		assertFalse(dialog.isShowing());
		assertFalse(dialog.showing);
	}
}
