/*
 * A single dictionary entry with an id and a display name, used as an element of GetDicsResp's
 * list.
 */
package com.dradelio.mobsite.getway.domain;

public class DicResp {

	private Long dicId;
	private String dicName;
	
	public Long getDicId() {
		return dicId;
	}
	public String getDicName() {
		return dicName;
	}
	public void setDicId(Long dicId) {
		this.dicId = dicId;
	}
	public void setDicName(String dicName) {
		this.dicName = dicName;
	}
	
	
	
	
}
