/*
 * Checks the rows that the seller centre's order, refund and logistics-order adapters draw,
 * without a server. Each test fills an adapter with beans built by hand and inflates rows through
 * getView with a fresh FrameLayout parent. It then reads labels and visibility with the
 * AppTestSupport helpers. The logistics test swaps the adapter's fragmentHost for a RequestHandler
 * that records requests, so a button click can be inspected as a request instead of starting a
 * screen.
 */
package com.lanbedor.pnr.seller.adapter;

import static com.lanbedor.mobsite.AppTestSupport.text;
import static com.lanbedor.mobsite.AppTestSupport.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.RequestHandler;
import com.lanbedor.pnr.seller.ChooseVehicleActivity;
import com.lanbedor.pnr.seller.beans.BuyerInfo;
import com.lanbedor.pnr.seller.beans.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Order, refund and logistics-order rows of the seller centre: what they show and offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderRowsTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own set-up Activity,
	 * used as the context for adapters and views.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Every order built here has the same buyer, submit time, delivery type and real-pay amount.
	 * Only id, state, pay type and state name differ, so those are what the row's differences come
	 * from.
	 */
	private static OrderBean order(long id, int state, int payType, String stateName) {
		BuyerInfo buyer = new BuyerInfo();
		buyer.setBuyerName("李老板");
		OrderBean order = new OrderBean();
		order.setOrderId(id);
		order.setBuyerInfo(buyer);
		order.setSubmitDate("2026-12-01 10:20");
		order.setOrderState(state);
		order.setStateName(stateName);
		order.setPayType(payType);
		order.setDeliveryType(10);
		// 1250 cents, which the row is expected to show as "合计12.50元".
		order.setRealPayAmount(1250L);
		return order;
	}

	@Test
	public void sellerOrderRowOffersTheActionsOfItsState() {
		OrderListAdapter adapter = new OrderListAdapter(activity, null);
		// The first order is expected to show actions, the second to show none.
		adapter.setOrders(Arrays.asList(order(123L, 10, 20, "待付款"), order(124L, 45, 10, "待收货")));

		// A null convertView makes the adapter inflate a new row, and the parent gives the row its
		// layout params.
		View unpaid = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("李老板", text(unpaid, R.id.tv_buyername));
		assertEquals("订单号：123", text(unpaid, R.id.tv_order_p_no));
		assertEquals("待付款", text(unpaid, R.id.tv_orderstatus));
		assertEquals("合计12.50元", text(unpaid, R.id.tv_totalprice));
		assertEquals("线下付款", text(unpaid, R.id.label_pay_type));
		assertEquals("上门自提", text(unpaid, R.id.label_pickup_type));
		assertEquals("确认收款", text(unpaid, R.id.btn_orderop_left));
		assertEquals("修改价格", text(unpaid, R.id.btn_orderop_right));
		assertEquals(View.VISIBLE, visibility(unpaid, R.id.rl_order_operate));

		// Paid online and waiting for the buyer: nothing for the seller to do.
		View shipped = adapter.getView(1, null, new FrameLayout(activity));
		// The operate bar is expected to be hidden, not just left with empty buttons.
		assertEquals(View.GONE, visibility(shipped, R.id.rl_order_operate));
	}

	@Test
	public void refundRowLetsTheSellerAnswerOnlyAnOpenRefund() {
		OrderProduct product = new OrderProduct();
		product.setTitle("云南小黄姜");
		SellerRefundOrder open = new SellerRefundOrder();
		open.setRefundId(88L);
		open.setState(10);
		open.setStateName("待平台处理");
		open.setOrderType(30);
		open.setPayType(10);
		open.setBuyerName("李老板");
		open.setApplyTime("2026-12-01 10:20:30");
		open.setRefundAmount(2500L);
		open.setOrderProducts(new ArrayList<OrderProduct>(Arrays.asList(product)));
		SellerRefundOrder closed = new SellerRefundOrder();
		closed.setRefundId(89L);
		closed.setState(60);
		closed.setStateName("退款成功");
		closed.setOrderType(30);
		closed.setPayType(10);
		closed.setBuyerName("李老板");
		closed.setRefundAmount(100L);
		RefundOrderAdapter adapter = new RefundOrderAdapter(activity, null);
		List<SellerRefundOrder> orders = Arrays.asList(open, closed);
		// The list is put straight into the adapter's orders field.
		adapter.orders = orders;

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("退款单号:88", text(row, R.id.tv_order_p_no));
		// The row shows "待处理", not the state name set above, so the label comes from the state
		// code rather than from stateName.
		assertEquals("待处理", text(row, R.id.tv_orderstatus));
		assertEquals("李老板", text(row, R.id.tv_buyername));
		// The apply time is cut to minutes: "10:20:30" is shown as "10:20".
		assertEquals("2026-12-01 10:20", text(row, R.id.tv_buytime));
		// 2500 cents is shown as "25.00".
		assertEquals("25.00", text(row, R.id.refund_money_text));
		assertEquals(View.GONE, visibility(row, R.id.layout_price_layout));
		assertEquals("拒绝退款", text(row, R.id.btn_orderop_left));
		assertEquals("同意退款", text(row, R.id.btn_orderop_right));
		assertEquals(View.VISIBLE, visibility(row, R.id.rl_order_operate));

		View done = adapter.getView(1, null, new FrameLayout(activity));
		// The second refund has no apply time and no products, yet its row still draws; only the
		// operate bar is expected to be hidden.
		assertEquals(View.GONE, visibility(done, R.id.rl_order_operate));
	}

	@Test
	public void logisticsOrderRowSendsAWaitingOrderToVehicleChoice() {
		LogisticsOrder order = new LogisticsOrder();
		order.setId(31L);
		order.setOrderNumber("W2026120131");
		order.setStatus((byte) 20);
		order.setShipperName("王货主");
		order.setShipperPhone("13800000001");
		order.setConsigneeName("赵收货");
		order.setConsigneePhone("13800000002");
		order.setShipperProvinceName("山东");
		order.setShipperCityName("寿光");
		order.setConsigneeProvinceName("北京");
		order.setConsigneeCityName("北京");
		// The carriage fee is a string of cents: "12000" is expected to show as "运费: 120.00元".
		order.setCarriageFee("12000");
		order.setTakeDate("2026-12-02 08:00");
		order.setCollectService(1);
		final List<Request> requests = new ArrayList<Request>();
		LogisticsOrderAdapter adapter = new LogisticsOrderAdapter(activity);
		// Requests the row would send to its fragment host are collected here so the click below
		// can be checked.
		adapter.fragmentHost = new RequestHandler() {
			@Override
			public void handle(Request request) {
				requests.add(request);
			}
		};
		adapter.setItems(Arrays.asList(order));

		View row = adapter.getView(0, null, new FrameLayout(activity));
		assertEquals("运单号:W2026120131", text(row, R.id.tv_id));
		assertEquals("待派车", text(row, R.id.tv_status));
		assertEquals("王货主 13800000001", text(row, R.id.tv_shipper));
		assertEquals("山东寿光-北京北京", text(row, R.id.tv_route));
		assertEquals("2026-12-02 08:00", text(row, R.id.tv_ship_time));
		assertEquals("运费: 120.00元", text(row, R.id.tv_ship_price));
		// The expected service text ends with a space.
		assertEquals("代集货 ", text(row, R.id.tv_service));
		assertEquals("拒绝接单", text(row, R.id.btn_action1));
		assertEquals("立即派车", text(row, R.id.btn_action2));

		row.findViewById(R.id.btn_action2).performClick();
		// The click on the second action is expected to send exactly one request, an
		// IntentRequest.
		IntentRequest request = (IntentRequest) requests.get(0);
		assertEquals(10003, request.getRequestCode());
		assertEquals(ChooseVehicleActivity.class.getName(), request.getIntent().getComponent().getClassName());
		// The order's id, 31, travels in the intent under ChooseVehicleActivity's extra key.
		assertEquals(31L, request.getIntent().getLongExtra(ChooseVehicleActivity.EXTRA_KEY_PREFIX, -1L));
	}
}
