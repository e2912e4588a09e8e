package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 【订单总览数量信息获取】接口域，请求协议
 *
 */
public class GetOrderSumInfoReq extends BaseReq {

}
