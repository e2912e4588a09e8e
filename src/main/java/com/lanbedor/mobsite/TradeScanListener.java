/*
 * Payment-result listener that asks BaseApplication to finish ScanGoodsListActivity and
 * CaptureActivity. It then launches the returned intent from TradeF2FActivity with request code
 * 1002, and the result comes back to that activity under that code.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;

final class TradeScanListener implements PaymentResultListener {
	TradeScanListener(TradeF2FActivity tradeF2FActivity) {
		activity = tradeF2FActivity;
	}

	@Override
	public final void onResult(Intent intent) {
		BaseApplication.getInstance().finishActivity(ScanGoodsListActivity.class);
		BaseApplication.getInstance().finishActivity(CaptureActivity.class);
		activity.startActivityForResult(intent, 1002);
	}

	private final TradeF2FActivity activity;
}
