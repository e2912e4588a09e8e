/*
 * Runs a freight order flow in one content container: an order form first, then a payment-method
 * picker, then a payment result screen. onCreate reads the shop and order lists from intent extras
 * into public fields that the hosted fragments can read; the order chosen for payment and the
 * server response are kept there too. startPayment hands the trade to PaymentLauncher, and its
 * outcome returns through onActivityResult, which picks the result screen. currentFragment tracks
 * the visible screen, so a back press either returns to the form or closes the activity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.lanbedor.mobsite.fragments.FreightOrderFormFragment;
import com.lanbedor.mobsite.fragments.FreightOrderResultFragment;
import com.lanbedor.mobsite.fragments.PayMethodFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.SaveLogisticsOrderResp;

import java.util.ArrayList;

public class FreightOrderActivity extends BaseActivity {
	private FreightOrderFormFragment orderFragment;
	private PayMethodFragment payTypeFragment;
	private FreightOrderResultFragment payResultFragment;

	public LightProgressDialog waitDialog = null;

	/**
	 * Filled from the good_orders and purchase_orders extras. Either may stay null when its extra
	 * is absent, and hasOrders and getTotalWeight treat null as empty.
	 */
	public ArrayList<Order> goodOrders = null;
	public ArrayList<AgentOrder> purchaseOrders = null;
	public LogisticsShopItemBean shop = null;

	public SaveLogisticsOrderResp orderResponse = null;

	private Fragment currentFragment;
	public LogisticsOrder logisticsOrder;

	private void showPayResult(int resultType) {
		// The result fragment is created once and reused. Later calls only update its resultType.
		if (payResultFragment == null) {
			payResultFragment = FreightOrderResultFragment.newInstance(resultType);
		} else {
			payResultFragment.resultType = resultType;
		}

		// Only 1 gets the success title. The value 2, used for both failure and cancellation, gets
		// the failure title.
		if (resultType == 1) {
			setHeaderBarTitle("付款成功");
		} else {
			setHeaderBarTitle("付款失败");
		}

		// No back-stack entry is added, so back on the result screen is handled by onBackPressed
		// finishing the activity, not by a pop.
		switchFragment(payResultFragment, false);
	}

	private void switchFragment(Fragment targetFragment, boolean addToBackStack) {
		if (currentFragment == null || !currentFragment.equals(targetFragment)) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.freight_order_content, targetFragment);
			if (addToBackStack) {
				transaction.addToBackStack((String) null);
			}
			// commitAllowingStateLoss lets the switch run even after the activity state was saved,
			// such as for calls made from onActivityResult. The cost is that the change may not be
			// restored.
			transaction.commitAllowingStateLoss();
			currentFragment = targetFragment;
		}
	}

	final void dismissWaitDialog() {
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	final void showPaySuccess() {
		showPayResult(1);
	}

	public final void showPayTypeSelection(LogisticsOrder order) {
		if (payTypeFragment == null) {
			payTypeFragment = PayMethodFragment.newInstance();
		}
		setHeaderBarTitle("选择支付方式");
		// Added to the back stack so that a back press pops back to the order form. onBackPressed
		// resets the title and currentFragment to match.
		switchFragment(payTypeFragment, true);
		logisticsOrder = order;
	}

	public final void startPayment(SaveLogisticsOrderResp orderResp) {
		if (orderResp != null) {
			ArrayList<String> tradeNoList = new ArrayList<String>();
			tradeNoList.add("" + orderResp.getLogisticsTradeNo());
			// The fee is taken through intValue and sent as a decimal string, so a fee of 150
			// becomes "150". The single trade number is passed as a one-element list.
			long feeLong = orderResp.getLogisticsOrderFee().intValue();
			String paymentFee = String.valueOf(feeLong);
			PaymentLauncher.payTrades(this, new FreightActivityLauncher(this), paymentFee, tradeNoList);
		} else {
			ToastUtil.show(this, "网络异常，请稍后重试", 2000);
		}
	}

	public final boolean hasOrders() {
		return ((goodOrders != null && goodOrders.size() > 0) || (purchaseOrders != null && purchaseOrders.size() > 0));
	}

	/**
	 * Sums the goodOrders weights, but any null or non-positive weight resets the total to 0 and
	 * stops the loop. A null or empty purchaseOrders list also yields 0. For example, weights 3
	 * and 5 with one purchase order give 8, and weights 3 and 0 give 0.
	 */
	public final Long getTotalWeight() {
		Long weight = 0l;
		if (goodOrders != null && goodOrders.size() > 0) {
			for (Order order : goodOrders) {
				if (order.getOrderWeight() != null && order.getOrderWeight() > 0) {
					weight += order.getOrderWeight();
				} else {
					weight = 0l;
					break;
				}
			}
		}
		if (purchaseOrders == null || purchaseOrders.size() <= 0) {
			weight = 0l;
		}
		return (weight == null ? 0l : weight);
	}

	public final void showCallShopDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage("是否立即拨打店家电话?");
		dialog.setLeftText(getString(R.string.seller_call_now));
		dialog.setRightText(getString(R.string.seller_cancel));
		dialog.setCancelable(true);
		dialog.displayDialog();

		/**
		 * 拨打电话
		 */
		dialog.getLeftButton().setOnClickListener(new FreightCallClickListener(this, dialog));

		/**
		 * 关闭对话框
		 */
		dialog.getRightButton().setOnClickListener(new FreightDialogCloseListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1000 is handled. PaymentLauncher.onPayResult sees each result first,
		// then 1002 leads to the success screen, and 1001 or 1000 lead to the failure screen.
		// Other result codes leave the screen unchanged.
		if (requestCode == 1000) {
			PaymentLauncher.onPayResult(resultCode, data);
			switch (resultCode) {
			case 1002:
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				showPayResult(1);
				break;
			case 1001:
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
				showPayResult(2);
				break;
			case 1000:
				Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
				showPayResult(2);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// onCreate sets currentFragment, so it is non-null here. From the pay picker, the title
		// and currentFragment are reset to the form before super pops the entry. From the result
		// screen, the activity finishes with RESULT_OK instead.
		if (currentFragment.equals(payTypeFragment)) {
			setHeaderBarTitle("填写运单");
			currentFragment = orderFragment;
		} else if (currentFragment.equals(payResultFragment)) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freight_order);
		initHeaderBar(R.layout.activity_freight_order);

		Intent intent = getIntent();
		if (intent != null) {
			/* The shop */
			if (intent.hasExtra("shop") && intent.getSerializableExtra("shop") != null) {
				this.shop = (LogisticsShopItemBean) intent.getSerializableExtra("shop");
			}

			/* Orders */
			if (intent.hasExtra("good_orders") && intent.getSerializableExtra("good_orders") != null) {
				this.goodOrders = (ArrayList<Order>) intent.getSerializableExtra("good_orders");
			}
			if (intent.hasExtra("purchase_orders") && intent.getSerializableExtra("purchase_orders") != null) {
				this.purchaseOrders = (ArrayList<AgentOrder>) intent.getSerializableExtra("purchase_orders");
			}
		}

		if (orderFragment == null) {
			orderFragment = FreightOrderFormFragment.newInstance();
		}
		setHeaderBarTitle("填写运单");
		switchFragment(orderFragment, false);
	}

	@Override
	protected void onDestroy() {
		ApiClient.cancelRequests(this);
		super.onDestroy();
	}

	@Override
	public void onHeaderLeftClicked() {
		onBackPressed();
	}
}
