package com.lanbedor.pnr.seller.net;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * Body of a seller JSON call to the market API. ApiClient fills in the token before it is sent.
 */
public class BaseRequest extends BaseReq {
}
