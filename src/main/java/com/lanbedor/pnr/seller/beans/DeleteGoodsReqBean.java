package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;
import java.util.List;

/**
 * Deletes the listed products of the seller.
 */
public class DeleteGoodsReqBean extends BaseRequest {

	private List<Long> pids;

	public List<Long> getPids() {
		return pids;
	}

	public void setPids(List<Long> pids) {
		this.pids = pids;
	}
}
