package com.dradelio.mobsite.getway.domain.base;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * Adds paging to BaseReq: the page to fetch and the number of records per page. Both stay null
 * until set.
 */
public class BaseListReq extends BaseReq {

    /** 页码 */
    private Integer pageNum;

    /** 每页记录数 */
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
