/*
 * Lets the user pick a pay type from a radio group that starts on online payment. On confirm it
 * dismisses and reports the type as 1, 2 or 3. Both public constructors run the shared private one
 * first, then each stores one of two listener kinds, and confirm calls whichever one is set.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.lanbedor.mobsite.R;

/**
 * 现场交易选择支付方式：1 在线支付，2 线下付款，3 赊账支付。确定后回调所选方式。
 * creditSupport 表示商品是否支持赊账：1 全部支持，2 部分支持，3 不支持（不显示赊账支付）。
 */
public class ScanPayDialog extends Dialog {

	/**
	 * 确定支付回调
	 */
	public interface onClickSurePayListener {
		void onSurePayListener(int position);
	}

	private final RadioGroup payGroup;

	private PayTypeListener payTypeListener;

	private onClickSurePayListener surePayListener;

	public ScanPayDialog(Context context, PayTypeListener listener, int creditSupport) {
		this(context, creditSupport);
		this.payTypeListener = listener;
	}

	public ScanPayDialog(Context context, onClickSurePayListener listener, int creditSupport) {
		this(context, creditSupport);
		this.surePayListener = listener;
	}

	private ScanPayDialog(Context context, int creditSupport) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_scan_pay);
		payGroup = (RadioGroup) findViewById(R.id.scan_pay_group);
		payGroup.check(R.id.scan_pay_online);
		// Only 3 hides the credit option. A value of 1, 2 or anything else leaves it shown.
		if (creditSupport == 3) {
			findViewById(R.id.scan_pay_credit).setVisibility(View.GONE);
		}
		findViewById(R.id.scan_pay_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.scan_pay_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The type is read after dismiss, from the checked state the radio group still
				// holds.
				int payType = typeOf(payGroup.getCheckedRadioButtonId());
				if (payTypeListener != null) {
					payTypeListener.onPayTypeSelected(payType);
				}
				if (surePayListener != null) {
					surePayListener.onSurePayListener(payType);
				}
			}
		});
	}

	/**
	 * Maps a checked radio id to a pay type. The online button, or no checked button at all (-1),
	 * falls through to 1.
	 */
	private static int typeOf(int id) {
		if (id == R.id.scan_pay_offline) {
			return 2;
		} else if (id == R.id.scan_pay_credit) {
			return 3;
		}
		return 1;
	}
}
