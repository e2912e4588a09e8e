/*
 * Base fragment that fetches one JSON response and renders it. On each resume it renders the
 * response it holds, or requests data again when that response is null or the subclass reports it
 * empty. A load clears old status views, dispatches IntRequest(1000), shows loading in the list
 * container, then posts the subclass's request to its URL through ApiClient with a
 * RequestResponseHandler. Static helpers switch the fragment to the no-data or no-network view, or
 * restart the load, for other classes in the package such as RequestRetryClickListener.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.fragments.callback.IntRequest;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public abstract class BaseRequestFragment<REQ extends BaseReq, RESP extends BaseResp>
		extends ActionFragment {
	public static final String messageIdExtraKey = BaseRequestFragment.class
			.getSimpleName() + ".extra.key.message_id";
	/**
	 * When set and not empty, onResume shows this response instead of sending a new request.
	 */
	public RESP response;
	Class<RESP> responseClass;

	public BaseRequestFragment(Class<RESP> responseClass) {
		this.responseClass = responseClass;
	}

	protected abstract REQ buildRequest();

	protected abstract String getUrl();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(getLayoutId(), container, false);
	}

	protected abstract int getLayoutId();

	@Override
	public void onResume() {
		super.onResume();
		// The null check comes first, so isResponseEmpty is never called with null.
		if (response == null || isResponseEmpty(response)) {
			loadData();
		} else {
			onResponse(response);
		}
	}

	protected abstract boolean isResponseEmpty(RESP response);

	private void loadData() {
		// Clearing the status views first stops the loading view from sitting on top of an earlier
		// no-data or no-network view.
		prepareLoad();
		dispatchAction(new IntRequest(1000));
		showLoading(getListContainer());
		REQ request = buildRequest();
		// The handler gets this fragment, and the reply arrives later on its own thread of
		// control, after loadData has returned.
		ApiClient.postJson(getActivity(), getUrl(), request,
				new RequestResponseHandler(this));
	}

	// Shows the no-data view after a request returned no content
	static void showNoData(BaseRequestFragment fragment) {
		// prepareLoad runs first so the no-data view replaces the loading view instead of
		// overlapping it.
		fragment.prepareLoad();
		fragment.dispatchAction(new IntRequest(1001));
		fragment.showNoData(fragment.getListContainer(), fragment.getNoDataText());
	}

	// Shows the no-network view with a retry action
	static void showNoNetwork(BaseRequestFragment fragment) {
		fragment.prepareLoad();
		fragment.dispatchAction(new IntRequest(1002));
		// The retry listener holds the fragment and calls retryLoad when tapped.
		fragment.showNoNetwork(fragment.getListContainer(),
				new RequestRetryClickListener(fragment));
	}

	/**
	 * A static entry point, so RequestRetryClickListener can start the private loadData.
	 */
	static void retryLoad(BaseRequestFragment fragment) {
		fragment.loadData();
	}

	final void prepareLoad() {
		removeLoadingView();
		removeNoDataView();
		removeNoNetworkView();
	}

	protected abstract ViewGroup getListContainer();

	protected abstract String getNoDataText();

	protected abstract void onResponse(RESP response);

	/**
	 * Unlike onResume, reload always sends a new request, even when a non-empty response is held.
	 */
	public final void reload() {
		loadData();
	}

	/**
	 * Scrolls the content back to the top. Subclasses with a scroll view override it.
	 */
	public void scrollToTop() {
	}
}
