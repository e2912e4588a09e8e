/*
 * Reply to a receipt confirmation, carrying the confirmed amount, a token and the trade number.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class ConfirmRecieptResult extends ApiResponse {
    /**已确认的金额*/
    public String confirmedAmount;

    public String token;

    /**订单号*/
    public String tradeNo;
}
