package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 查询当前用户收货人列表request
 */
public class GetConsigneeListReq extends BaseReq {

}
