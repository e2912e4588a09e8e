package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 新增收货地址返回消息
 */
public class AddConsigneeResp extends BaseResp {
}
