/*
 * Response holding nextStepType, an int that reads 0 when absent, and a token string, both
 * returned by a password-reset SMS step.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class CashResetPwdSMSResponse extends BaseResponse {
    private int nextStepType;
    private String token;

    public int getNextStepType() {
        return nextStepType;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }

    public void setNextStepType(int nextStepType) {
        this.nextStepType = nextStepType;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }
}
