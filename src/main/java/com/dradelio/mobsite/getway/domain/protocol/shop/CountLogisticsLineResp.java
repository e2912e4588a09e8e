/*
 * Response carrying a single count of logistics lines. It is an Integer, so an unset count is null
 * and distinct from zero.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CountLogisticsLineResp extends BaseResp {
    private Integer lineCount;

    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }
}
