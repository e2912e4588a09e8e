/*
 * Request for one page of the station message list, filtered by a group type string.
 */
package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 消息列表
 *
 */
public class GetStationMsgListReq extends BaseReq {

    private String groupType;

    /**
     * Boxed, so a caller may omit it and leave it null; no default page is set here.
     */
    private Integer pageNum;

    public String getGroupType() {
        return groupType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
}
