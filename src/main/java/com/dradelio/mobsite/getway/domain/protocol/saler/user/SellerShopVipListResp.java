/*
 * Carries a list of VipUser entries on top of BaseListResp; the list reference is stored and
 * returned unchanged, null included.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.model.VipUser;

import java.util.List;

public class SellerShopVipListResp extends BaseListResp {

    private List<VipUser> vipList;

    public List<VipUser> getVipList() {
        return vipList;
    }

    public void setVipList(List<VipUser> vipList) {
        this.vipList = vipList;
    }
}
