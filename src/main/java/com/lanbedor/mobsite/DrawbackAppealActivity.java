/*
 * Refund appeal form with a text reason and optional photos. bitmaps always ends with an
 * add-picture placeholder, and new photos are inserted just before it. Tapping the placeholder
 * opens the photo source popup; tapping a photo opens a full-screen pager preview. On submit the
 * text is validated, then each real photo is uploaded through OrderUserRequester, or the appeal
 * goes straight out when there are none. onHttpFinish counts upload replies in uploadIndex,
 * collects returned URLs and failed request codes, and once every photo has answered it either
 * submits the appeal with the URLs or shows a dialog offering to retry or give up.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.AppealPictureAdapter;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PhotoSelectPopup;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.third.greendroid.widget.PageIndicator;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitRefundAppealReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.RefundAppeal;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款申诉页面
 */
public class DrawbackAppealActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener{

	private EditText contentEdit;
	private HeaderBar headerBar;// Title导航栏
	private Long refunderId;
	private GridView picGrid;
	private AppealPictureAdapter picAdapter;
	/**
	 * Picked photos followed by the placeholder, which stays last; real photos are indices 0 to
	 * size-2.
	 */
	List<Bitmap> bitmaps;
	/**
	 * Counts upload replies in onHttpFinish and is compared with the photo count to tell when
	 * every upload has answered.
	 */
	int uploadIndex;
	PhotoSelectPopup picPopup;
	Dialog loadingDialog;
	/**
	 * Request codes of uploads that replied with a server error under recode 30.
	 */
	List<Integer> failedIndexes;
	/**
	 * Full URLs returned by uploads, passed as the appeal's images.
	 */
	private List<String> uploadedUrls;
	private ViewPager previewPager;
	private PageIndicator pageIndicator;
	/**
	 * Preview container; while it is visible, back hides it instead of asking to discard.
	 */
	View pageLayout;
	private OrderUserRequester uploader;

	/**
	 * Sends every photo except the trailing placeholder as JPEG bytes, tagging each upload with
	 * its list index. The uploads are fired back to back without waiting, and their replies arrive
	 * through onHttpFinish.
	 */
	final void uploadPictures() {
		if (bitmaps == null || bitmaps.size() <= 1) {
			return;
		}
		
		for (int i = 0; i < bitmaps.size(); i++) {
			// 最后一张是添加按钮，不做处理
			if (i == bitmaps.size() - 1) {
				break;
			}
			byte[] fileBytes = AppUtils.bitmapToJpegBytes(bitmaps.get(i));
			uploader.uploadImage(fileBytes, i);
		}
	}
	
