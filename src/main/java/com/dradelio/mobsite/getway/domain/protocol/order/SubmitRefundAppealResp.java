/*
 * Reply to a refund appeal submission; it adds nothing to the shared response base class.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SubmitRefundAppealResp extends BaseResp {

}
