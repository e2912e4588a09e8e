package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetTopicReq extends BaseReq {
}
