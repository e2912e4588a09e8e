package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 删除收货人response
 */
public class DelConsigneeResp extends BaseResp {

}
