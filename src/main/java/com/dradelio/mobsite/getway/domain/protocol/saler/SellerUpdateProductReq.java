/*
 * Request a seller sends to edit an existing product identified by pid. It carries replacement
 * pictures, a name, a description, a SKU list and a tiered price list. The class only stores
 * values and validates none of them. Each setter keeps the reference it is given, so later changes
 * to a caller's list show through the getter.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.PriceRanges;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerSku;

import java.util.List;

/**
 * 商家修改商品
 * 
 */
public class SellerUpdateProductReq extends BaseReq {
	/**
	 * 产品ID
	 */
	private Long pid;

	/**
	 * 图片
	 */
	private List<String> pics;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 属性列表
	 */
	private List<SellerSku> skuInfos;

	/**
	 * 描述
	 */
	private String desc;

	/**
	 * 等级价格列表
	 */
	private List<PriceRanges> priceRanges;
	
	public String getDesc() {
		return desc;
	}

	public String getName() {
		return name;
	}

	public List<String> getPics() {
		return pics;
	}

	/**
	 * pid is the only field that ties this edit to a particular product.
	 */
	public Long getPid() {
		return pid;
	}

	public List<PriceRanges> getPriceRanges() {
		return priceRanges;
	}

	public List<SellerSku> getSkuInfos() {
		return skuInfos;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The list of picture strings is stored as given, including null or empty.
	 */
	public void setPics(List<String> pics) {
		this.pics = pics;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	/**
	 * Tiered prices arrive as a list of PriceRanges, and this class does not check their order.
	 */
	public void setPriceRanges(List<PriceRanges> priceRanges) {
		this.priceRanges = priceRanges;
	}

	/**
	 * SKU entries are SellerSku objects, stored without copying.
	 */
	public void setSkuInfos(List<SellerSku> skuInfos) {
		this.skuInfos = skuInfos;
	}
}
