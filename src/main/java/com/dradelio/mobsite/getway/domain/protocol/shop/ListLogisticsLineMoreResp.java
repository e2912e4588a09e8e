/*
 * Response body for a logistics-line listing. On top of the BaseResp fields it carries a total
 * line count, a list of LineInfo entries and a list of province strings, and every member is a
 * plain accessor pair with no checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

import java.util.List;

public class ListLogisticsLineMoreResp extends BaseResp {
	/**
	 * Set on its own; nothing here derives it from lines, so it need not equal lines.size().
	 */
	private Integer lineCount;//物流线路总数

	private List<LineInfo> lines;//物流线路列表

	private List<String> provinces;//置顶的项目

	public Integer getLineCount() {
		return lineCount;
	}

	public List<LineInfo> getLines() {
		return lines;
	}

	public List<String> getProvinces() {
		return provinces;
	}

	public void setLineCount(Integer lineCount) {
		this.lineCount = lineCount;
	}

	public void setLines(List<LineInfo> lines) {
		this.lines = lines;
	}

	public void setProvinces(List<String> provinces) {
		this.provinces = provinces;
	}

	
}
