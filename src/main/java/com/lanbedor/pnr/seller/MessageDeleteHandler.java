/*
 * Handles the reply to a message delete request from MessageManageActivity. The delete button
 * becomes clickable again on failure and on every success callback. Only a body code of 200 exits
 * edit mode and reloads the current tab's list.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.logistics.MessageListFragment;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class MessageDeleteHandler extends ApiResponseHandler {
	final MessageManageActivity activity;
	MessageDeleteHandler(MessageManageActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        super.onFailure(statusCode, headers, bytes, error);
        activity.deleteButton.setClickable(true);
    }
    @Override		
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        // The button is re-enabled before parsing, so an unparseable body still leaves it usable.
        activity.deleteButton.setClickable(true);
        BaseResponse response = AppUtils.parseJson(BaseResponse.class, bytes);
        if(response == null || response.getCode() != HttpURLConnection.HTTP_OK) {
            return;
        }
        AppUtils.showLongToast("信息已删除!");
        activity.exitEditMode();
        // infoType is the pager position, the same key MessagePageChangeListener writes. A tab
        // whose fragment was never registered is skipped.
        if(activity.fragments.get(activity.infoType) != null) {
            activity.fragments.get(activity.infoType).refresh();
        }
    }
}
