/*
 * Request with no fields of its own, so only inherited request data is sent.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetPickupReq extends BaseReq {

}
