/*
 * Runs on the fragment's background HandlerThread and turns a queued path and slot into an upload.
 * It first loads a thumbnail into the fragment's shared bitmap for later display, then loads the
 * image bytes. If that fails or the network is off, it dismisses the loading dialog and shows a
 * toast. Otherwise it passes the bytes and slot to the presenter.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;

final class ImageUploadHandler extends Handler {
  final CompanyAuthFragment fragment;

  public ImageUploadHandler(CompanyAuthFragment companyAuthFragment, Looper looper) {
    super(looper);
    this.fragment = companyAuthFragment;
  }

  public void handleMessage(Message msg) {
    String path = msg.getData().getString("path");
    int code = msg.getData().getInt("code");
    this.fragment.bitmap = ImageUtils.loadThumbnail(path);
    byte[] imageBytes = ImageUtils.loadPngBytes(path);
    // Null bytes mean the image could not be prepared, so nothing is sent.
    if(imageBytes == null) {
      this.fragment.loadingDialog.dismiss();
      AppUtils.showToast("图片太大，建议处理后再上传");
    }
    else {
      // A network type of 0 is treated as offline.
      if(AppUtils.getNetworkType() == 0) {
        this.fragment.loadingDialog.dismiss();
        AppUtils.showLongToast(this.fragment.getResources().getString(R.string.message_no_network_tip));
      }
      else {
        this.fragment.authPresenter.uploadImage(imageBytes, code);
      }
    }
  }
}
