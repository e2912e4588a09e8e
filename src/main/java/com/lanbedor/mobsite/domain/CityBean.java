/*
 * Holds one city row for a list grouped by pinyin: an id, a name, a hasNext flag, the full pinyin
 * and the grouping initial, which getSortKey returns unchanged.
 */
package com.lanbedor.mobsite.domain;

/**
 * 按拼音分组显示的城市（国家/地区）
 */
public class CityBean {

	private Long id;

	private String name;

	private Integer hasNext;

	/** 全拼（大写） */
	private String pys;

	/** 拼音首字母，分组用，非字母为 "#" */
	private String pyf;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getHasNext() {
		return hasNext;
	}

	public void setHasNext(Integer hasNext) {
		this.hasNext = hasNext;
	}

	public String getPys() {
		return pys;
	}

	public void setPys(String pys) {
		this.pys = pys;
	}

	public String getPyf() {
		return pyf;
	}

	public void setPyf(String pyf) {
		this.pyf = pyf;
	}

	/**
	 * 分组键：拼音首字母
	 */
	public String getSortKey() {
		// Returns exactly what getPyf returns, so sorting or grouping by this key groups rows by
		// their initial letter.
		return pyf;
	}
}
