/*
 * Holds one named attribute value with an id and a validity flag.
 */
package com.dradelio.mobsite.getway.domain.protocol;

public class AttributeValue {
	
	/**
	 * Flag values for validType; a new instance starts as VALID_TYPE_NO until setValidType is
	 * called.
	 */
	public static final int VALID_TYPE_YES = 1;
	public static final int VALID_TYPE_NO = 2;
	
	private Long id;
	
	private String name;
    /**
     * 	是否有效：1-有效 2-无效 默认为无效
     */
	private Integer validType = VALID_TYPE_NO;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getValidType() {
		return validType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValidType(Integer validType) {
		this.validType = validType;
	}

}
