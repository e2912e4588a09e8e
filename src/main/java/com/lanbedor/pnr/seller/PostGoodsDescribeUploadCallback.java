/*
 * Handles the upload response for one rich-editor photo, identified by key. A non-empty fullUrl in
 * the JSON body becomes the photo's content and marks the key true in uploadStates. If the upload
 * dialog is still showing, submit is then called again. A failure, a parse error or an empty URL
 * drops the key from uploadStates and closes the dialog.
 */
package com.lanbedor.pnr.seller;

import android.text.TextUtils;

import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

final class PostGoodsDescribeUploadCallback extends ApiResponseHandler {
    final PostGoodsDescribeActivity activity;
    final String key;
    /**
     * When true, closing a showing upload dialog also shows the network-error toast.
     */
    final boolean showError;

    PostGoodsDescribeUploadCallback(PostGoodsDescribeActivity activity,
                                    String key, boolean showError) {
        this.activity = activity;
        this.key = key;
        this.showError = showError;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        clearPhotoState();
    }

    private void clearPhotoState() {
        if (activity.uploadStates.containsKey(key)) {
            activity.uploadStates.remove(key);
        }
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
            // The toast only appears when the dialog was showing, so a failed upload without a
            // dialog gives no message.
            if (showError) {
                ToastUtil.show(activity.context, "网络异常，请检查网络后重试...", 2000);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        try {
            // Decodes the body as UTF-8. optString returns "" when fullUrl is absent, which falls
            // through to clearPhotoState.
            String response = new String(responseBody, "utf-8");
            JSONObject json = new JSONObject(response);
            String url = json.optString("fullUrl");
            if (!TextUtils.isEmpty(url)) {
                activity.richEditor.setPhotoContent(key, url);
                activity.uploadStates.put(key, true);
                if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
                    // With the dialog up, submit runs again now that this key is marked true.
                    activity.submit();
                }
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached for an empty URL or for any exception while decoding or parsing.
        clearPhotoState();
    }
}
