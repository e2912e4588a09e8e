/*
 * Shows the orders passed in or, when there are none, a goods-type picker. Each Order and
 * AgentOrder from the intent is wrapped in a GoodPurchase, and the combined list decides which
 * fragment is added.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.domain.GoodPurchase;
import com.lanbedor.mobsite.fragments.FreightGoodsTypeFragment;
import com.lanbedor.mobsite.fragments.PurchaseOrderListFragment;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.GoodsType;

import java.util.ArrayList;

public class FreightOrderGoodsTypeActivity extends BaseActivity {
	private GoodsType chosenType;

	private ArrayList<GoodPurchase> purchases = new ArrayList<GoodPurchase>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freight_order);
		initHeaderBar(R.layout.activity_freight_order);

		Intent intent = getIntent();
		ArrayList<Order> goodOrders = null;
		ArrayList<AgentOrder> purchaseOrders = null;
		if (intent != null) {
			if (intent.hasExtra("good_orders")) {
				goodOrders = (ArrayList<Order>) intent.getSerializableExtra("good_orders");
			}
			if (intent.hasExtra("purchase_orders")) {
				purchaseOrders = (ArrayList<AgentOrder>) intent.getSerializableExtra("purchase_orders");
			}
			if (intent.hasExtra("chose")) {
				chosenType = (GoodsType) intent.getSerializableExtra("chose");
			}
		}

		// Good orders are wrapped before purchase orders, so two Orders and one AgentOrder give
		// three entries with the AgentOrder last.
		if (goodOrders != null) {
			for (Order order : goodOrders) {
				GoodPurchase purchase = new GoodPurchase();
				purchase.setGoodOrder(order);
				purchases.add(purchase);
			}
		}
		if (purchaseOrders != null) {
			for (AgentOrder order : purchaseOrders) {
				GoodPurchase purchase = new GoodPurchase();
				purchase.setAgentOrder(order);
				purchases.add(purchase);
			}
		}

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// purchases is always initialized, so only its size matters. With no orders, the picker
		// opens with the type from the chose extra, which may be null.
		if (purchases != null && purchases.size() > 0) {
			setHeaderBarTitle("已选订单");
			transaction.add(R.id.freight_order_content, PurchaseOrderListFragment.newInstance(purchases));
		} else {
			setHeaderBarTitle("选择类型");
			transaction.add(R.id.freight_order_content, FreightGoodsTypeFragment.newInstance(chosenType));
		}
		// On recreation the transaction is left uncommitted, because the fragment manager restores
		// the fragment added earlier. Committing would add a second one.
		if (savedInstanceState == null) {
			transaction.commitAllowingStateLoss();
		}
	}
}
