package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 修改收货人response
 */
public class UpdateConsigneeResp extends BaseResp {

}
