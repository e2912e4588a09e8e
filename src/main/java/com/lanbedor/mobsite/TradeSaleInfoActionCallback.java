/*
 * Handles a product sale-info reply for TradeF2FActivity, and both callbacks dismiss the loading
 * dialog. A missing sale info or an error message shows the sale-info error. A present one is
 * stored in productSaleInfo, and then onSaleInfoConfirmed runs.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;

final class TradeSaleInfoActionCallback extends ReportingJsonHandler {
	TradeSaleInfoActionCallback(TradeF2FActivity activity, Class class1) {
		super(class1);
		this.activity = activity;
	}

	@Override
	public final void onResponse(BaseResp baseResp) {
		GetProductSaleInfoResp getProductSaleInfoResp1 = (GetProductSaleInfoResp) baseResp;
		activity.loadingDialog.dismiss(); // 隐藏进度条
		if (getProductSaleInfoResp1.getProductSaleInfo() == null) {
			activity.showSaleInfoError(); // 显示销售信息加载失败
		} else {
			// The field is assigned before onSaleInfoConfirmed is called, so that method sees the
			// new value.
			activity.productSaleInfo = getProductSaleInfoResp1
					.getProductSaleInfo();
			activity.onSaleInfoConfirmed();
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		activity.loadingDialog.dismiss(); // 隐藏进度条
		activity.showSaleInfoError(); // 显示销售信息加载失败
	}

	final TradeF2FActivity activity;
}
