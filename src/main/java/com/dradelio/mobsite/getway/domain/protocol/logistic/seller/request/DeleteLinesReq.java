/*
 * Carries a list of line ids to delete in one request. The list is stored as given, with no null
 * or empty check.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class DeleteLinesReq extends BaseReq {

    private List<Long> lineIds;

    public List<Long> getLineIds() {
        return lineIds;
    }

    public void setLineIds(List<Long> lineIds) {
        this.lineIds = lineIds;
    }
}
