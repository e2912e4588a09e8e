/*
 * Response holding a list of RegisterNoPlatform entries; its field has the same name, registerNos,
 * as the one in GetRegisterNoResp but a different element type, so the two cannot be swapped.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.user.model.RegisterNoPlatform;

import java.util.List;

public class GetRegisterNobyUidsResp extends BaseResp {
    private List<RegisterNoPlatform> registerNos;
    
    public List<RegisterNoPlatform> getRegisterNos() {
        return this.registerNos;
    }
    
    public void setRegisterNos(List<RegisterNoPlatform> registerNos) {
        this.registerNos = registerNos;
    }
}
