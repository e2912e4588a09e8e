package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * Asks for one product's detail by its id.
 */
public class GoodsDetailReqBean extends BaseRequest {

	private long pid;

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}
}
