/*
 * Collects up to four document photos for an enterprise verification form and uploads each one.
 * Tapping one of four tiles opens a popup offering camera or gallery. The result comes back
 * through onActivityResult, which queues the image path and slot on a background HandlerThread.
 * There ImageUploadHandler loads a thumbnail into the shared bitmap field and sends the bytes out.
 * onReceiveArgs handles replies by code: upload replies store the URL by slot and show the
 * thumbnail through the main handler, and submit replies swap the container for a result page.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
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
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitEnterpriseAuthReq;

public final class CompanyAuthFragment extends ActionFragment
    implements View.OnClickListener {
  HeaderBar headerBar;
  Indicator indicator;
  private View rootView;
  private View layoutOne;
  private View layoutTwo;
  private View layoutThree;
  private View layoutFour;
  TextView individualOneText;
  TextView individualTwoText;
  TextView individualThreeText;
  TextView individualFourText;
  ImageView idcardImgOne;
  ImageView idcardImgTwo;
  ImageView idcardImgThree;
  ImageView idcardImgFour;
  public EditText businessNameEt;
  public EditText businessNumEt;
  /**
   * Written on the upload thread and read by AuthImageHandler on the handler's thread, one field
   * serves all four slots.
   */
  Bitmap bitmap;
  PhotoSelectPopup imageSourcePopup;
  public com.lanbedor.mobsite.widget.LightProgressDialog loadingDialog;
  /**
   * Null until the first image is picked and again after onDestroy. While it is set, uploads run
   * one at a time in arrival order.
   */
  private HandlerThread handlerThread;
  private ImageUploadHandler uploadHandler;
  public MarketApiPresenter authPresenter;
  // Camera requests use the image slot plus this offset; gallery requests use the slot itself.
  int requestCodeOffset = 4;
  public SubmitEnterpriseAuthReq submitReq;
  /**
   * Full URLs of uploaded images, keyed by slot 0 to 3. A later upload to the same slot replaces
   * the earlier URL.
   */
  public SparseArray<String> uploadedUrls = new SparseArray<String>(3);
  /**
   * Bound to the looper of the thread that constructs the fragment, and every view update after an
   * upload or submit goes through it.
   */
  Handler handler = new AuthImageHandler(this);
  /**
   * Button action on the no-network page.
   */
  View.OnClickListener retryListener = new SubmitAuthListener(this);
  View.OnClickListener goShopListener = new GoShopListener(this);

  /**
   * Closes the soft keyboard before the photo popup opens, using the window token of the tapped
   * tile.
   */
  private void hideKeyboard(View view) {
    InputMethodManager inputManager = (InputMethodManager) CompanyAuthFragment.this.getActivity().getSystemService("input_method");
    if(inputManager.isActive()) {
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.loadingDialog = com.lanbedor.mobsite.widget.LightProgressDialog.create(this.getActivity());
    this.imageSourcePopup = new PhotoSelectPopup(this.getActivity());
    View rootView = inflater.inflate(R.layout.auth_company, null);
    this.authPresenter = new MarketApiPresenter(this);
    this.container = container;
    this.rootView = rootView;
    // The header bar and indicator belong to the host, so getActivity() must be an
    // EnterpriseAuthActivity or the cast fails.
    this.headerBar = ((EnterpriseAuthActivity) this.getActivity()).headerBar;
    this.indicator = ((EnterpriseAuthActivity) this.getActivity()).indicator;
    this.businessNameEt = (EditText) rootView.findViewById(R.id.edt_businesser_name);
    this.businessNumEt = (EditText) rootView.findViewById(R.id.business_num_et);
    this.layoutOne = rootView.findViewById(R.id.company_auth_layout_one);
    this.layoutTwo = rootView.findViewById(R.id.company_auth_layout_two);
    this.layoutThree = rootView.findViewById(R.id.company_auth_layout_three);
    this.layoutFour = rootView.findViewById(R.id.company_auth_layout_four);
    this.individualOneText = (TextView) rootView.findViewById(R.id.individual_one_text);
    this.individualTwoText = (TextView) rootView.findViewById(R.id.individual_two_text);
    this.individualThreeText = (TextView) rootView.findViewById(R.id.individual_three_text);
    this.individualFourText = (TextView) rootView.findViewById(R.id.individual_four_text);
    this.idcardImgOne = (ImageView) rootView.findViewById(R.id.business_idcard_img_one);
    this.idcardImgTwo = (ImageView) rootView.findViewById(R.id.business_idcard_img_two);
    this.idcardImgThree = (ImageView) rootView.findViewById(R.id.business_idcard_img_three);
    this.idcardImgFour = (ImageView) rootView.findViewById(R.id.business_idcard_img_four);
    // All four tiles share this fragment as their listener, and onClick tells them apart by view
    // id.
    this.layoutOne.setOnClickListener(this);
    this.layoutTwo.setOnClickListener(this);
    this.layoutThree.setOnClickListener(this);
    this.layoutFour.setOnClickListener(this);
    return rootView;
  }

  /**
   * Turns a camera or gallery result into an image path and a slot, then queues it for upload.
   * Codes below requestCodeOffset carry a gallery URI, and codes at or above it carry a path from
   * the camera screen. For example, a camera shot for slot 2 arrives as code 6 and drops back to
   * 2. A cancelled result reaches only the super call.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    String imagePath;
    if(resultCode == Activity.RESULT_OK) {
      if(requestCode < this.requestCodeOffset) {
        Uri uri = data.getData();
        String path = uri == null ? null : uri.getPath();
        // A missing URI or a bare root path names no image, so a toast is shown and nothing is
        // queued.
        if("/".equals(path) || uri == null) {
          AppUtils.showToast("SD卡不可用");
          return;
        }
        else {
          // The extension is the text after the last slash and then after the last dot, so
          // /sdcard/a/photo.PNG gives PNG. A name without a dot gives the whole name as its
          // extension, so it is rejected.
          String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
          String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
          // Only URIs whose scheme contains file are checked by extension; content URIs go
          // straight to UriUtil to resolve a path.
          if(uri.getScheme().contains("file") && !extension.equals("jpg") && !extension.equals("JPG") && !extension.equals("jpeg") && !extension.equals("JPEG") && !extension.equals("png") && !extension.equals("PNG")) {
            AppUtils.showToast("请上传图片文件");
            return;
          }
          else {
            imagePath = UriUtil.getPath(this.getActivity(), uri);
          }
        }
      }
      else {
        // Restores the slot number, so both sources queue a code from 0 to 3.
        requestCode -= this.requestCodeOffset;
        imagePath = data.getStringExtra("cropped-image-path");
        // Without a cropped path there is nothing to upload, and the loading dialog is never
        // shown.
        if(imagePath == null) {
          return;
        }
      }

      // The dialog cannot be cancelled and stays up until onReceiveArgs or a failure branch in
      // ImageUploadHandler dismisses it.
      this.loadingDialog.show();
      this.loadingDialog.setCancelable(false);
      // The background thread starts once, on the first image, and its handler is reused for every
      // later one.
      if(this.handlerThread == null) {
        this.handlerThread = new HandlerThread("handlerThread ");
        this.handlerThread.start();
        this.uploadHandler = new ImageUploadHandler(this, this.handlerThread.getLooper());
      }
      Message message = this.uploadHandler.obtainMessage();
      Bundle bundle = new Bundle();
      bundle.putString("path", imagePath);
      bundle.putInt("code", requestCode);
      message.setData(bundle);
      // The message is handled on the background looper, so image loading stays off the calling
      // thread.
      message.sendToTarget();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Dispatches replies by code and dismisses the loading dialog first in every case. Code -1, and
   * code 5 with no data, both post -10 to show the no-network page. Code 5 with data shows a
   * result page, and code 30 handles an image upload reply.
   */
  @Override
  public final void onReceiveArgs(int code, Bundle data) {
    super.onReceiveArgs(code, data);
    this.loadingDialog.dismiss();
    if(code == -1) {
      Message message = new Message();
      message.what = -10;
      this.handler.sendMessage(message);
    }
    else if(code == 5) {
      if(data == null) {
        Message message = new Message();
        message.what = -10;
        this.handler.sendMessage(message);
      }
      else {
        // Only a code of 200 counts as success; any other value shows the failure page with the
        // text from company_auth_msg.
        if(data.getInt("code") == 200) {
          this.headerBar.setRightBtn2Text("");
          this.indicator.setVisibility(View.GONE);
          this.headerBar.setBackLeftBtnVisible(4);
          this.headerBar.setTitle(this.getResources().getString(R.string.company_auth_sucess_title));
          ViewGroup parent = this.container;
          int iconRes = R.drawable.common_success;
          String tip = this.getResources().getString(R.string.company_auth_sucess_tip_one);
          String buttonText = this.getResources().getString(R.string.person_auth_sucess_comfirm_btn_text);
          String description = this.getResources().getString(R.string.tip_submit_auth);
          View.OnClickListener listener = this.goShopListener;

          // Both result pages use goShopListener, so their button leads to the main screen either
          // way.
          this.showErrorWithDesc(parent, iconRes, tip, buttonText, description, listener);
        }
        else {
          this.headerBar.setRightBtn2Text("");
          this.headerBar.setBackLeftBtnVisible(4);
          this.headerBar.setTitle(this.getResources().getString(R.string.auth_failed_title_text));
          this.indicator.setVisibility(View.GONE);
          ViewGroup parent = this.container;
          int iconRes = R.drawable.common_fail;
          String tip = this.getResources().getString(R.string.person_auth_failed_text);
          String buttonText = this.getResources().getString(R.string.person_auth_sucess_comfirm_btn_text);
          String description = data.getString("company_auth_msg");
          View.OnClickListener listener = this.goShopListener;

          this.showErrorWithDesc(parent, iconRes, tip, buttonText, description, listener);
        }
      }
    }
    else if(code == 30) {
      // rqCode is the slot the image was queued for, and it is reused as the what value that picks
      // the ImageView.
      int rqCode = data.getInt("rqCode");
      String json = data.getString("json");
      // errorCode 0 with empty JSON means no network, and a positive errorCode means the server is
      // busy. Anything else, including a negative errorCode, is parsed.
      if(data.getInt("errorCode") == 0 && StringUtil.isEmpty(json)) {
        AppUtils.showLongToast(this.getResources().getString(R.string.no_network));
      }
      else if(data.getInt("errorCode") > 0) {
        AppUtils.showLongToast(this.getResources().getString(R.string.server_busy));
      }
      else {
        try {
          UploadFileResp resp = JSON.parseObject(json, UploadFileResp.class);
          if(resp.getCode().intValue() == ResultCode.SUCCESS) {
            String fullUrl = resp.getFullUrl();
            if(fullUrl != null) {
              // The URL is recorded under its slot, then AuthImageHandler shows the current bitmap
              // in that slot.
              this.uploadedUrls.put(rqCode, fullUrl.toString());
              Message message = new Message();
              message.what = rqCode;
              this.handler.sendMessage(message);
            }
          }
          else {
            // A non-success result shows the server's message and leaves the slot unchanged.
            AppUtils.showLongToast(resp.getMsg());
          }
        }
        catch(Exception e) {
          // Any failure while parsing or reading fields, such as a null result code, ends in a
          // server-busy toast.
          e.printStackTrace();
          AppUtils.showLongToast(this.getResources().getString(R.string.server_busy));
        }
      }
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Each tile opens the same popup, with camera and gallery listeners carrying its slot: tile one
   * is 0, two is 1, three is 2 and four is 3. An id that matches no case is ignored.
   */
  @Override
  public final void onClick(View v) {
    switch(v.getId()) {
      case R.id.company_auth_layout_four: {
        this.hideKeyboard(this.layoutFour);
        this.imageSourcePopup.show(this.rootView.findViewById(R.id.content_main), 128, new CaptureImageListener(this, 3), new PickImageListener(this, 3));
        return;
      }
      case R.id.company_auth_layout_one: {
        this.hideKeyboard(this.layoutOne);
        this.imageSourcePopup.show(this.rootView.findViewById(R.id.content_main), 128, new CaptureImageListener(this, 0), new PickImageListener(this, 0));
        return;
      }
      case R.id.company_auth_layout_three: {
        this.hideKeyboard(this.layoutThree);
        this.imageSourcePopup.show(this.rootView.findViewById(R.id.content_main), 128, new CaptureImageListener(this, 2), new PickImageListener(this, 2));
        return;
      }
      case R.id.company_auth_layout_two: {
        this.hideKeyboard(this.layoutTwo);
        this.imageSourcePopup.show(this.rootView.findViewById(R.id.content_main), 128, new CaptureImageListener(this, 1), new PickImageListener(this, 1));
        return;
      }
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  /**
   * quit() stops the looper and drops queued uploads, and clearing the field lets a later result
   * start a fresh thread. The bitmap is recycled only if it has not been already.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if(this.handlerThread != null) {
      this.handlerThread.quit();
      this.handlerThread = null;
    }
    if(this.bitmap != null && !this.bitmap.isRecycled()) {
      this.bitmap.recycle();
      this.bitmap = null;
    }
  }
}
