/*
 * Response for the logistics remarks change; it adds nothing to BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class ModifyOrderLogisticsRemarksResp extends BaseResp {

}
