package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 设置为默认收货人response
 */
public class SetDefaultConsigneeResp extends BaseResp {

}
