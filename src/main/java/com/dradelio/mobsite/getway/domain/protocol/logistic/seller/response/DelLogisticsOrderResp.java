/*
 * Reply to deleting a logistics order, with no fields beyond those of BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class DelLogisticsOrderResp extends BaseResp{

}
