/*
 * Copies the given text to the system clipboard when tapped and shows a two-second toast for
 * success or failure. It then closes the dialog whichever way the copy went.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CopyTextClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final String text;
	final ConfirmDialog dialog;

	CopyTextClickListener(final OrderActionFragment owner, final String text, final ConfirmDialog dialog) {
		this.owner = owner;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// Any exception from the clipboard lookup, the cast or the copy is logged and reported by
		// toast, so the click does not crash.
		try {
			final ClipboardManager cm = (ClipboardManager) this.owner.activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setPrimaryClip(ClipData.newPlainText("farmmart", this.text));
			ToastUtil.show(this.owner.activity, "复制成功", 2000);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(this.owner.activity, "复制失败", 2000);
		}
		this.dialog.dismissDialog();
	}
}
