/*
 * Request payload pairing a product id with new description text; both fields are stored as given
 * and are null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class SetProductDescReq extends BaseReq {

	private String desc;

    private Long pid;

	public String getDesc() {
		return desc;
	}

	public Long getPid() {
		return pid;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
    
    
}
