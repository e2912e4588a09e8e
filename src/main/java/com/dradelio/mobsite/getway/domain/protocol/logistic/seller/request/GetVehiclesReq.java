/*
 * List request for vehicles, adding shop, load weight, minimum length and model criteria to the
 * inputs of BaseListReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetVehiclesReq extends BaseListReq {

	private Long shopId;                 //车源铺ID

	/**
	 * Weight and minimum length arrive as strings, like the matching fields of AddVehicleReq; no
	 * numeric check happens here.
	 */
	private String weight; //载重量
	
	private String minLength;//最小翼长

	private Integer modelId;               //车型ID

	public String getMinLength() {
		return minLength;
	}

	public Integer getModelId() {
		return modelId;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getWeight() {
		return weight;
	}

	public void setMinLength(String minLength) {
		this.minLength = minLength;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	
	
	
}
