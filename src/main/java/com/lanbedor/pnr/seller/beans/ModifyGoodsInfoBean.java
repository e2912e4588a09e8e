/*
 * Request body for saving an edited product: pid picks the product, and name, pics, skuInfos and
 * priceRanges carry the new values. The two nested static classes describe the list entries and
 * can be built without an outer instance. Setters store the caller's lists as given, with no copy
 * or validation, so later changes to those lists show up in the request.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * The edited goods sent by EditGoodsInfoActivity: title, pictures, specifications or price tiers.
 */
public class ModifyGoodsInfoBean extends BaseRequest {

	/**
	 * Primitive long, so an unset pid is 0 rather than null.
	 */
	private long pid;
	private String name;
	private List<String> pics;
	private List<SkuInfo> skuInfos;
	private List<Quotation> priceRanges;

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getPics() {
		return pics;
	}

	public void setPics(List<String> pics) {
		this.pics = pics;
	}

	public List<SkuInfo> getSkuInfos() {
		return skuInfos;
	}

	public void setSkuInfos(List<SkuInfo> skuInfos) {
		this.skuInfos = skuInfos;
	}

	public List<Quotation> getPriceRanges() {
		return priceRanges;
	}

	public void setPriceRanges(List<Quotation> priceRanges) {
		this.priceRanges = priceRanges;
	}

	/**
	 * One specification: its name, price in cents, stock, attributes and minimum order.
	 */
	public static class SkuInfo {

		private String sku;
		/**
		 * Boxed fields here may be left null, unlike pid. Price is in cents: 1250 stands for 12.50
		 * yuan.
		 */
		private Long price;
		private Integer num;
		/**
		 * Maps each attribute name to its value for this specification.
		 */
		private Map<String, String> attrsMap;
		private Integer minWholesale;

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public Long getPrice() {
			return price;
		}

		public void setPrice(Long price) {
			this.price = price;
		}

		public Integer getNum() {
			return num;
		}

		public void setNum(Integer num) {
			this.num = num;
		}

		public Map<String, String> getAttrsMap() {
			return attrsMap;
		}

		public void setAttrsMap(Map<String, String> attrsMap) {
			this.attrsMap = attrsMap;
		}

		public Integer getMinWholesale() {
			return minWholesale;
		}

		public void setMinWholesale(Integer minWholesale) {
			this.minWholesale = minWholesale;
		}
	}

	/**
	 * One price tier: from num pieces on, price in cents.
	 */
	public static class Quotation {

		private Long id;
		/**
		 * With tiers num 1 at price 1000 and num 10 at price 900, an order of 12 pieces falls in
		 * the second tier, 9.00 yuan each.
		 */
		private Integer num;
		private Long price;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public Integer getNum() {
			return num;
		}

		public void setNum(Integer num) {
			this.num = num;
		}

		public Long getPrice() {
			return price;
		}

		public void setPrice(Long price) {
			this.price = price;
		}
	}
}
