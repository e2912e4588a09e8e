/*
 * Request with a single picture type string; the three constants hold type codes that callers can
 * pass to setPicType, each equal to its own name, and picType is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetPicReq extends BaseReq {
    public static final String BANNER_PIC = "BANNER_PIC";
    public static final String HOME_PAGE_PIC = "HOME_PAGE_PIC";
    public static final String LOGO_PIC = "LOGO_PIC";
    private String picType;
    
    public String getPicType() {
        return this.picType;
    }
    
    public void setPicType(String picType) {
        this.picType = picType;
    }
}
