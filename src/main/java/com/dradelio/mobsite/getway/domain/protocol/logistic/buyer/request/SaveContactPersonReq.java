/*
 * Wraps the one ContactPerson to be saved. The setter keeps the reference it is given, so later
 * changes to that object show through getContactPerson.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;

/**
 * 保存联系人请求消息
 */
public class SaveContactPersonReq extends BaseReq {

    private ContactPerson contactPerson;

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }
}
