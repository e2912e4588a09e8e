package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 卖家获取订单摘要信息
 * 
 * 
 */
public class GetSellerOrderSumInfoReq extends BaseReq {
}
