package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.index.GetMarketsResp;

/**
 * 【根据集市名称搜索集市】接口域
 * 
 *
 */
public class GetMarketsByNameResp extends GetMarketsResp {
}
