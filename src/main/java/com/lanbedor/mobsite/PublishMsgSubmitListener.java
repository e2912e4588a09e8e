/*
 * Checks the publish form in order: category, area, then description. It stops at the first
 * problem with a toast; otherwise it shows a non-cancelable loading dialog and starts the picture
 * and voice uploads.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;

final class PublishMsgSubmitListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	
	PublishMsgSubmitListener(PublishMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 根据业务逻辑检查数据是否符合规范
		
		if (activity.categoryId == null || activity.categoryId.longValue() == 0l) {
			ToastUtil.show(BaseApplication.getAppContext(), "请选择商品品类");
			return;
		}
		if (activity.areaId == null || activity.areaId.longValue() == 0l) {
			ToastUtil.show(BaseApplication.getAppContext(), "请选择商品所在地");
			return;
		}
		CharSequence sequence = activity.descEdit.getText();
		// A description of only spaces counts as empty, but the 100 limit uses the untrimmed
		// length, so 101 characters including spaces fail.
		if (sequence == null || sequence.toString().trim().length() == 0) {
			ToastUtil.show(BaseApplication.getAppContext(), "请输入供应说明");
			return;
		} else if (sequence.length() > 100) {
			ToastUtil.show(BaseApplication.getAppContext(), "请输入100字以内的供应说明");
			return;
		}
		// The loading dialog is created on first submit and reused afterwards.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = LightProgressDialog
					.create(activity);
			activity.loadingDialog.setCancelable(false);
		}
		activity.loadingDialog.show();
		activity.bitmaps.size();
		PublishMsgActivity.uploadPictures(activity);
		PublishMsgActivity.uploadVoice(activity);
	}

}
