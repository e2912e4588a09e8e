/*
 * Returns the contact persons in the field addressRecordList. Any further fields come from
 * BaseListResp, and the list is stored and returned by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;

import java.util.List;

/**
 * 常用联系人列表返回消息
 */
public class GetContactPersonListResp extends BaseListResp {

    /**
     * Despite its name, each element of this list is a ContactPerson.
     */
    private List<ContactPerson> addressRecordList;

    public List<ContactPerson> getAddressRecordList() {
        return addressRecordList;
    }

    public void setAddressRecordList(List<ContactPerson> addressRecordList) {
        this.addressRecordList = addressRecordList;
    }
}
