package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Response of a BaseRequestActivity load: a missing or empty result shows the empty state, any
 * other result goes to the activity; a failed request shows the no-network state.
 */
final class RequestCallback<REQ extends BaseReq, RESP extends BaseResp>
        extends AsyncHttpResponseHandler {
    final BaseRequestActivity<REQ, RESP> activity;

    RequestCallback(BaseRequestActivity<REQ, RESP> activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.dismissAllStates();
        RESP resp = AppUtils.parseJson(activity.responseClass, responseBody);
        activity.response = resp;
        if (activity.needsReload(resp)) {
            BaseRequestActivity.showEmptyState(activity);
        } else {
            activity.handleResponse(resp);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        BaseRequestActivity.showNoNetworkState(activity);
    }
}
