/*
 * Collects the data for posting one good as a request: category, name, description, pictures, a
 * video id, price tiers, SKUs, packaging and seller fields, all stored by setters and read by
 * getters with no logic between. Every reference field starts null, lists included, so a caller
 * must set each list before adding to it; the lists are held by reference, not copied. The class
 * is marked Serializable, so every object placed in its lists must be serializable too for
 * standard serialization of the bean to succeed.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.io.Serializable;
import java.util.List;

public class PostGoodBean extends BaseRequest implements Serializable {
	
	/**
	 * 分类id
	 */
	private Long cid = null;
	
	/**
	 * 分类name
	 */
	private String cname = null;
	
	/**
	 * 默认图片id
	 */
	private String defaultPic = null;

	/**
	 * 详细描述
	 */
	private String desc = null;
	
	/**
	 * 描述附件列表
	 */
	private List<GoodAtt> descAtt = null;
	
	/**
	 * Holds GoodAtt items like descAtt but is set and read on its own; nothing links the two
	 * lists.
	 */
	private List<GoodAtt> saleAtt = null;

	/**
	 * Price tiers as ProductQuotationBean entries; nothing here checks that tiers are ordered or
	 * that their quantity ranges do not overlap.
	 */
	private List<ProductQuotationBean> productQuotation = null;
	
	/**
	 * 商品名称
	 */
	private String name = null;
	
	/**
	 * 图片imgid集合
	 */
	private List<String> pictures = null;
	
	/**
	 * 视频id
	 */
	private String videoFileId = null;
	
	/**
	 * 产地id
	 */
	private Long productionAddrId = null;
	
	/**
	 * 报价方式
	 */
	private Long quotationType = null;
	
	/**
	 * 销售单位
	 */
	private Long saleUnit = null;

	/**
	 * 单位名称
	 */
	private String unitName = null;
	
	/**
	 * SKU entries for the good; the list is kept as given, with no check for duplicate sku
	 * strings.
	 */
	private List<PostSkuBean> skus = null;

	/**
	 * 是否有特殊规格
	 * 1--没有
	 * 2--有
	 */
	private Integer hasSpecial;

	/**
	 * 商品包装件数
	 */
	private String singleBoxCount;

	/**
	 * 商品包装重量
	 */
	private String singleBoxweight;

	/**
	 * 供应商名称
	 */
	private String sellerName;

	/**
	 * Values for hasSpecial, matching the 1 and 2 in its comment; since hasSpecial is a nullable
	 * Integer, compare with IS_SPECIAL_GOODS.equals(getHasSpecial()) rather than unboxing it,
	 * which throws a NullPointerException when unset.
	 */
	public static final Integer IS_SPECIAL_GOODS = 2;
	public static final Integer NOT_SPECIAL_GOODS = 1;
	
	public Long getCid() {
		return cid;
	}
	
	public String getCname() {
		return cname;
	}
	
	public String getDefaultPic() {
		return defaultPic;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public List<GoodAtt> getDescAtt() {
		return descAtt;
	}
	
	public Integer getHasSpecial() {
		return hasSpecial;
	}

	public String getName() {
		return name;
	}
	
	public List<String> getPictures() {
		return pictures;
	}
	
	public List<ProductQuotationBean> getProductQuotation() {
		return productQuotation;
	}
	
	public Long getProductionAddrId() {
		return productionAddrId;
	}
	
	public Long getQuotationType() {
		return quotationType;
	}
	
	public List<GoodAtt> getSaleAtt() {
		return saleAtt;
	}
	
	public Long getSaleUnit() {
		return saleUnit;
	}
	
	public String getSellerName() {
		return sellerName;
	}
	
	/**
	 * Packaging count and weight are Strings, so callers parse them and must handle text that is
	 * not a number.
	 */
	public String getSingleBoxCount() {
		return singleBoxCount;
	}
	
	public String getSingleBoxweight() {
		return singleBoxweight;
	}
	
	public List<PostSkuBean> getSkus() {
		return skus;
	}
	
	public String getUnitName() {
		return unitName;
	}
	
	public String getVideoFileId() {
		return videoFileId;
	}
	
	public void setCid(Long cid) {
		this.cid = cid;
	}
	
	public void setCname(String cname) {
		this.cname = cname;
	}
	
	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setDescAtt(List<GoodAtt> descAtt) {
		this.descAtt = descAtt;
	}
	
	/**
	 * Accepts any Integer, including null or values other than the two constants; nothing
	 * restricts it.
	 */
	public void setHasSpecial(Integer hasSpecial) {
		this.hasSpecial = hasSpecial;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}
	
	public void setProductQuotation(
			List<ProductQuotationBean> productQuotationBeans) {
		this.productQuotation = productQuotationBeans;
	}
	
	public void setProductionAddrId(Long productionAddrId) {
		this.productionAddrId = productionAddrId;
	}
	
	public void setQuotationType(Long quotationType) {
		this.quotationType = quotationType;
	}
	
	public void setSaleAtt(List<GoodAtt> saleAtt) {
		this.saleAtt = saleAtt;
	}
	
	public void setSaleUnit(Long saleUnit) {
		this.saleUnit = saleUnit;
	}
	
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	
	public void setSingleBoxCount(String singleBoxCount) {
		this.singleBoxCount = singleBoxCount;
	}
	
	public void setSingleBoxweight(String singleBoxweight) {
		this.singleBoxweight = singleBoxweight;
	}
	
	public void setSkus(List<PostSkuBean> skus) {
		this.skus = skus;
	}
	
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	
	public void setVideoFileId(String videoFileId) {
		this.videoFileId = videoFileId;
	}
}
