/*
 * ORMLite table row for a cart product: a generated id, product and shop ids, amount, price and a
 * comma-separated spec string.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 未登录时加入购物车的商品
 */
@DatabaseTable
public class AddCartProductBean {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private Long productId;

	@DatabaseField
	private Long shopId;

	@DatabaseField
	private Integer amount;

	@DatabaseField
	private Long price;

	/** 所选规格，逗号分隔 */
	@DatabaseField
	private String sku;
}
