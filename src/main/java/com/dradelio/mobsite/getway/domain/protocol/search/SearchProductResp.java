/*
 * Abstract base for product search responses over BaseListResp. It adds the matched products as
 * Goods plus facet data: category choices, attributes, a category tree, and locality and
 * production value lists. It declares no abstract methods; being abstract only means callers build
 * one of its subclasses, such as SearchProductByCategoryResp or SearchProductByKeywordResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.CategoryChoice;
import com.dradelio.mobsite.getway.domain.protocol.Goods;

import java.util.List;

public abstract class SearchProductResp extends BaseListResp {
	/**
	 * Each list is null until its setter runs and is handed back by reference, so an unset facet
	 * reads as null rather than as an empty list.
	 */
	private List<Goods> products;
	private List<CategoryChoice> categoryChoiceList;
	private List<Attribute> attributes;
	private List<BaseTree> categorys;
	private List<AttributeValue> localities;
	private List<AttributeValue> productions;

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public List<CategoryChoice> getCategoryChoiceList() {
		return categoryChoiceList;
	}

	public List<BaseTree> getCategorys() {
		return categorys;
	}

	public List<AttributeValue> getLocalities() {
		return localities;
	}

	/**
	 * @return the productions
	 */
	public List<AttributeValue> getProductions() {
		return productions;
	}

	public List<Goods> getProducts() {
		return products;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public void setCategoryChoiceList(List<CategoryChoice> categoryChoiceList) {
		this.categoryChoiceList = categoryChoiceList;
	}

	public void setCategorys(List<BaseTree> categorys) {
		this.categorys = categorys;
	}

	public void setLocalities(List<AttributeValue> localities) {
		this.localities = localities;
	}

	public void setProductions(List<AttributeValue> productions) {
		this.productions = productions;
	}

	public void setProducts(List<Goods> products) {
		this.products = products;
	}

}
