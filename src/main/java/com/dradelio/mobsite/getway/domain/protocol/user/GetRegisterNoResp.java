/*
 * Response holding a list of RegisterNoMapper entries on top of BaseResp; the list is stored and
 * returned by reference and stays null until setRegisterNos is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.RegisterNoMapper;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

/**
 * 
 * @类 名：GetRegisterNoResp
 
 */
public class GetRegisterNoResp extends BaseResp {
    private List<RegisterNoMapper> registerNos;
    
    public List<RegisterNoMapper> getRegisterNos() {
        return this.registerNos;
    }
    
    public void setRegisterNos(List<RegisterNoMapper> registerNos) {
        this.registerNos = registerNos;
    }
}
