/*
 * List request for comments that adds nothing to BaseListReq; all its inputs come from that
 * parent.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetCommentsReq extends BaseListReq{

}
