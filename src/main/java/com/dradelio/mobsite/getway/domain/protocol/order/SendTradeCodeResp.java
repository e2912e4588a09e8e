/*
 * Reply to the send-trade-code request; it adds nothing to the shared response base class.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SendTradeCodeResp extends BaseResp {

}
