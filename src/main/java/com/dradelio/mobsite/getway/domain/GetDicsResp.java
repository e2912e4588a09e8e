/*
 * Adds a list of dictionary id and name entries to the BaseResp fields, storing the list exactly
 * as passed.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetDicsResp extends BaseResp {

	private List<DicResp> dics;

	public List<DicResp> getDics() {
		return dics;
	}

	public void setDics(List<DicResp> dics) {
		this.dics = dics;
	}
	
	
}
