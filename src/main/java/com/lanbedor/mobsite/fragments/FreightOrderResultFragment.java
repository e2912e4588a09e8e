/*
 * Shows the outcome of paying for a freight order. Result type 1 shows success and a
 * contact-logistics button. Any other type shows the unpaid page with a re-pay button and starts a
 * five-second countdown. CountdownHandler drives that countdown through the shared countdown and
 * tipText fields. When the countdown runs out, or the jump view is tapped, the fragment opens
 * MyLogisticsOrderActivity and finishes the host with RESULT_OK. onPause and onStop cancel the
 * countdown.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.FreightOrderActivity;
import com.lanbedor.mobsite.MyLogisticsOrderActivity;
import com.lanbedor.mobsite.R;

/**
 * 新建提货单结果页面
 */
public final class FreightOrderResultFragment extends Fragment implements
		View.OnClickListener {

	/** 结果类型 */
	public int resultType = 1;

	private ImageView resultImage;
	private TextView resultText;
	/**
	 * 结果提示
	 * */
	TextView tipText;
	/**
	 * 操作按钮
	 * */
	private TextView actionText;
	/**
	 * Seconds left before the automatic jump. Every stop or jump resets it to 5.
	 */
	int countdown = 5;
	/**
	 * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
	 * creates the fragment.
	 */
	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * Pending ticks are cleared first, so a queued tick cannot start a second jump. The activity
	 * is opened only when a host exists and is not already finishing.
	 */
	void jumpToLogisticsOrders() {
		countdown = 5;
		countdownHandler.removeMessages(2);
		if (getActivity() != null && !getActivity().isFinishing()) {
			startActivity(new Intent(getActivity(),
					MyLogisticsOrderActivity.class));
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	/**
	 * The type is always stored under "result", and onCreate reads it back.
	 */
	public static FreightOrderResultFragment newInstance(int type) {
		FreightOrderResultFragment fragment = new FreightOrderResultFragment();

		Bundle args = new Bundle();
		args.putInt("result", type);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Resets the count and drops queued ticks. onResume does not restart the countdown; only a new
	 * onCreateView does.
	 */
	private void stopCountdown() {
		countdown = 5;
		if (countdownHandler != null) {
			countdownHandler.removeMessages(2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_freight_order_result, null);

		resultImage = (ImageView) rootView
				.findViewById(R.id.freight_order_result_image);
		resultText = (TextView) rootView
				.findViewById(R.id.freight_order_result_text);
		tipText = (TextView) rootView
				.findViewById(R.id.freight_order_result_tip);
		actionText = (TextView) rootView
				.findViewById(R.id.freight_order_result_action);
		actionText.setOnClickListener(this);
		rootView.findViewById(R.id.freight_order_result_jump)
				.setOnClickListener(this);

		// Only type 1 is treated as success. Types 2, 3 or anything else all get the unpaid page
		// and the countdown.
		if (resultType == 1) {
			resultImage.setImageResource(R.drawable.logistics_success);
			resultText.setText("付款成功");
			tipText.setText("并已通知物流服务商，请您耐心等待！");
			actionText.setText("联系物流");
		} else {
			resultImage.setImageResource(R.drawable.logistics_failed);
			resultText.setText("很抱歉，您的订单尚未付款");
			actionText.setText("重新付款");
			// The count is reset and old ticks are removed before scheduling, so a recreated view
			// never runs two tick chains. Trace: 5 is shown, each tick at seconds 1 to 5 shows 4,
			// 3, 2, 1 and 0, and the tick at second 6 finds 0 and jumps.
			countdown = 5;
			tipText.setText(countdown + "秒后自动跳转到 物流订单管理");
			countdownHandler.removeMessages(2);
			countdownHandler.sendEmptyMessageDelayed(2, 1000L);
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// If the key is missing the type defaults to 1, which is the success page.
			resultType = bundle.getInt("result", 1);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		stopCountdown();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.freight_order_result_action:
			if (getActivity() != null) {
				// The host must be a FreightOrderActivity. For type 2, re-pay only runs when
				// orderResponse is present; otherwise the tap does nothing. Every other type opens
				// the call dialog, including unpaid types other than 2.
				FreightOrderActivity activity = (FreightOrderActivity) getActivity();
				if (resultType == 2) {
					// 重新付款
					if (activity.orderResponse != null) {
						activity.startPayment(activity.orderResponse);
					}
				} else {
					// 联系物流
					activity.showCallShopDialog();
				}

			}
			break;
		case R.id.freight_order_result_jump:
			jumpToLogisticsOrders();
			break;
		}
	}

	/**
	 * Also stopped here, because onPause can be followed by a stop without the fragment being
	 * destroyed.
	 */
	@Override
	public void onStop() {
		super.onStop();
		stopCountdown();
	}
}
