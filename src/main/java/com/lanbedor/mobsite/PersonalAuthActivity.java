/*
 * Collects a real name, an ID card number and two ID photos, then sends them for identity review.
 * Each photo is picked through ImageCropActivity and uploaded as soon as it returns. Its URL is
 * kept in pictureUrls at the index used as the request code. Submitting checks every field, builds
 * authRequest and hands it to PersonalAuthShowRunnable. The reply arrives in onHttpFinish as
 * request 4 and is shown in a dialog.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitIdentityAuthReq;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人实名认证：姓名、身份证号、身份证正反面照片
 */
public class PersonalAuthActivity extends BaseActivity implements View.OnClickListener {

	/** request codes of the two photo slots: front and back of the ID card */
	private static final int REQUEST_ID_FRONT = 0;
	private static final int REQUEST_ID_BACK = 1;

	EditText nameEdit;
	EditText idCardEdit;
	/**
	 * Indexed by slot: the request codes 0 and 1 serve as array positions here and in pictureUrls.
	 */
	ImageView[] pictureViews = new ImageView[2];
	/** Uploaded picture URLs by slot; null until that slot's upload succeeds. */
	String[] pictureUrls = new String[2];
	LightProgressDialog loadingDialog;
	OrderUserRequester authRequester;
	/**
	 * Filled by submit just before PersonalAuthShowRunnable runs, so it always holds the latest
	 * validated input.
	 */
	SubmitIdentityAuthReq authRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_auth);
		initHeaderBar(0);
		setHeaderBarTitle(getString(R.string.title_personal_auth));
		headerBar.setRightBtn2Text(R.string.title_submit_auth);
		headerBar.setSetRightBtn2Visible(View.VISIBLE);
		// The header's second right button is the submit action; onClick sends any view that is
		// not a photo view to submit.
		headerBar.setRightBtn2ClickListener(this);
		nameEdit = (EditText) findViewById(R.id.et_auth_real_name);
		idCardEdit = (EditText) findViewById(R.id.et_auth_id_card);
		pictureViews[REQUEST_ID_FRONT] = (ImageView) findViewById(R.id.iv_auth_id_front);
		pictureViews[REQUEST_ID_BACK] = (ImageView) findViewById(R.id.iv_auth_id_back);
		pictureViews[REQUEST_ID_FRONT].setOnClickListener(this);
		pictureViews[REQUEST_ID_BACK].setOnClickListener(this);
		findViewById(R.id.btn_auth_go_home).setOnClickListener(new PersonalAuthHomeClickListener(this));
		loadingDialog = LightProgressDialog.create(this);
		authRequester = new OrderUserRequester(this);
	}

	@Override
	public void onClick(View v) {
		// Only the two photo views open the gallery picker; every other click, in practice the
		// header submit button, goes to submit.
		if (v == pictureViews[REQUEST_ID_FRONT] || v == pictureViews[REQUEST_ID_BACK]) {
			Intent intent = new Intent(this, ImageCropActivity.class);
			intent.putExtra("ACTION", "action-gallery");
			intent.putExtra("isCrop", "false");
			// The request code names the slot, so onActivityResult knows which photo to replace.
			startActivityForResult(intent, v == pictureViews[REQUEST_ID_FRONT] ? REQUEST_ID_FRONT : REQUEST_ID_BACK);
			return;
		}
		// submit is reached only through this click path.
		submit();
	}

	private void submit() {
		String name = nameEdit.getText().toString().trim();
		if (name.length() == 0) {
			AppUtils.showToast("请输入真实姓名");
			return;
		}
		String idCard = idCardEdit.getText().toString().trim();
		// Only the length is checked: 15 or 18 characters pass, so a 17-character entry is
		// rejected, while an 18-character entry with wrong digits is not.
		if (idCard.length() != 15 && idCard.length() != 18) {
			AppUtils.showToast("请输入正确的身份证号");
			return;
		}
		if (pictureUrls[REQUEST_ID_FRONT] == null) {
			AppUtils.showToast("请上传身份证正面照片");
			return;
		}
		if (pictureUrls[REQUEST_ID_BACK] == null) {
			AppUtils.showToast("请上传身份证背面照片");
			return;
		}
		authRequest = new SubmitIdentityAuthReq();
		authRequest.setRealName(name);
		authRequest.setIdCard(idCard);
		List<String> pictures = new ArrayList<String>();
		pictures.add(pictureUrls[REQUEST_ID_FRONT]);
		pictures.add(pictureUrls[REQUEST_ID_BACK]);
		authRequest.setPictures(pictures);
		// run() is called directly, so the runnable executes at once on the calling thread.
		new PersonalAuthShowRunnable(this).run();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, missing data and request codes above the back slot leave both slots
		// unchanged.
		if (resultCode != RESULT_OK || data == null || requestCode > REQUEST_ID_BACK) {
			return;
		}
		// A final copy lets the anonymous upload handler write to the right slot when the response
		// arrives.
		final int slot = requestCode;
		String path = data.getStringExtra(ImageCropActivity.EXTRA_RESULT_PATH);
		pictureViews[slot].setImageBitmap(BitmapFactory.decodeFile(path));
		// Cleared before uploading, so submit refuses this slot until the new upload succeeds,
		// instead of sending the URL of the photo just replaced.
		pictureUrls[slot] = null;
		loadingDialog.show();
		// The picked file is sent as PNG bytes; the reply carries the stored image's full URL.
		ApiClient.postBytes(this, "/mobsiteApp/common/uploadImgFullUrl.do", ImageUtils.loadPngBytes(path),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						loadingDialog.dismiss();
						UploadFileResp resp = null;
						try {
							// A parse error is logged and leaves resp null, which the check below
							// reports as a failed upload.
							resp = JSON.parseObject(new String(responseBody, "utf-8"), UploadFileResp.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// An empty URL counts as a failure too, and the slot stays null.
						if (resp == null || resp.getFullUrl() == null || resp.getFullUrl().length() == 0) {
							AppUtils.showToast("图片上传失败");
						} else {
							pictureUrls[slot] = resp.getFullUrl();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						loadingDialog.dismiss();
						AppUtils.showToast("图片上传失败");
					}
				});
	}

	/**
	 * Request 4 is the identity-auth submit (OrderUserRequester). Success tells the user the
	 * request is under review; the dialog's button closes this screen.
	 */
	@Override
	public void onHttpFinish(int requestCode, Bundle result) {
		super.onHttpFinish(requestCode, result);
		// The loading dialog is dismissed for every finished request, before the request code is
		// checked.
		loadingDialog.dismiss();
		if (requestCode != 4) {
			return;
		}
		// A null result means the request got no reply, so only the no-network toast is shown.
		if (result == null) {
			AppUtils.showToast(getString(R.string.no_network_tip));
			return;
		}
		CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getString(R.string.dialog_title_tip));
		// Success needs both a zero errorCode and person_auth_flag 200; anything else shows the
		// server's message, or a fallback message when there is none.
		if (result.getInt("errorCode") == 0 && result.getInt("person_auth_flag") == 200) {
			dialog.setCenteredMessage("认证资料已提交，请等待审核");
			dialog.setLeftButtonText(getString(R.string.dialog_button_label_sure));
			dialog.getLeftButton().setOnClickListener(new PersonalAuthConfirmListener(this, dialog));
			dialog.getRightButton().setVisibility(View.GONE);
		} else {
			String msg = result.getString("person_auth_msg");
			dialog.setCenteredMessage(msg != null ? msg : "认证提交失败");
			dialog.setLeftButtonText(getString(R.string.dialog_button_label_sure));
			dialog.getLeftButton().setOnClickListener(new PersonalAuthDismissListener(this, dialog));
			dialog.getRightButton().setVisibility(View.GONE);
		}
		dialog.show();
	}
}
