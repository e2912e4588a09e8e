/*
 * Extends ShopIntroduction with seven more shop details: source, grade id and grade image,
 * dishonesty and authentication flags, business type and creation time. Each field has a plain
 * getter and setter and starts as null.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;

public class ShopNewIntroduction extends ShopIntroduction {

	/** 商家来源 */
	private String shopSource;

	/** 等级标示 */
	private Long gradeId;

	/** 等级图片文件 */
	private String gradeImg;

	/** 失信标识 */
	private Integer isDishonesty;

	/** 认证标识 */
	private Integer isSoptauth;

	/** 商家经营类型 */
	private String businessType;

	/** 创建时间 */
	private String createTime;

	/**
	 * The explicit no-argument constructor sets no fields; ShopSaleDetail's implicit constructor
	 * calls it through super().
	 */
	public ShopNewIntroduction() {
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Long getGradeId() {
		return gradeId;
	}

	public String getGradeImg() {
		return gradeImg;
	}

	/**
	 * The flag is an Integer rather than a boolean, so callers must allow for null as well as the
	 * set values.
	 */
	public Integer getIsDishonesty() {
		return isDishonesty;
	}

	public Integer getIsSoptauth() {
		return isSoptauth;
	}

	public String getShopSource() {
		return shopSource;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * The creation time is kept as a String, and no format is parsed or checked here.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	public void setGradeImg(String gradeImg) {
		this.gradeImg = gradeImg;
	}

	public void setIsDishonesty(Integer isDishonesty) {
		this.isDishonesty = isDishonesty;
	}

	public void setIsSoptauth(Integer isSoptauth) {
		this.isSoptauth = isSoptauth;
	}

	public void setShopSource(String shopSource) {
		this.shopSource = shopSource;
	}
}
