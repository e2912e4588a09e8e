/*
 * Pairs a drawable resource id with a display name for one menu entry, both set once in the
 * constructor and only read afterwards.
 */
package com.lanbedor.mobsite.domain;

/**
 * 商品详情菜单项：图标和名称
 */
public class GoodsPopBean {

	private int iconDrawable;

	private String name;

	public GoodsPopBean(int iconDrawable, String name) {
		this.iconDrawable = iconDrawable;
		this.name = name;
	}

	public int getIconDrawable() {
		return iconDrawable;
	}

	public String getName() {
		return name;
	}
}
