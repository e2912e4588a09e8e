package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 获取默认收货人
 */
public class GetDefaultConsigneeReq extends BaseReq {

}
