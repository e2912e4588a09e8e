/*
 * Click handler for a preview row's delete icon: it opens a CommonDialog asking to confirm
 * removal. The left button gets a ConfirmDeleteListener for the position stored at bind time, and
 * the right button gets a listener that only dismisses the dialog.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 图片移除
 */
final class PictureDeleteListener implements View.OnClickListener {

	final PicturePreviewAdapter adapter;
	final int position;

	PictureDeleteListener(PicturePreviewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		final CommonDialog dialog = new CommonDialog(adapter.context);
		dialog.setTitle("提示");
		dialog.setCenteredMessage("确定删除图片");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.getRightButton().setOnClickListener(new PicturePreviewDismissDialogListener(adapter, dialog));
		dialog.getLeftButton().setOnClickListener(new ConfirmDeleteListener(adapter, dialog, position));
		dialog.show();
	}
}
