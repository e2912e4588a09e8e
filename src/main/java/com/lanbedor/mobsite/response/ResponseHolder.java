/*
 * Generic base for the response holders, keeping one backend response in a public field that the
 * no-argument constructor leaves null.
 */
package com.lanbedor.mobsite.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 包装原响应 POJO
 */
public abstract class ResponseHolder<RESPONSE extends BaseResp> {
	
	public RESPONSE response;

	public ResponseHolder() {
		super();
	}
	
	public ResponseHolder(RESPONSE response) {
		super();
		this.response = response;
	}

}
