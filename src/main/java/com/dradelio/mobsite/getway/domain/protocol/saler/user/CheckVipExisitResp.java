/*
 * Response that carries one yes/no answer on top of the BaseResp fields; the flag is a primitive
 * boolean, so a response that never sets it reads as false.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * Description：判断会员是否存在
 */
public class CheckVipExisitResp extends BaseResp {
    /**
	 * 是否存在
	 */
	private boolean  exisit; 
	/**
	 * 获取是否存在的标志
	 * @return
	 */
	public boolean isExisit() {
		return exisit;
	}
	/**
	 * 设置是否存在的标志
	 * @param exisit
	 */
	public void setExisit(boolean exisit) {
		this.exisit = exisit;
	}
	
}
