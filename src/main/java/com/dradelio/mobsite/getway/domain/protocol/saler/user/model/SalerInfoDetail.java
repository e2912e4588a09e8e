/*
 * Extends SalerInfoBase with two strings, creatorName and reason, so it carries every base field
 * plus these two, all null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user.model;

public class SalerInfoDetail extends SalerInfoBase{


	private String creatorName;
	private String reason;
	public String getCreatorName() {
		return creatorName;
	}
	public String getReason() {
		return reason;
	}
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
}
