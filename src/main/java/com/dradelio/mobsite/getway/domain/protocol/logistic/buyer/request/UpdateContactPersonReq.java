/*
 * Wraps the one ContactPerson whose changes are to be saved. It has the same shape as
 * SaveContactPersonReq, and the setter keeps the reference it is given.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;

/**
 * 修改联系人请求消息
 */
public class UpdateContactPersonReq extends BaseReq {

    private ContactPerson contactPerson;

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }
}
