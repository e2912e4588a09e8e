/*
 * Applies the server reply for one message-list request to the fragment that sent it. A usable
 * reply either replaces the list or appends a page, then shows the list or an empty panel with a
 * back button. An unusable reply always shows a retry panel. A network failure shows the retry
 * panel only when the list is empty, and a toast otherwise. onFinish then sets the header's right
 * text by whether any messages are held.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetMsgsResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class MessageListResponseHandler extends ApiResponseHandler {
	final MessageListFragment fragment;

	MessageListResponseHandler(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		fragment.stopLoading();
		// When nothing is on screen, the whole area becomes the retry panel; messages already
		// shown stay visible and only a toast appears.
		if (fragment.messages.size() == 0) {
			fragment.showErrorView(new FailureRetryListener(this));
		} else {
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (fragment.messages.size() == 0) {
			// The header's right text is cleared when there are no messages to edit.
			fragment.activity.setHeaderRightText("");
		} else {
			fragment.activity.setHeaderRightText("编辑");
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		fragment.stopLoading();
		GetMsgsResp response = AppUtils.parseJson(GetMsgsResp.class, responseBody);
		//判断返回结果是否正确
		if (response != null && response.getCode() == 200 && response.getList() != null) {
			//最大页数
			fragment.maxPage = response.getMaxPage();
			// Called again after maxPage is updated, so load-more is enabled or disabled from the
			// new page count.
			fragment.stopLoading();
			// True means a load-more page, which is appended; false means a refresh or first load,
			// which replaces the list. Example: page 1 with 10 items, then page 2 with 10, gives
			// 20.
			if (!fragment.loadingMore) {
				fragment.messages.clear();
			}
			fragment.messages.addAll(response.getList());
			if (fragment.messages.size() == 0) {
				fragment.listView.setVisibility(View.GONE);
				fragment.blankImage.setImageResource(R.drawable.common_no_data);
				fragment.blankText.setText(R.string.seller_tip_no_data);
				fragment.blankButton.setText("返回");
				fragment.blankButton.setOnClickListener(new FinishActivityListener(fragment));
				fragment.blankView.setVisibility(View.VISIBLE);
			} else {
				fragment.blankView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			fragment.showErrorView(new ServerErrorRetryListener(this));
		}
	}
}
