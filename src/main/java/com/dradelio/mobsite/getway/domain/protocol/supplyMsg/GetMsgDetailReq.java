package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetMsgDetailReq extends BaseReq {
}
