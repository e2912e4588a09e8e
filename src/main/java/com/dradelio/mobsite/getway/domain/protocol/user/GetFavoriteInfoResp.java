/*
 * Extends BaseListResp with one list of StoreInfoBase entries for favorited items, stored by
 * reference and null until setInfo is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.model.StoreInfoBase;

import java.util.List;

public class GetFavoriteInfoResp extends BaseListResp {
    private List<StoreInfoBase> info;
    
    public List<StoreInfoBase> getInfo() {
        return this.info;
    }
    
    public void setInfo(List<StoreInfoBase> info) {
        this.info = info;
    }
}
