/*
 * Plain holder of one goods-edit entry's values, tied to the activity that created it.
 */
package com.lanbedor.pnr.seller;

public final class GoodsEditParams {
	final ModifyGoodsInfoActivity activity;
	public String specName;
	public String specValue;
	public String imageUrl;
	public int sortIndex;
	public String remark;

	public GoodsEditParams(ModifyGoodsInfoActivity activity) {
		this.activity = activity;
		specName = null;
		specValue = null;
		imageUrl = null;
		// Starts at -1 rather than 0, so an assigned 0 can be told apart from the default.
		sortIndex = -1;
		remark = null;
	}
}
