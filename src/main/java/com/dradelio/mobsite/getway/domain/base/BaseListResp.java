package com.dradelio.mobsite.getway.domain.base;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * Adds a page count to BaseResp. maxPageNum stays null until set, so unboxing it without a check
 * throws.
 */
public class BaseListResp extends BaseResp {

    /** 所有记录的页数 */
    private Integer maxPageNum;

    /**
     * @return the maxPageNum
     */
    public Integer getMaxPageNum() {
        return maxPageNum;
    }

    /**
     * @param maxPageNum
     *            the maxPageNum to set
     */
    public void setMaxPageNum(Integer maxPageNum) {
        this.maxPageNum = maxPageNum;
    }

}
