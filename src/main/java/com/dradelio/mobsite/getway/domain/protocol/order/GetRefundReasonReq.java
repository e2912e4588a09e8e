/*
 * Request type adding no fields to BaseReq, used for the refund reason call.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetRefundReasonReq extends BaseReq{
}
