/*
 * Response body that returns logistics lines as two separate LineInfo lists, a general one and a
 * top one. Neither setter filters, copies or checks the list it stores, so the caller decides
 * which lines go in each.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

import java.util.List;

public class ListLogisticsLineResp extends BaseResp{
	private List<LineInfo> lines;
	private List<LineInfo> topLines;
	public List<LineInfo> getLines() {
		return lines;
	}
	public List<LineInfo> getTopLines() {
		return topLines;
	}
	public void setLines(List<LineInfo> lines) {
		this.lines = lines;
	}
	public void setTopLines(List<LineInfo> topLines) {
		this.topLines = topLines;
	}

	
}
