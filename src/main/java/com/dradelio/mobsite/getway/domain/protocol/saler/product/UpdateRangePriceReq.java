/*
 * Request payload carrying one product id and a list of PriceRanges entries; the list is stored
 * and returned by reference, so later changes to it show through the getter.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.PriceRanges;

import java.util.List;

public class UpdateRangePriceReq  extends BaseReq{

	private Long pid;
	
	private List<PriceRanges> priceRanges;

	public Long getPid() {
		return pid;
	}

	public List<PriceRanges> getPriceRanges() {
		return priceRanges;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public void setPriceRanges(List<PriceRanges> priceRanges) {
		this.priceRanges = priceRanges;
	}
	
}
