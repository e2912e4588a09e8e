/*
 * Carries the optional vehicle search criteria: carrying weight, length and model id. Each field
 * may be null, and they are Doubles, unlike the Float fields of VehicleInfo.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class VehicleQuery {
	private Double carryWeight;
	private Double length;
	private Long modelId;

	public Double getCarryWeight() {
		return carryWeight;
	}

	public Double getLength() {
		return length;
	}

	public Long getModelId() {
		return modelId;
	}

	public void setCarryWeight(Double carryWeight) {
		this.carryWeight = carryWeight;
	}

	public void setLength(Double length) {
		this.length = length;
	}

	public void setModelId(Long modelId) {
		this.modelId = modelId;
	}

}
