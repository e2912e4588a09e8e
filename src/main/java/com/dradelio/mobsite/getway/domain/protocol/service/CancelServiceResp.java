/*
 * Cancel reply that adds only the failed-result code 520 to BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CancelServiceResp extends BaseResp {
	
	public final static int CANCEL_RESULT_FAILED = 520;
	
}
