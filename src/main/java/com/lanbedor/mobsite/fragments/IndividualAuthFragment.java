/*
 * Fragment where the user enters a name and number and supplies three images, each uploaded as
 * soon as it is chosen. Tapping a slot layout opens PhotoSelectPopup with camera and gallery
 * listeners for that slot. onActivityResult turns the result into a file path and slot index and
 * posts them to ImageProcessHandler, which uploads through requestSender. onReceiveArgs handles
 * the replies: code 30 stores the returned URL and makes uiHandler show the thumbnail, code 5
 * shows the submit success or failure page, and -1 shows the no-network page. The shared bitmap is
 * recycled in onStop and the worker thread is quit in onDestroy.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PhotoSelectPopup;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.util.UriUtil;
import com.lanbedor.mobsite.widget.Indicator;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitEnterpriseAuthReq;

public final class IndividualAuthFragment extends ActionFragment implements
		View.OnClickListener {
	public EditText nameEdit;
	public EditText numberEdit;
	private View layoutOne;
	private View layoutTwo;
	private View layoutThree;
	TextView imageOneLabel;
	TextView imageTwoLabel;
	TextView imageThreeLabel;
	ImageView imageViewOne;
	ImageView imageViewTwo;
	ImageView imageViewThree;
	/**
	 * Written by ImageProcessHandler on the worker thread and read by AuthFragmentHandler; all
	 * three slots share this one field.
	 */
	Bitmap bitmap;
	/**
	 * Null until the first image result; it is quit and cleared in onDestroy.
	 */
	private HandlerThread handlerThread;
	private ImageProcessHandler processHandler;
	private View rootView;
	HeaderBar headerBar;
	Indicator indicator;

	/**
	 * Set on the no-network page; it shows the progress dialog and submits submitReq again after
	 * 500 ms.
	 */
	View.OnClickListener retryListener = new ShowProgressClickListener(this);
	/**
	 * Button action on both the success and failure pages; it leads back to MainActivity.
	 */
	View.OnClickListener backListener = new NavigateMainClickListener(this);
	public LightProgressDialog progressDialog;
	public MarketApiPresenter requestSender;
	PhotoSelectPopup popupMenu;
	/**
	 * Sent unchanged by IndividualAuthSubmitTask when retry is tapped; while it is null, retry
	 * only shows the dialog.
	 */
	public SubmitEnterpriseAuthReq submitReq;
	/**
	 * Returned URL for each slot key 0 to 2, filled from code-30 replies; a new upload for the
	 * same slot replaces the old URL.
	 */
	public SparseArray<String> selectedImageUrls;
	/**
	 * Gallery picks use request codes 0 to 2 and camera captures use 3 to 5, so this value is both
	 * the boundary and the amount subtracted.
	 */
	int imageRequestOffset = 3;
	/**
	 * Built during field initialisation, so its messages run on the thread that created the
	 * fragment.
	 */
	Handler uiHandler = new AuthFragmentHandler(this);

	/**
	 * Uses view's window token to close the soft keyboard before the popup opens; it does nothing
	 * while the input method manager reports it is not active.
	 */
	private void hideKeyboard(View view) {
		InputMethodManager inputmanger = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputmanger.isActive()) {
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	public IndividualAuthFragment() {
		// The capacity of 3 matches the three slots; SparseArray still grows if more keys are put.
		selectedImageUrls = new SparseArray<String>(3);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		progressDialog = LightProgressDialog.create(getActivity());
		popupMenu = new PhotoSelectPopup(getActivity());
		// Inflated with a null parent, so layout params on the layout's root are not resolved
		// against container.
		View view = inflater.inflate(R.layout.auth_individual, null);
		requestSender = new MarketApiPresenter(this);
		// Kept so that showErrorWithDesc and showNoNetwork can draw the result and no-network
		// pages into it.
		this.container = container;
		rootView = view;
		// The host must be an EnterpriseAuthActivity, or this cast throws; the result pages change
		// its shared header bar and indicator.
		EnterpriseAuthActivity activity = (EnterpriseAuthActivity) getActivity();
		headerBar = activity.headerBar;
		indicator = activity.indicator;
		nameEdit = (EditText) view.findViewById(R.id.edt_businesser_name);
		numberEdit = (EditText) view.findViewById(R.id.business_num_et);
		imageOneLabel = (TextView) view.findViewById(R.id.individual_one_text);
		imageTwoLabel = (TextView) view.findViewById(R.id.individual_two_text);
		imageThreeLabel = (TextView) view
				.findViewById(R.id.individual_three_text);
		layoutOne = view.findViewById(R.id.auth_img_layout_one);
		layoutTwo = view.findViewById(R.id.auth_img_layout_two);
		layoutThree = view.findViewById(R.id.auth_img_layout_three);
		imageViewOne = (ImageView) view
				.findViewById(R.id.business_idcard_img_one);
		imageViewTwo = (ImageView) view
				.findViewById(R.id.business_idcard_img_two);
		imageViewThree = (ImageView) view
				.findViewById(R.id.business_idcard_img_three);
		// All three layouts route to onClick, which tells them apart by view id.
		layoutOne.setOnClickListener(this);
		layoutTwo.setOnClickListener(this);
		layoutThree.setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		String path = null;

		// A cancelled result skips all processing but still reaches super.onActivityResult.
		if (resultCode == Activity.RESULT_OK) {
			// gallery picks use the slot index, camera captures are shifted by the offset
			if (requestCode < imageRequestOffset) {
				Uri data = intent.getData();
				String realPath = data == null ? null : data.getPath();

				// A missing URI, or a path that is just "/", ends with a toast and no upload.
				if (data == null || "/".equals(realPath)) {
					AppUtils.showToast("SD卡不可用");
					return;
				} else {
					// E.g. "/pics/a.JPG" gives fileName "a.JPG" and extension "JPG", which passes;
					// a name with no dot yields the whole name as the extension, because
					// lastIndexOf returns -1.
					String fileName = realPath.substring(
							realPath.lastIndexOf("/") + 1, realPath.length());
					String lastFileName = fileName.substring(
							fileName.lastIndexOf(".") + 1, fileName.length());
					// Only file-scheme URIs are checked against the six jpg, jpeg and png
					// spellings; other schemes skip the extension test.
					if (data.getScheme().contains("file")
							&& (!lastFileName.equals("jpg")
									&& !lastFileName.equals("JPG")
									&& !lastFileName.equals("jpeg")
									&& !lastFileName.equals("JPEG")
									&& !lastFileName.equals("png") && !lastFileName
										.equals("PNG"))) {
						AppUtils.showToast("请上传图片文件");
						return;
					}
					path = UriUtil.getPath(getActivity(), data);
				}
			} else {
				// This removes the camera offset so requestCode becomes the slot, e.g. 5 - 3 = 2;
				// super.onActivityResult then also receives the shifted value.
				requestCode = requestCode - imageRequestOffset;
				// A camera result without "cropped-image-path" returns before the dialog is shown.
				path = intent.getStringExtra("cropped-image-path");
				if (path == null)
					return;
			}
			progressDialog.show();
			// The dialog can't be cancelled, so it stays up until ImageProcessHandler or
			// onReceiveArgs dismisses it.
			progressDialog.setCancelable(false);
			// The first result starts a HandlerThread that later results reuse, so loading and
			// encoding the image run on its looper, not the UI thread.
			if (handlerThread == null) {
				handlerThread = new HandlerThread("handlerThread ");
				handlerThread.start();
				processHandler = new ImageProcessHandler(this,
						handlerThread.getLooper());
			}
			// The keys "path" and "code" must match the ones ImageProcessHandler reads from the
			// bundle.
			Message message = processHandler.obtainMessage();
			Bundle imageData = new Bundle();
			imageData.putString("path", path);
			imageData.putInt("code", requestCode);
			message.setData(imageData);
			message.sendToTarget();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onReceiveArgs(int requestCode, Bundle data) {
		super.onReceiveArgs(requestCode, data);
		// Every reply dismisses the dialog before any branch runs, including the replies for codes
		// not handled below.
		progressDialog.dismiss();
		Message message;
		// Code -1 shows the no-network page through uiHandler with what -10.
		if (requestCode == -1) {
			message = new Message();
			message.what = -10;
			uiHandler.sendMessage(message);
		} else if (requestCode == 5) {
			// Code 5 without a bundle is handled like -1.
			if (data == null) {
				message = new Message();
				message.what = -10;
				uiHandler.sendMessage(message);
				return;
			}
			int code = data.getInt("code");
			// Any code other than 200 shows the failure page, with the text from
			// "company_auth_msg" as the description.
			if (code == 200) {
				headerBar.setRightBtn2Text("");
				headerBar.setBackLeftBtnVisible(View.INVISIBLE);
				indicator.setVisibility(View.GONE);
				headerBar.setTitle(getResources().getString(
						R.string.company_auth_sucess_title));
				showErrorWithDesc(container, R.drawable.common_success, getResources()
						.getString(R.string.company_auth_sucess_tip_one),
						getResources().getString(R.string.person_auth_sucess_comfirm_btn_text),
						getResources().getString(R.string.tip_submit_auth),
						backListener);
			} else {
				headerBar.setRightBtn2Text("");
				headerBar.setTitle(getResources().getString(R.string.auth_failed_title_text));
				headerBar.setBackLeftBtnVisible(View.INVISIBLE);
				indicator.setVisibility(View.GONE);
				showErrorWithDesc(container, R.drawable.common_fail, getResources()
						.getString(R.string.person_auth_failed_text),
						getResources().getString(R.string.person_auth_sucess_comfirm_btn_text),
						data.getString("company_auth_msg"), backListener);
			}

		} else if (requestCode == 30) {
			// imageIndex selects both the selectedImageUrls key and the what of the thumbnail
			// message.
			int imageIndex = data.getInt("rqCode");
			String json = data.getString("json");
			// An errorCode of 0 with empty JSON is reported as no network, and any positive
			// errorCode as server busy; both return before parsing.
			if (data.getInt("errorCode") == 0 && StringUtil.isEmpty(json)) {
				AppUtils.showLongToast(getResources()
						.getString(R.string.no_network));
				return;
			}
			if (data.getInt("errorCode") > 0) {
				AppUtils.showLongToast(getResources().getString(
						R.string.server_busy));
				return;
			}
			try {
				UploadFileResp resp = JSON.parseObject(json, UploadFileResp.class);
				// A success reply whose URL is null changes nothing and shows no message.
				if (resp.getCode() == ResultCode.SUCCESS) {
					String imageUrl = resp.getFullUrl();
					if (imageUrl != null) {
						// The URL is stored before the message is sent, so the slot's URL is in
						// place by the time its thumbnail appears.
						selectedImageUrls.put(imageIndex, imageUrl);
						Message thumbnailMessage = new Message();
						thumbnailMessage.what = imageIndex;
						// A what equal to the slot makes AuthFragmentHandler show the shared
						// bitmap in image view 0, 1 or 2.
						uiHandler.sendMessage(thumbnailMessage);
					}
				} else {
					AppUtils.showLongToast(resp.getMsg());
				}
			} catch (Exception e) {
				// A JSON parse failure, or a null parse result, ends up here and is reported as
				// server busy.
				e.printStackTrace();
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Each slot id opens the same popup with new camera and gallery listeners for its index 0,
		// 1 or 2, which carry the slot into the request codes.
		switch (v.getId()) {
		case R.id.auth_img_layout_one:
			hideKeyboard(layoutOne);
			popupMenu.show(
					rootView.findViewById(R.id.content_main),
					128,
					new CaptureImageClickListener(
							this,
							0),
					new PickImageClickListener(this, 0));
			return;
		case R.id.auth_img_layout_two:
			hideKeyboard(layoutTwo);
			popupMenu.show(
					rootView.findViewById(R.id.content_main),
					128,
					new CaptureImageClickListener(
							this,
							1),
					new PickImageClickListener(this, 1));
			break;
		case R.id.auth_img_layout_three:
			hideKeyboard(layoutThree);
			popupMenu.show(
					rootView.findViewById(R.id.content_main),
					128,
					new CaptureImageClickListener(
							this,
							2),
					new PickImageClickListener(this, 2));
			break;

		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The shared thumbnail is freed when the fragment stops; the next image result loads a new
		// one.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handlerThread != null) {
			// HandlerThread.quit drops image messages that are still queued, so pending uploads
			// are not started.
			handlerThread.quit();
			handlerThread = null;
		}
	}

}