	final void showPreviewDot(int positionNormal) {
		pageIndicator.setActiveDot(positionNormal);
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawback_appeal);
		uploader = new OrderUserRequester(this);
		failedIndexes = new ArrayList<Integer>();
		uploadedUrls = new ArrayList<String>();
		initHeaders();
		contentEdit = (EditText) this.findViewById(R.id.et_content);
		picGrid = (GridView) this.findViewById(R.id.gridview_pic);
		picGrid.setOnItemClickListener(this);
		bitmaps = new ArrayList<Bitmap>();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.add_picture3x);
		bitmaps.add(bitmap);
		picAdapter = new AppealPictureAdapter(bitmaps, this);
		picGrid.setAdapter(picAdapter);
		picPopup = new PhotoSelectPopup(this);
		// Defaults to 0 when the caller omits the id.
		refunderId = getIntent().getLongExtra("refunder_id", 0);

		pageLayout = findViewById(R.id.view_page_layout);
		pageLayout.setOnTouchListener(new TouchConsumeListener(this));
		previewPager = (ViewPager) findViewById(R.id.view_pic_preview);
		previewPager.setOnPageChangeListener(pageChangeListener);
		
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		Drawable dotDrawable = getResources().getDrawable(R.drawable.gd_page_indicator_dot);
		pageIndicator.setDotDrawable(dotDrawable);
		pageIndicator.setDotSpacing(7);
		
		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(this);
			// Not cancelable, so the back key cannot dismiss it while uploads or the submission
			// are running.
			loadingDialog.setCancelable(false);
		}
	}
	
	private void initHeaders() {
		headerBar = (HeaderBar) findViewById(R.id.header_bar_view);
		headerBar.setTitle("退款申诉");
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2Text("提交");
		headerBar.setSetRightTextColor(getResources().getColor(R.color.new_text_green_color));
		headerBar.setRightBtn2ClickListener(this);
	}

	final View.OnClickListener takePhotoListener = new CameraClickListener(this);
	final View.OnClickListener pickAlbumListener = new PickAlbumListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Bitmap bitmap = null;
		switch (requestCode) {
		case 108:
			if (data != null) {
				// The 108 result carries a URI in data, which adjustImgRotating loads and inserts.
				adjustImgRotating(data);
			}
			break;
		case 109:
			if (data == null) {
				break;
			}
			// The 109 result carries a file path under "cropped-image-path". A loaded bitmap goes
			// before the placeholder, so [A, +] becomes [A, B, +].
			String imgPath = data.getStringExtra("cropped-image-path");
			bitmap = ImageUtils.loadRotatedBitmap(imgPath);
			if (bitmap != null) {
				bitmaps.add(bitmaps.size() - 1, bitmap);
				picAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Loads the URI as a compressed bitmap and inserts it before the placeholder; a null bitmap
	 * leaves the list unchanged.
	 */
	private void adjustImgRotating(Intent data) {
		Uri uri = data.getData();
		Bitmap bitmap = ImageUtils.loadCompressedBitmap(this, uri);
		if (bitmap != null) {
			bitmaps.add(bitmaps.size() - 1, bitmap);
			picAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		if (pageLayout.getVisibility() == View.VISIBLE) {
			pageLayout.setVisibility(View.GONE);
		} else {
			showDiscardDialog();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_headerbar_left:
			showDiscardDialog();
			break;
		case R.id.tv_haderbar_right2:
			CharSequence appealContent = contentEdit.getText();
			// Checks run in order: empty, InputValidator, then length over 250, which counts Java
			// chars.
			if(TextUtils.isEmpty(appealContent)){
				AppUtils.showToast("请输入申诉原因");
				return;
			}
			if(!InputValidator.isValid(appealContent.toString())){
				AppUtils.showToastRes(R.string.et_invalid_error_tip);
				return;
			}
			if(appealContent.length() > 250){
				AppUtils.showToast("申诉原因不能起过250个汉字");
				return;
			}
			// Shown once for the whole flow. onHttpFinish dismisses it on a null bundle or when
			// uploads failed.
			loadingDialog.show();
			if (bitmaps != null && bitmaps.size() > 1) {
				uploadPictures();
			} else {
				submitAppeal();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Resets the reply counter to zero and returns it. onHttpFinish counts up from this value, so
	 * it must be zero before a round of uploads for the completion check to line up.
	 */
	int uploadIndex() {
		uploadIndex = 0;
		return uploadIndex;
	}
	
	@Override
	public void onHttpFinish(int recode, Bundle bundle) {
		super.onHttpFinish(recode, bundle);
		
		// A null bundle ends the flow with a network toast, without advancing the counter.
		if (bundle == null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			AppUtils.showToast("无网络，请检查您的本地网络");
			return;
		}
		
		// Number of real photos, which is the number of upload replies expected.
		int listSize = bitmaps.size() - 1;
		
		// Every reply with a bundle advances the counter, failed or not. With three photos
		// listSize is 3, and the third reply brings uploadIndex to 3, which triggers the final
		// step.
		uploadIndex++;

		int rqCode = bundle.getInt("rqCode");
		String json = bundle.getString("json");
		int errorCode = bundle.getInt("errorCode");
		// 服务器异常的情况
		if (errorCode > 0) {
			// An error reply that is not the last one returns here. The last one still falls
			// through to the completion check, so earlier failures are acted on.
			if (recode == 30) {
				failedIndexes.add(rqCode);
			}
			if (listSize > uploadIndex) {
				return;
			}
		}
		
		if (json != null) {
			UploadFileResp uploadFileResponse = JSON.parseObject(json, UploadFileResp.class);
			String url = uploadFileResponse.getFullUrl();
			// Replies with recode 55 add no URL.
			if(recode != 55){
			    System.out.println("上传图片成功url--->"+url);
	            uploadedUrls.add(url);
			}
		}
		// 当没有图片或者图片列表都返回，则提交请求
		if (listSize == uploadIndex) {
			// 所有图片上传成功，提交申请
			if (failedIndexes.size() == 0) {
				// 发送申诉请求
				submitAppeal();
			} else {
				// The loading dialog is closed first so the choice dialog can be used; its buttons
				// get DeletePhotosClickListener and DialogDismissFinishListener.
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				final CommonDialog dialog = new CommonDialog(this);
				dialog.setTitle("提示");
				dialog.setMessage("存在文件上传失败，是否重新提交");
				dialog.setLeftButtonText("确定");
				dialog.setRightButtonText("放弃");
				dialog.getRightButton().setOnClickListener(
						new DialogDismissFinishListener(this, dialog));
				dialog.getLeftButton().setOnClickListener(
						new DeletePhotosClickListener(this, dialog));
				dialog.show();
			}
		}
	}

	/**
	 * Builds the appeal from refunderId, the current text and the URLs collected so far; with no
	 * photos the image list is empty. The reply goes to RefundAppealResponseHandler.
	 */
	private void submitAppeal() {
		SubmitRefundAppealReq subimitRefundRequest = new SubmitRefundAppealReq();
		RefundAppeal appeal = new RefundAppeal();
		appeal.setRefundId(refunderId);
		appeal.setAppealContent(contentEdit.getText().toString());
		appeal.setAppealImgs(uploadedUrls);
		subimitRefundRequest.setRefundAppeal(appeal);
		ApiClient.postJson(this, "/mobsiteApp/order/submitRefundAppeal.do", subimitRefundRequest, new RefundAppealResponseHandler(this));
		
	}
	
	/**
	 * Confirmation shown for both the header back button and the back key when no preview is open.
	 */
	private void showDiscardDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getResources().getString(R.string.dialog_title_tip));
		dialog.setMessage("您确定放弃当前操作吗");
		dialog.setLeftButtonText(getResources().getString(R.string.dialog_button_label_sure));
		dialog.setRightButtonText(getResources().getString(R.string.dialog_button_label_cancel));
		dialog.getLeftButton().setOnClickListener(
				new DialogCloseAndFinishListener(this, dialog));
		dialog.getRightButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			// Hides the soft keyboard before the popup or the preview appears.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}


		// The last cell is the placeholder and opens the photo source popup; any other cell opens
		// a preview of all real photos.
		if (position == bitmaps.size() - 1) {
			picPopup.show(findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					pickAlbumListener, takePhotoListener);
		} else {
			pageLayout.setVisibility(View.VISIBLE);
			List<ImageView> imgs = new ArrayList<ImageView>();
			for (int i = 0; i < bitmaps.size() - 1; i++) {
				ImageView img = new ImageView(this);
				img.setImageBitmap(bitmaps.get(i));
				img.setScaleType(ImageView.ScaleType.CENTER);
				imgs.add(img);
			}
			previewPager.setAdapter(new ImagePagerAdapter(this, imgs));
			// One dot per real photo, with the first one made active.
			pageIndicator.setDotCount(bitmaps.size() - 1);
			showPreviewDot(0);
		}
	}
}
