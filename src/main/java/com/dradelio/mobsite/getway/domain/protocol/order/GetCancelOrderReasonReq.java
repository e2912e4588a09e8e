/*
 * Marker request type that adds no fields to BaseReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetCancelOrderReasonReq extends BaseReq {
}
