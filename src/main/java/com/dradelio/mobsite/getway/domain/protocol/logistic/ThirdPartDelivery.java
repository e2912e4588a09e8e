/*
 * Plain holder for one logistics company offered for delivery: its id, name, icon and fee, all
 * null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic;

public class ThirdPartDelivery {

	//物流公司配送费
	private Float deliveryFee;
	//图标图片URL
	private String iconImg;
	//物流公司名称
	private String name;
	//物流公司Id
	private Long id;

	/**
	 * Returns the boxed Float, which is null when no fee was set, so unboxing it directly would
	 * throw.
	 */
	public Float getDeliveryFee() {
		return deliveryFee;
	}

	public String getIconImg() {
		return iconImg;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setDeliveryFee(Float deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public void setIconImg(String iconImg) {
		this.iconImg = iconImg;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
