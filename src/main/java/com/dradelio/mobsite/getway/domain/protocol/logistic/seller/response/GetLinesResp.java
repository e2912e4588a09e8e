/*
 * List reply for routes, extending BaseListResp with the route entries as CompanyLineVo, the same
 * type AddLineReq sends as destinations.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;

import java.util.List;

public class GetLinesResp extends BaseListResp {
	
	private List<CompanyLineVo> lines;

	public List<CompanyLineVo> getLines() {
		return lines;
	}

	public void setLines(List<CompanyLineVo> lines) {
		this.lines = lines;
	}

}
