/*
 * Handles the reply to a contact list page request for ContactPersonListFragment. A successful
 * reply replaces the list or, during load-more, appends to it, stores the page count and hands the
 * list to the adapter. Any failure undoes the page step of a load-more, then shows the retry view
 * when nothing is loaded, or a toast when items remain.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetContactPersonListResp;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class ContactListResponseHandler extends AsyncHttpResponseHandler {
	final ContactPersonListFragment fragment;

	ContactListResponseHandler(ContactPersonListFragment addressListFragment) {
		this.fragment = addressListFragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		if (statusCode == 200) {
			try {
				// A reply that arrives after the fragment is detached is dropped without touching
				// any view.
				if (fragment == null || fragment.isDetached() == true) {
					return;
				}
				String responseString = new String(responseBody, "utf-8");
				GetContactPersonListResp vos = JSON.parseObject(responseString, GetContactPersonListResp.class);
				if (vos != null && vos.getCode() == ResultCode.SUCCESS) {
					// A first load or refresh replaces the list; a load-more appends to it.
					if (fragment.loadingMore == false) {
						fragment.persons.clear();
					}
					// maxPageNum must be stored before refreshListState, which compares pageNum
					// with it to decide whether pull-to-load stays on.
					fragment.maxPageNum = vos.getMaxPageNum();
					if (vos.getAddressRecordList() != null
							&& vos.getAddressRecordList().size() > 0) {
						fragment.persons.addAll(vos.getAddressRecordList());
						fragment.listView.setVisibility(View.VISIBLE);
						fragment.hideBlankView();
					} else if (fragment.persons.size() == 0) {
						fragment.showEmptyView();
					}
					fragment.refreshListState();
					
					fragment.adapter.setContacts(fragment.persons);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached for a non-200 status, a non-200 code, or an exception. An empty list shows the
		// retry view; otherwise the items stay and a toast is shown. The failed next page is asked
		// for again on the next load-more.
		if (fragment.loadingMore) {
			fragment.pageNum--;
		}
		fragment.refreshListState();

		if (fragment.persons.size() == 0) {
			// The retry listener hides this blank view and reloads with the progress dialog.
			ContactPersonRetryClickListener retryClickListener = new ContactPersonRetryClickListener(fragment);
			if (fragment.blankView != null) {
				fragment.blankImage.setImageResource(R.drawable.common_fail);
				fragment.blankText.setText(R.string.seller_tip_neterror);
				fragment.blankButton.setText("立即重试");
				fragment.blankButton.setOnClickListener(retryClickListener);
				fragment.blankButton.setVisibility(View.VISIBLE);
				fragment.blankView.setVisibility(View.VISIBLE);
			}
			fragment.listView.setVisibility(View.GONE);
		} else {
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Replies after detachment are ignored here too.
		if (fragment == null || fragment.isDetached() == true) {
			return;
		}
		// The failed next page is asked for again on the next load-more.
		if (fragment.loadingMore) {
			// For example, a failed load-more of page 3 sets pageNum back to 2, so the next
			// load-more asks for page 3 again.
			fragment.pageNum--;
		}
		fragment.refreshListState();
		// Unlike onSuccess, a null persons list is also treated as empty here.
		if (fragment.persons == null || fragment.persons.size() == 0) {
			ContactPersonRetryClickListener retryClickListener = new ContactPersonRetryClickListener(fragment);
			if (fragment.blankView != null) {
				fragment.blankImage.setImageResource(R.drawable.common_fail);
				fragment.blankText.setText(R.string.seller_tip_neterror);
				fragment.blankButton.setText("立即重试");
				fragment.blankButton.setOnClickListener(retryClickListener);
				fragment.blankButton.setVisibility(View.VISIBLE);
				fragment.blankView.setVisibility(View.VISIBLE);
			}
			fragment.listView.setVisibility(View.GONE);
		} else {
			ToastUtil.show(fragment.getActivity(), "网络异常，请稍后重试", 2000);
		}
	}
}
