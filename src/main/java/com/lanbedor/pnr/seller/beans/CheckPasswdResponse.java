package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

/**
 * 检查密码是否默认密码Response
 */
public class CheckPasswdResponse extends BaseResponse {
    /**
     * True when the password is still the default one. Primitive, so false when unset.
     */
    private boolean needInit;

    /**
     * @return the needInit
     */
    public boolean isNeedInit() {
        return needInit;
    }

    /**
     * @param needInit the needInit to set
     */
    public void setNeedInit(boolean needInit) {
        this.needInit = needInit;
    }
}
