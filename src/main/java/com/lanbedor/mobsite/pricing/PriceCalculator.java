/*
 * Computes a price from a product's sale info, either from quantity-ranged quotations (price type
 * 2) or from the SKU that matches the selected attribute member ids. setSaleInfo must be called
 * first, because it copies the skus, attributes and quotations that calculatePrice, selectSku and
 * hasAttributes read.
 */
package com.lanbedor.mobsite.pricing;

import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.Quotation;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;

import java.util.List;

/**
 * 根据产品属性、数量计算价格，调用该类分两步：<br>
 * 1、通过setSaleInfo填充报价单信息<br/>
 * 2、通过调用calculatePrice计算价格<br/>
 *
 */
public final class PriceCalculator {
	public ProductSaleInfo saleInfo;
	public List<SKUInfo> skus;
	private List<Attribute> attributes;
	public List<Quotation> quotations;
	public boolean initialized = true;
	
	/**
	 * 计算价格
	 */
	public final long calculatePrice(long quantity, List<Long> attributeMemberSelectedItems) {
		// isQuotationPricing dereferences saleInfo, so calling this before setSaleInfo throws
		// NullPointerException.
		if (isQuotationPricing()) {
			// 按报价单定价
			if (quotations == null || quotations.size() == 0) {
				// A null or empty list has no prices, so the price is 0.
				return 0;
			}
			Quotation tempQuotation = null;
			// Quotations are checked in list order, with inclusive bounds and a null min meaning
			// no lower bound. A quotation without a max ends the scan: it returns its own price if
			// the quantity reaches its min, and otherwise the highest price. For example, with
			// tiers 1..9 at 100 and 10 and up at 80, quantity 12 returns 80 and quantity 5 returns
			// 100 from the first tier.
			for (Quotation q : quotations) {
				if (q.getMaxScope() == null) {
					if (q.getMinScope() == null || quantity >= q.getMinScope().intValue()) {
						return q.getPrice().intValue();
					} else {
						return maxQuotationPrice(quotations);
					}
				}
				if ((q.getMinScope() == null || quantity >= q.getMinScope().intValue()) && quantity <= q.getMaxScope().intValue()) {
					tempQuotation = q;
					break;
				}
			}
			// If no tier matched, for example quantity 0 below every min, the highest price is
			// used.
			return tempQuotation == null ? maxQuotationPrice(quotations) : tempQuotation.getPrice().intValue();
		}
		// 按SKU定价
		return priceForSkus(attributeMemberSelectedItems, skus);
	}
	
	/**
	 * 填充商品销售信息
	 */
	public final void setSaleInfo(ProductSaleInfo saleInfo) {
		if (saleInfo == null) {
			throw new IllegalArgumentException("ProductSaleInfo should not be null!");
		}
		this.saleInfo = saleInfo;
		initialized = true;
		this.skus = this.saleInfo.getSkus();
		this.attributes = this.saleInfo.getAttributeList();
		this.quotations = this.saleInfo.getQuotationList();
	}
	
	public final boolean isQuotationPricing() {
		// Price type 2 selects quotation pricing; any other value prices by SKU.
		return saleInfo.getPriceType().intValue() == 2;
	}
	
	/**
	 * 无属性时取第一个SKU，否则按选中的属性查找SKU
	 */
	public final SKUInfo selectSku(List<Long> selectedAttributes) {
		SKUInfo skuInfo = null;
		// Without attributes the first SKU is returned. With attributes, the exact match is
		// returned, and a null selection gives null.
		if (!hasAttributes()) {
			if (saleInfo != null && saleInfo.getSkus() != null && saleInfo.getSkus().size() > 0) {
				skuInfo = saleInfo.getSkus().get(0);
			}
		} else {
			if (selectedAttributes != null) {
				skuInfo = findMatchingSku(selectedAttributes, skus);
			}
		}
		return skuInfo;
	}
	
	public final boolean hasAttributes() {
		return attributes != null && attributes.size() > 0;
	}
	
	public static long maxQuotationPrice(List<Quotation> quotationList) {
		// Starting at 0 means an empty list gives 0 and negative prices never win.
		long moneyComp = 0;
		for (Quotation quotation : quotationList) {
			moneyComp = Math.max(moneyComp, quotation.getPrice().intValue());
		}
		return moneyComp;
	}
	
	public static long priceForSkus(List<Long> attributeMemberSelectedItems, List<SKUInfo> skus) {
		SKUInfo skuInfo = findMatchingSku(attributeMemberSelectedItems, skus);
		// If no SKU matches, the price is 0.
		return skuInfo != null ? skuInfo.getPrice().longValue() : 0;
	}
	
	public static SKUInfo findMatchingSku(List<Long> attributeMemberSelectedItems, List<SKUInfo> skus) {
		for (SKUInfo sku : skus) {
			List<Long> sourceItems = sku.getSku();
			boolean matched = false;
			// A match needs equal sizes and equal ids at each position in order, so [3,7] matches
			// [3,7] but not [7,3]. Two empty lists never match, and neither does a null list on
			// either side. The first matching SKU wins.
			if (attributeMemberSelectedItems != null && sourceItems != null && (attributeMemberSelectedItems.size() != 0 || sourceItems.size() != 0)) {
				if (attributeMemberSelectedItems.size() != sourceItems.size()) {
					matched = false;
				} else {
					matched = true;
					for (int i = 0; i < attributeMemberSelectedItems.size(); i++) {
						if (attributeMemberSelectedItems.get(i).compareTo(sourceItems.get(i)) != 0) {
							matched = false;
							break;
						}
					}
				}
			}
			if (matched) {
				return sku;
			}
		}
		return null;
	}
}
