package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class SearchProductByKeywordReq extends BaseReq {
}
