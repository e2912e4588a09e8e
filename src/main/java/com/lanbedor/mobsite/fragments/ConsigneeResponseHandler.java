/*
 * Turns the consignee list reply into BookUserFragment state, reached as owner.owner. A 200 reply
 * is checked as JSON and parsed into GetConsigneeListResp. It is then shown through a new
 * ConsigneeAdapter, or replaced by the no-consignee error view when empty. Failed requests, other
 * status codes and unreadable bodies show the no-network view with the fragment's retry listener.
 */
package com.lanbedor.mobsite.fragments;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ConsigneeAdapter;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetConsigneeListResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class ConsigneeResponseHandler extends AsyncHttpResponseHandler {
	final ConsigneeLoadTask owner;

	ConsigneeResponseHandler(ConsigneeLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		owner.owner.showNoNetwork(owner.owner.parentContainer, owner.owner.retryClickListener);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Loading and no-network views are removed before parsing, so a failure below shows
			// the no-network view again.
			owner.owner.removeLoadingView();
			owner.owner.removeNoNetworkView();
			
			String response = "";
			response = new String(responseBody, "UTF-8");
			// Building a JSONObject first makes malformed text throw JSONException, which leads to
			// the retry view. The object is then written back to text for fastjson.
			JSONObject jsonObject = new JSONObject(response);

			if (statusCode == 200)
			{
				GetConsigneeListResp resp = JSON.parseObject(jsonObject.toString(), GetConsigneeListResp.class);
				if (resp == null)
				{
					Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
					return;
				}

				owner.owner.consignees = resp.getConsigneeInfos();

				if (owner.owner.consignees != null && owner.owner.consignees.size() > 0) {

					// Ids are compared as int values. For example, a selected id 7 is swapped for
					// this reply's entry with id 7, so the selection holds fresh data; without a
					// match the old object stays.
					for (ConsigneeInfo consigneeInfo : owner.owner.consignees) {
						if (owner.owner.selectedConsignee != null) {
							if (consigneeInfo.getId().intValue() == owner.owner.selectedConsignee.getId().intValue()) {
								owner.owner.selectedConsignee = consigneeInfo;
								break;
							}
						}
					}
					owner.owner.selectedIndex = owner.owner.consignees.size();
					// The adapter is given the fragment's handler, the same ConsigneeHandler that
					// reloads on messages 1 and 2.
					owner.owner.consigneeAdapter = new ConsigneeAdapter(owner.owner.getActivity(), owner.owner.consignees, owner.owner.handler);
					owner.owner.listView.setAdapter(owner.owner.consigneeAdapter);
				} else {
					owner.owner.selectedIndex = 0;
					owner.owner.showError(owner.owner.parentContainer, 0, owner.owner.getActivity().getResources().getString(R.string.no_book_user_prompt), "", null);
				}
			} else {
				owner.owner.showNoNetwork(owner.owner.parentContainer, owner.owner.retryClickListener);
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding and JSON errors are logged and show the no-network view with retry.
			e.printStackTrace();
			owner.owner.showNoNetwork(owner.owner.parentContainer, owner.owner.retryClickListener);
		} catch (JSONException e) {
			e.printStackTrace();
			owner.owner.showNoNetwork(owner.owner.parentContainer, owner.owner.retryClickListener);
		}
	}
}
