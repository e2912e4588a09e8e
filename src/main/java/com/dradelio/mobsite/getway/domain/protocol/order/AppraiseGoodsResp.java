/*
 * Response for submitting an evaluation; it adds nothing to BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class AppraiseGoodsResp extends BaseResp {

}
