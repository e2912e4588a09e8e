/*
 * Handles the reply to uploading one goods image: it reads fullUrl from the JSON body, marks the
 * given image as uploaded with that URL, and asks the screen to refresh its picture tip. The only
 * constructor sets showErrorToast to false, so neither error path shows a message.
 */
package com.lanbedor.pnr.seller;

import android.text.TextUtils;

import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

final class ImageUploadResponseHandler extends ApiResponseHandler {
    final EditGoodsInfoActivity activity;
    final ImageEntity image;
    final boolean showErrorToast;
    ImageUploadResponseHandler(EditGoodsInfoActivity activity, ImageEntity image){
        this.activity = activity;
        this.image = image;
        this.showErrorToast = false;
    }
    @Override
    public void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        try {
            // Decoded as UTF-8; a body that is not a JSON object throws and skips the tip update.
            JSONObject json = new JSONObject(new String(
                    response, "utf-8"));
            String url = json.optString("fullUrl");
            // optString yields an empty string when fullUrl is absent, so the image then stays
            // marked as not uploaded, but the tip still refreshes.
            if (!TextUtils.isEmpty(url)) {
                image.setUrl(url);
                image.setUpLoadSuccess(true);
            }
            activity.updatePictureTip();
        } catch (Exception e) {
            e.printStackTrace();
            if (showErrorToast) {
                ToastUtil.show(
                        activity,
                        "网络异常，请稍候重试。",
                        500);
            }
        }
    }



    @Override
    public void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
        if (showErrorToast) {
            ToastUtil.show(
                    activity, "网络异常，请稍候重试。",
                    500);
        }
    }

}
