package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.index.GetMarketsResp;

/**
 * 【根据城市所在ID，查看对应的集市】接口域
 * 
 *
 */
public class GetMarketsByCityResp extends GetMarketsResp {
    
}
