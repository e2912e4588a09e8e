// Part of the market API stand-in (see MarketServer): /mobsiteApp/agentOrder/*: purchase-agent
// orders (AgentOrderStateEnum): the buyer asks an agent shop, the agent quotes (5 -> 10, changed
// while unpaid), the money arrives (30), the agent ships (45), the buyer receives (50); cancel (70),
// refused (110); refunds go through order/applyRefund (80 -> 90).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AgentApi {

	static final int QUOTE_WAIT = 5, PAY_WAIT = 10, SEND_WAIT = 30, RECEIVE_WAIT = 45, DELIVERED = 50,
			CANCELED = 70, REFUSED = 110;
	static final int BUYER = 1, SELLER = 2;
	private static final String[] SERVICES = { "代买货", "代验货", "代集货", "代发货" };

	static void register(MarketServer s) {
		s.on("agentOrder/submitAgentOrder", c -> {
			long uid = c.userId();
			JSONObject shop = c.lng("shopId") == null ? null : c.store.byId("shops", c.lng("shopId"));
			if (shop == null) {
				throw Call.fail("请选择代购商家");
			}
			if (c.arr("agentOrderItems").isEmpty()) {
				throw Call.fail("请填写代购商品");
			}
			if (c.str("contactPhone") == null || !c.str("contactPhone").matches("1\\d{10}")) {
				throw Call.fail("请输入正确的联系电话");
			}
			JSONObject o = c.req.clone();
			o.remove("token");
			o.put("buyerId", uid);
			o.put("buyerInfo", buyer(c));
			// the detail screens read the receiver as ConsigneeInfo, empty when nothing is delivered
			JSONObject consignee = new JSONObject();
			consignee.put("name", c.str("receiver"));
			consignee.put("mobile", c.str("receiverPhone"));
			consignee.put("streetAddress", c.str("receiverAddress"));
			o.put("consigneeInfo", consignee);
			// not quoted yet: the quote screen and the order list read the amounts as numbers
			o.put("agentAmount", 0L);
			o.put("postage", 0L);
			o.put("totalAmount", 0L);
			for (Object item : o.getJSONArray("agentOrderItems")) {
				((JSONObject) item).putIfAbsent("unitPrice", 0L);
			}
			o.put("shopName", shop.getString("name"));
			// the buyer's list and detail call the shop on contactMobile
			o.put("contactMobile", shop.getString("mobile"));
			// the apply form sends the services as serviceItem ("1,2,3", 4 with third-party delivery); the lists
			// and details read them as agentServices by name and the delivery as logisticsFlag (1 with, 2 without)
			if (c.str("serviceItem") != null) {
				JSONArray services = new JSONArray();
				for (String item : c.str("serviceItem").split(",")) {
					JSONObject service = new JSONObject();
					service.put("name", SERVICES[Integer.parseInt(item.trim()) - 1]);
					services.add(service);
				}
				o.put("agentServices", services);
				o.putIfAbsent("logisticsFlag", c.str("serviceItem").contains("4") ? 1 : 2);
			}
			// an application made on the apply form, not for a goods order: the agent's detail lists its goods
			// and offers to change the quote only for this source (SOURCE_TYPE_NO_ORDER)
			o.putIfAbsent("orderSource", 20);
			o.put("orderState", QUOTE_WAIT);
			c.store.insert("agentOrders", o);
			o.put("tradeNo", "A" + o.getLong("id"));
			return Call.ok("orderId", o.getLong("id"));
		});
		s.on("agentOrder/getOrders", c -> {
			int role = c.integer("opUserRole") == null ? BUYER : c.integer("opUserRole");
			// the order lists send their tab's states as a list (GetOrdersRequest.orderStatus)
			List<Integer> states = c.arr("orderStatus").toJavaList(Integer.class);
			Integer logistics = c.integer("isLogisticsRealtive");
			List<JSONObject> rows = role == SELLER ? c.store.where("agentOrders", "shopId", SellerApi.myShop(c).getLong("id"))
					: c.store.where("agentOrders", "buyerId", c.userId());
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : rows) {
				if (o.getBooleanValue(role == SELLER ? "sellerDeleted" : "buyerDeleted")) {
					continue;
				}
				if (!states.isEmpty() && !states.contains(o.getIntValue("orderState"))) {
					continue;
				}
				if (logistics != null && logistics == 1 && o.getLong("logisticsOrderId") != null) {
					continue;
				}
				out.add(placed(c.store, view(o)));
			}
			return c.page("orders", OrderApi.newestFirst(out));
		});
		s.on("agentOrder/getOrderById", c -> Call.ok("orderDetail", view(order(c))));
		s.on("agentOrder/getOrderOfQuoteById", c -> Call.ok("orderDetail", view(order(c))));
		s.on("agentOrder/auditQuote", c -> {
			JSONObject o = sellerOrder(c);
			// 修改报价 (offered while unpaid) sends the quote again
			move(o, PAY_WAIT, QUOTE_WAIT, PAY_WAIT);
			long agent = c.lng("agentAmount") == null ? 0 : c.lng("agentAmount");
			long postage = c.lng("postage") == null ? 0 : c.lng("postage");
			long goods = 0;
			if (!c.arr("agentOrderItems").isEmpty()) {
				o.put("agentOrderItems", c.arr("agentOrderItems"));
				for (Object io : c.arr("agentOrderItems")) {
					JSONObject item = (JSONObject) io;
					// the agent's quote screen sends AgentOrderProduct rows: unitPrice and buyNum
					long price = item.containsKey("unitPrice") ? item.getLongValue("unitPrice") : item.getLongValue("price");
					goods += price * Math.max(1, item.containsKey("buyNum") ? item.getLongValue("buyNum") : item.getLongValue("num"));
				}
			}
			o.put("agentAmount", agent);
			o.put("postage", postage);
			o.put("productsTotalPrice", goods);
			o.put("totalAmount", goods + agent + postage);
			o.put("realPayAmount", goods + agent + postage);
			return Call.ok();
		});
		s.on("agentOrder/refuseQuote", c -> {
			JSONObject o = order(c);
			move(o, REFUSED, QUOTE_WAIT, PAY_WAIT);
			return Call.ok();
		});
		s.on("agentOrder/cancelAgentOrder", c -> {
			JSONObject o = order(c);
			move(o, CANCELED, QUOTE_WAIT, PAY_WAIT);
			o.put("refuseReason", c.str("refuseReason"));
			return Call.ok();
		});
		s.on("agentOrder/confirmReceiptMoney", c -> {
			move(sellerOrder(c), SEND_WAIT, PAY_WAIT);
			return Call.ok();
		});
		s.on("agentOrder/agreeShipment", c -> {
			JSONObject o = sellerOrder(c);
			move(o, RECEIVE_WAIT, SEND_WAIT);
			o.put("weight", c.str("weight"));
			o.put("shipTime", System.currentTimeMillis());
			return Call.ok();
		});
		s.on("agentOrder/confirmReceiveGoods", c -> {
			JSONObject o = order(c);
			if (o.getLongValue("buyerId") != c.userId()) {
				throw Call.fail("只有买家可以确认收货");
			}
			move(o, DELIVERED, RECEIVE_WAIT);
			return Call.ok();
		});
		s.on("agentOrder/deleteAgentOrder", c -> {
			int role = c.integer("opUserRole") == null ? BUYER : c.integer("opUserRole");
			for (Long id : c.ids("orderIdList")) {
				c.req.put("orderId", id);
				JSONObject o = role == SELLER ? sellerOrder(c) : order(c);
				int st = o.getIntValue("orderState");
				if (st != DELIVERED && st != CANCELED && st != REFUSED) {
					throw Call.fail("进行中的订单不能删除");
				}
				o.put(role == SELLER ? "sellerDeleted" : "buyerDeleted", true);
			}
			return Call.ok();
		});
	}

	/** The agent's order list and quote screen name the buyer from BuyerInfo. */
	private static JSONObject buyer(Call c) {
		JSONObject buyer = new JSONObject();
		buyer.put("buyerName", c.user().getString("accountName"));
		buyer.put("buyerRealName", c.user().getString("realName"));
		buyer.put("buyerPhone", c.user().getString("mobile"));
		return buyer;
	}

	/**
	 * The agent order of the services chosen with goods orders on the confirm screen (SaveAgentOrder:
	 * checkService, collectService and shipService 1 when chosen, the fee and postage the buyer agreed):
	 * the agent's detail lists the goods orders as its products; each goods order keeps its agentOrderId.
	 */
	static JSONObject forOrders(Call c, JSONObject req, List<JSONObject> orders) {
		JSONObject shop = c.store.byId("shops", req.getLongValue("agentShopId"));
		if (shop == null) {
			throw Call.fail("请选择代购商家");
		}
		JSONObject o = req.clone();
		o.put("buyerId", c.userId());
		o.put("buyerInfo", buyer(c));
		o.put("shopId", shop.getLong("id"));
		o.put("shopName", shop.getString("name"));
		o.put("contactMobile", shop.getString("mobile"));
		o.put("consigneeInfo", orders.get(0).getJSONObject("consigneeInfo").clone());
		// paid as the goods orders are: online (10) or offline
		o.put("payType", orders.get(0).getIntValue("payType"));
		o.put("payTypeName", orders.get(0).getIntValue("payType") == 10 ? "在线支付" : "线下付款");
		JSONArray services = new JSONArray();
		String[] chosen = { "checkService", "collectService", "shipService" };
		for (int i = 0; i < chosen.length; i++) {
			if (req.getIntValue(chosen[i]) == 1) {
				JSONObject service = new JSONObject();
				service.put("name", SERVICES[i + 1]);
				services.add(service);
			}
		}
		o.put("agentServices", services);
		o.put("logisticsFlag", req.getIntValue("shipService") == 1 ? 1 : 2);
		o.put("agentAmount", req.getLongValue("agentFee"));
		o.put("postage", req.getLongValue("postage"));
		o.put("totalAmount", req.getLongValue("agentFee") + req.getLongValue("postage"));
		JSONArray products = new JSONArray();
		for (JSONObject order : orders) {
			products.add(OrderApi.view(c.store, order));
		}
		o.put("products", products);
		o.put("orderSource", 10);
		o.put("orderState", QUOTE_WAIT);
		c.store.insert("agentOrders", o);
		o.put("tradeNo", "A" + o.getLong("id"));
		for (JSONObject order : orders) {
			order.put("agentOrderId", o.getLong("id"));
		}
		return o;
	}

	/** The freight picker's rows name the place the agent ships from: its shop's market, else the area its open form sent. */
	private static JSONObject placed(Store store, JSONObject v) {
		JSONObject shop = store.byId("shops", v.getLongValue("shopId"));
		Long region = shop == null ? null : store.area(shop);
		v.put("provinceName", LogisticsApi.regionName(store, region, 1));
		v.put("cityName", LogisticsApi.regionName(store, region, 2));
		return v;
	}

	private static void move(JSONObject o, int state, int... from) {
		for (int f : from) {
			if (o.getIntValue("orderState") == f) {
				o.put("orderState", state);
				return;
			}
		}
		throw Call.fail("订单状态已改变，不能执行此操作");
	}

	/** The order when the caller is its buyer or its agent shop's seller. */
	private static JSONObject order(Call c) {
		JSONObject o = c.store.byId("agentOrders", c.need("orderId"));
		long uid = c.userId();
		JSONObject shop = c.store.shopOf(uid);
		if (o == null || (o.getLongValue("buyerId") != uid && (shop == null || shop.getLongValue("id") != o.getLongValue("shopId")))) {
			throw Call.fail("订单不存在");
		}
		return o;
	}

	private static JSONObject sellerOrder(Call c) {
		JSONObject o = c.store.byId("agentOrders", c.need("orderId"));
		if (o == null || o.getLongValue("shopId") != SellerApi.myShop(c).getLongValue("id")) {
			throw Call.fail("订单不存在");
		}
		return o;
	}

	static JSONObject view(JSONObject o) {
		JSONObject v = o.clone();
		v.put("orderId", o.getLong("id"));
		// the buyer's list and detail offer 申请退款 (order/applyRefund, type 40) on orders waiting for
		// shipment or receipt only with this flag; as with goods orders, while fewer than two were applied for
		int st = o.getIntValue("orderState");
		v.put("refundFlag", (st == SEND_WAIT || st == RECEIVE_WAIT) && o.getIntValue("refundNum") < 2);
		v.put("submitDate", OrderApi.date(o.getLong("createTime")));
		v.put("stateName", stateName(o.getIntValue("orderState")));
		return v;
	}

	private static String stateName(int st) {
		switch (st) {
		case QUOTE_WAIT: return "待报价";
		case PAY_WAIT: return "待付款";
		case SEND_WAIT: return "待发货";
		case RECEIVE_WAIT: return "待收货";
		case DELIVERED: return "已完成";
		case CANCELED: return "已取消";
		case REFUSED: return "已拒绝";
		default: return OrderApi.stateName(st); // refund states (80, 85, 90) as goods orders name them
		}
	}
}
