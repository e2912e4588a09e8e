/*
 * Response that adds only the result code constant 50002 to BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SubmitEnterpriseAuthResp extends BaseResp {
    public static final int RESULT_CODE_AUTHORIZED = 50002;
}
