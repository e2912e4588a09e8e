/*
 * On a long press, checks the clipboard for a clip whose description label is "nong12". If found,
 * it offers to paste that clip into the order search box through a confirmation dialog. The
 * dialog's buttons run DialogCancelClickListener and PasteClickListener.
 */
package com.lanbedor.pnr.seller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * 长按为搜索文本框设置粘贴按钮
 */
final class SearchPasteLongClickListener implements View.OnLongClickListener {

	final OrderSearchActivity activity;
	
	SearchPasteLongClickListener(OrderSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		try {
			final ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard.hasPrimaryClip()) {
				final ClipData clipData = clipboard.getPrimaryClip();
				// The clip, its description and its label are each null-checked before use; any
				// other label falls through and returns false.
				if (clipData != null && clipData.getDescription() != null
						&& clipData.getDescription().getLabel() != null) {
					final CharSequence sequence = clipData.getDescription().getLabel();
					if ("nong12".equals(sequence.toString())) {
						final ConfirmDialog dialog = new ConfirmDialog(activity);
						dialog.setCancelable(true)
							.setMessage("将订单号粘贴到搜索框")
							.setLeftText("取消").getLeftButton().setOnClickListener(new DialogCancelClickListener(this, dialog));
						dialog.setRightText("确认粘贴").getRightButton().setOnClickListener(new PasteClickListener(this, clipData, dialog));
						dialog.displayDialog();
						// Returning true consumes the long press, so the view's default long-click
						// handling does not also run; false lets it proceed.
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
