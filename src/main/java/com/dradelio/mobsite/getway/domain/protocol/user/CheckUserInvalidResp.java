/*
 * Response reporting a mobile number and a result code that gives the state of the user behind it.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * @类 名：CheckUserInvalidResp
 
 */
public class CheckUserInvalidResp extends BaseResp {
    /**
     * The four codes run from 1 to 4; resultCode is a boxed Integer that stays null until set, so
     * check it for null before unboxing it to compare with these int codes.
     */
    public static final int RESULT_CODE_MOBILE_NOT_VALIDATE = 4;
    public static final int RESULT_CODE_USER_ACTIVED = 1;
    public static final int RESULT_CODE_USER_NOT_ACTIVED = 2;
    public static final int RESULT_CODE_USER_NOT_EXIST = 3;
    private String mobile;
    private Integer resultCode;
    
    /**
     * Static accessor that returns the constant 4; no other code among the four has such a getter.
     */
    public static int getResultCodeMobileNotValidate() {
        return RESULT_CODE_MOBILE_NOT_VALIDATE;
    }
    
    public String getMobile() {
        return this.mobile;
    }
    
    public Integer getResultCode() {
        return this.resultCode;
    }
    
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    
    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }
}
