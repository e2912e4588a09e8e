/*
 * Plain holder of one SKU's code, minimum price, unit and total stock, tied to its activity.
 */
package com.lanbedor.pnr.seller;

public final class GoodsSkuPriceInfo {
	final ModifyGoodsInfoActivity activity;
	public String skuCode;
	public long minPrice;
	public String unit;
	public long totalStore;

	public GoodsSkuPriceInfo(ModifyGoodsInfoActivity activity) {
		this.activity = activity;
		skuCode = null;
		// Both numbers start at -1, so a real 0 can be told apart from the default.
		minPrice = -1L;
		unit = null;
		totalStore = -1L;
	}
}
