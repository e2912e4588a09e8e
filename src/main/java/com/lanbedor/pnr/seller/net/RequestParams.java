package com.lanbedor.pnr.seller.net;

/**
 * Form parameters of a PostRequest or HttpRequest.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
