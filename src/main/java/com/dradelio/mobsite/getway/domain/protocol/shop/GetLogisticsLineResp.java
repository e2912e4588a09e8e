/*
 * Response wrapping one LineInfo. It is null when no line was set.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

public class GetLogisticsLineResp extends BaseResp {
    private LineInfo line;

    public LineInfo getLine() {
        return line;
    }

    public void setLine(LineInfo line) {
        this.line = line;
    }
}
