/*
 * Response carrying a result flag for a password change, 1 for success and 2 for failure; the flag
 * starts at success, so a response sent without calling setResultFlag reports success.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class ModifyPwdResp extends BaseResp {
    public static final Integer RESULT_FLAG_SUCCESS = Integer.valueOf(1);
    public static final Integer RESULT_FLAG_FAILED = Integer.valueOf(2);
    private Integer resultFlag = RESULT_FLAG_SUCCESS;
    
    public Integer getResultFlag() {
        return this.resultFlag;
    }
    
    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }
}
