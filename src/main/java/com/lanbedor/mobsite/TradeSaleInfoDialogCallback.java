/*
 * Handles a product sale-info reply the same way as TradeSaleInfoActionCallback, except that
 * success calls onSaleInfoLoaded. The loading dialog is dismissed first, and a missing sale info
 * or an error shows the sale-info error. A present one is stored in productSaleInfo before the
 * callback runs.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;

final class TradeSaleInfoDialogCallback extends ReportingJsonHandler {
	TradeSaleInfoDialogCallback(TradeF2FActivity activity, Class class1) {
		super(class1);
		this.activity = activity;
	}

	@Override
	public final void onResponse(BaseResp baseResp) {
		GetProductSaleInfoResp getProductSaleInfoResp1 = (GetProductSaleInfoResp) baseResp;
		activity.loadingDialog.dismiss();
		if (getProductSaleInfoResp1.getProductSaleInfo() == null) {
			activity.showSaleInfoError();
		} else {
			activity.productSaleInfo = getProductSaleInfoResp1
					.getProductSaleInfo();
			activity.onSaleInfoLoaded();
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		activity.loadingDialog.dismiss(); // 隐藏进度条
		activity.showSaleInfoError(); // 显示销售信息加载失败
	}

	final TradeF2FActivity activity;

}
