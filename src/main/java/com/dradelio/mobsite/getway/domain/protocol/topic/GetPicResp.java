package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetPicResp extends BaseResp {
}
