/*
 * Lowers a buy amount step by step on a worker thread and posts each allowed value to the
 * activity's handler, stopping with a toast once the value falls below the minimum.
 */
package com.lanbedor.mobsite;


import com.lanbedor.mobsite.componets.ToastUtil;

final class MinBuyAmountRunnable implements Runnable {

	final GoodsDetailActivity activity;

	/**
	 * Lower bound; values below it are never posted.
	 */
	int minBuyValue;

	/**
	 * Stored but not read by run.
	 */
	int maxBuyValue;

	/**
	 * Starting amount, decremented in place on each pass.
	 */
	int currentValue;

	public MinBuyAmountRunnable(GoodsDetailActivity goodsDetailActivity, int min, int max,
			int current) {
		activity = goodsDetailActivity;
		minBuyValue = min;
		maxBuyValue = max;
		currentValue = current;
	}

	@Override
	public final void run() {
		// Counts the amount down every 200 ms until it falls below the minimum
		while (activity.specialFlag) {
			try {
				Thread.sleep(200);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Example: min 5, current 7: the first pass posts 6, the second posts 5, the third
			// reaches 4, posts nothing, shows the toast and stops.
			currentValue--;
			if (currentValue >= minBuyValue) {
				// Posting through activityHelper moves the count-field update onto that handler's
				// thread, since this loop sleeps off it.
				activity.activityHelper.sendMessage(activity.activityHelper
						.obtainMessage(
								R.id.add_to_cart_change_amount,
								Integer.valueOf(currentValue)));
			}
			// The toast goes through runOnUiThread for the same reason; the loop also ends early
			// whenever specialFlag turns false.
			if (currentValue < minBuyValue) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show(
								activity,
								activity.getString(R.string.str_exceed_min_buy_amount),
								0);
					}
				});
				break;
			}

		}
	}
}
