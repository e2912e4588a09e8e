/*
 * Serializable value object that holds two times, a state code and an expected wait, with a
 * toString that prints all four fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import java.io.Serializable;

/**
 * Description：助理通知
 */
public class ResDomain implements Serializable{
	private Long createTime; //时间
	private Long futureTime; //跳转额外需要的时间
	private Integer state;   //状态  1-->在商家里下->审核中  2-->在个人档案里等待审核->请尽快填写
	private Integer waitHour; //审核预计耗时 
	public Long getCreateTime() {
		return createTime;
	}
	public Long getFutureTime() {
		return futureTime;
	}
	public Integer getState() {
		return state;
	}
	public Integer getWaitHour() {
		return waitHour;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setFutureTime(Long futureTime) {
		this.futureTime = futureTime;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setWaitHour(Integer waitHour) {
		this.waitHour = waitHour;
	}
	@Override
	public String toString() {
		// Boxed fields print as null when unset; for example, state 1, waitHour 2 and no times
		// gives ResDomain{createTime=null, futureTime=null, state=1, waitHour=2}.
		return "ResDomain{createTime=" + createTime + ", futureTime="
				+ futureTime + ", state=" + state + ", waitHour=" + waitHour
				+ "}";
	}
	
	
}
