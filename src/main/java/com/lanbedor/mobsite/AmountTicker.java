/*
 * Counts an amount up by one every 200 ms while the activity's specialFlag stays true, and sends
 * each new value to the activity's handler. Once the amount passes maxAmount, it shows a toast on
 * the main thread and ends the loop.
 */
package com.lanbedor.mobsite;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class AmountTicker implements Runnable {
	final GoodsDetailActivity activity;
	int initialAmount;
	int maxAmount;
	int currentAmount;
	
	public AmountTicker(GoodsDetailActivity activity, int initialAmount, int maxAmount, int currentAmount) {
		this.activity = activity;
		this.initialAmount = initialAmount;
		this.maxAmount = maxAmount;
		this.currentAmount = currentAmount;
	}
	
	@Override
	public void run() {
		// specialFlag is read again on every pass, so clearing it in the activity stops the loop
		// after the sleep that is running.
		while (activity.specialFlag) {
			try {
				Thread.sleep(200);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Example: currentAmount 4 and maxAmount 5 sends 5; the next pass makes 6, which is
			// over the limit, so the toast shows and the loop breaks.
			currentAmount++;
			if (currentAmount <= maxAmount) {
				this.activity.activityHelper.sendMessage(this.activity.activityHelper.obtainMessage(R.id.add_to_cart_change_amount, currentAmount));
			}
			
			if (currentAmount > maxAmount) {
				// Toasts must be shown on the main thread, so the call is posted through a Handler
				// bound to the main looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						com.lanbedor.mobsite.componets.ToastUtil.show(activity, activity.getString(R.string.str_exceed_max_buy_amount), Toast.LENGTH_SHORT);
					}
				});
				break;
			}
		}
	}
}
