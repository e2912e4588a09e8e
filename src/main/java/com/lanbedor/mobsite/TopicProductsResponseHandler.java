/*
 * Parses a GetTopicProductsResp and hands its product list to EditorChoiceActivity, where
 * goodsList and the adapter share it. A code other than ResultCode.SUCCESS is sent to
 * ErrorReporter before the empty state appears. On a non-empty list, hideAllStateViews is the only
 * state call made.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicProductsResp;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Fills EditorChoiceActivity's adapter with topic products. A bad, empty or unparsable response
 * calls showEmptyState, and a transport failure calls showNetworkError.
 */
final class TopicProductsResponseHandler extends AsyncHttpResponseHandler {

    final EditorChoiceActivity activity;

    TopicProductsResponseHandler(EditorChoiceActivity editorChoiceActivity) {
        activity = editorChoiceActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable error) {
        // A transport failure uses showNetworkError, not the showEmptyState path taken for bad or empty
        // responses.
        EditorChoiceActivity.showNetworkError(activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        try {
            // Any exception from decoding, parsing or reading the code, including a null body, a
            // null parse result or a null code, ends in the catch below and the empty state.
            String json = new String(responseBody, "utf-8");
            GetTopicProductsResp resp = JSON.parseObject(json, GetTopicProductsResp.class);
            // Only a code equal to ResultCode.SUCCESS goes on to the product list; any other value
            // is reported and shows the empty state.
            if (resp.getCode().intValue() != ResultCode.SUCCESS) {
                String tag = EditorChoiceActivity.TAG;
                String responseInfo;
                StringBuilder message;
                if (resp != null)
                    responseInfo = (new StringBuilder("\nResponse: ")).append(resp.getClass()
                            .getSimpleName())
                            .append("\nCode: ")
                            .append(resp.getCode())
                            .append("\nMessage: ")
                            .append(resp.getMsg())
                            .append("\nErrorMessage: ")
                            .append(resp.getMsg())
                            .toString();
                else
                    responseInfo = "response is null";
                message = (new StringBuilder("Can not get topic product list"))
                        .append(responseInfo);
                ErrorReporter.report();
                EditorChoiceActivity.showEmptyState(activity);
                return;
            }
            // goodsList and adapter.items end up as the same list object, so a change made through
            // one is seen through the other.
            activity.goodsList = resp.getProducts();
            if (activity.goodsList == null) {
                EditorChoiceActivity.showEmptyState(activity);
                return;
            }
            activity.adapter.items = activity.goodsList;
            activity.adapter.notifyDataSetChanged();
            // An empty list still reaches the adapter but then takes the showEmptyState path.
            if (activity.goodsList.size() > 0) {
                // The early return keeps a non-empty list from also reaching showEmptyState below.
                activity.hideAllStateViews();
                return;
            }
            EditorChoiceActivity.showEmptyState(activity);
            return;
        } catch (Exception exception) {
            EditorChoiceActivity.showEmptyState(activity);
            return;
        }
    }
}
