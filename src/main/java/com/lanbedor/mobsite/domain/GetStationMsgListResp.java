/*
 * Response object on top of BaseModel that carries the highest page number and a list of
 * StationMsg entries; both are wrapper or list types, so either can be null until set.
 */
package com.lanbedor.mobsite.domain;

import com.lanbedor.mobsite.db.model.StationMsg;

import java.io.Serializable;
import java.util.List;

public class GetStationMsgListResp extends BaseModel implements Serializable {
	//最大页码数
	private Integer maxPageNum;
	//站内信列表
	private List<StationMsg> messages;
	
	public Integer getMaxPageNum() {
		return maxPageNum;
	}

	public List<StationMsg> getMessages() {
		return messages;
	}

	public void setMaxPageNum(Integer maxPageNum) {
		this.maxPageNum = maxPageNum;
	}

	public void setMessages(List<StationMsg> messages) {
		this.messages = messages;
	}
}
