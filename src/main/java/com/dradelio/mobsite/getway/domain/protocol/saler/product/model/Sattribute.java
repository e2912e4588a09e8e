/*
 * Describes one attribute with its list of SattributeValue options. It has the same field set as
 * SellerAttribute, but its options carry a hasSelected marker. Values are stored by reference with
 * no checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import java.util.List;

/**
 * 属性
 */
public class Sattribute {
	
	private long attId;
	
	private String attName;
	
	private String type;
	
	/**
	 * The getter isEnforce() and the setter setEnforce() expose this to JavaBeans tools as a
	 * property named enforce, not isEnforce; it is false until set.
	 */
	private boolean isEnforce;
	
	private Integer order;
	
	private Integer status;
	
	private List<SattributeValue> values;

	public long getAttId() {
		return attId;
	}

	public String getAttName() {
		return attName;
	}

	public Integer getOrder() {
		return order;
	}

	public Integer getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public List<SattributeValue> getValues() {
		return values;
	}

	public boolean isEnforce() {
		return isEnforce;
	}

	public void setAttId(long attId) {
		this.attId = attId;
	}

	public void setAttName(String attName) {
		this.attName = attName;
	}

	public void setEnforce(boolean isEnforce) {
		this.isEnforce = isEnforce;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValues(List<SattributeValue> values) {
		this.values = values;
	}
}
