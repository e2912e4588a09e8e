/*
 * Reply to an SMS code request; SmsCodeCallback forwards its paymentId and bindNo to the SMS page.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class GetUMPSmsCodeResp extends ApiResponse {
    public String paymentId;

    public String bindNo;
}
