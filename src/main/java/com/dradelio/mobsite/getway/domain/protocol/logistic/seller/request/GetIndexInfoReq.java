package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 卖家物流模块——首页数据请求对象
 */
public class GetIndexInfoReq extends BaseReq{

}
