// Part of the market API stand-in (see MarketServer): /mobsiteApp/order/* (buyer) and
// /mobsiteApp/seller/order/* (seller): orders made from the cart, one per shop, moving through the
// states of OrderStateEnum as the buyer and the seller act on them; refunds and appraisals.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OrderApi {

	// order states (OrderStateEnum)
	static final int NOT_PAY = 10, WAIT_AUDIT = 15, PAYMENT = 20, STOCKUP = 30, PICKUP = 40, WAIT_RECEIVE = 45,
			FINISH = 50, CANCELED = 70, APPLY_REFUND = 80, REFUND_APPEALING = 85, REFUND = 90;
	// refund states (OrderRefundStateEnum)
	static final int R_WAIT = 10, R_APPROVED = 20, R_REFUSED = 30, R_APPEALING = 50;

	static void register(MarketServer s) {
		s.on("order/submitOrderNew", c -> submit(c, c.integer("deliveryType")));
		s.on("order/submitSpotOrder", c -> submit(c, 30));
		s.on("order/getOrders", c -> {
			long uid = c.userId();
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("orders", "buyerId", uid)) {
				if (matches(c, o)) {
					out.add(view(c.store, o));
				}
			}
			return c.page("orders", newestFirst(out));
		});
		s.on("order/getOrdersByLogId", c -> {
			long uid = c.userId();
			JSONObject freight = c.store.byId("logisticsOrders", c.need("logisticOrderId"));
			JSONObject shop = c.store.shopOf(uid);
			// the freight order's buyer and its carrier both see the goods and agent orders it carries
			if (freight == null || freight.getLongValue("buyerId") != uid
					&& (shop == null || shop.getLongValue("id") != freight.getLongValue("logisticsShopId"))) {
				throw Call.fail("货运单不存在");
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("orders", "logisticsOrderId", freight.getLong("id"))) {
				out.add(view(c.store, o));
			}
			List<JSONObject> agent = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("agentOrders", "logisticsOrderId", freight.getLong("id"))) {
				agent.add(AgentApi.view(o));
			}
			JSONObject r = c.page("orders", out);
			r.put("agentOrders", agent);
			return r;
		});
		s.on("order/getOrderById", c -> {
			JSONObject o = buyerOrder(c);
			JSONObject v = view(c.store, o);
			// the buyer's details show orderDescription above the order as the tip of its state
			v.put("orderDescription", tip(c.store, o));
			return Call.ok("order", v);
		});
		s.on("order/cancelOrder", c -> {
			JSONObject o = buyerOrder(c);
			to(o, CANCELED, NOT_PAY, WAIT_AUDIT);
			o.put("cancelReason", c.str("reason"));
			release(c.store, o);
			return Call.ok("order", view(c.store, o));
		});
		s.on("order/confirmPickUp", c -> {
			JSONObject o = buyerOrder(c);
			to(o, FINISH, PICKUP, WAIT_RECEIVE);
			o.put("finishTime", System.currentTimeMillis());
			CommonApi.orderMsg(c.store, o.getLongValue("sellerId"), "1105", "确认收货", "买家已确认收货，订单号" + o.getLong("id"), o.getLongValue("id"));
			// the detail binds the order answered here, its tip as getOrderById answers it
			JSONObject v = view(c.store, o);
			v.put("orderDescription", tip(c.store, o));
			return Call.ok("order", v);
		});
		s.on("order/delayPickUp", c -> {
			JSONObject o = buyerOrder(c);
			// the buyer's detail offers 延期提货 / 延期收货 on orders waiting for pick-up or receipt while fewer than three delays were used
			if (o.getIntValue("orderState") != PICKUP && o.getIntValue("orderState") != WAIT_RECEIVE) {
				throw Call.fail("当前订单状态不能延期提货");
			}
			if (o.getIntValue("delayedPickupNum") >= 3) {
				throw Call.fail("每个订单最多延期提货三次");
			}
			o.put("delayedPickupNum", o.getIntValue("delayedPickupNum") + 1);
			o.put("pickupEndTime", o.getLongValue("pickupEndTime") + 3 * 86400000L);
			JSONObject r = Call.ok("order", view(c.store, o));
			r.put("newPickupTime", o.getLong("pickupEndTime"));
			return r;
		});
		s.on("order/applyRefund", c -> {
			JSONObject o = buyerOrder(c);
			long amount = c.lng("refundAmount") == null ? o.getLongValue("realPayAmount") : c.lng("refundAmount");
			if (amount <= 0 || amount > o.getLongValue("realPayAmount")) {
				throw Call.fail("退款金额不能超过实付金额");
			}
			int before = o.getIntValue("orderState");
			to(o, APPLY_REFUND, PAYMENT, STOCKUP, PICKUP, WAIT_RECEIVE);
			JSONObject r = new JSONObject();
			r.put("orderId", o.getLong("id"));
			r.put("buyerId", o.getLong("buyerId"));
			r.put("shopId", o.getLong("shopId"));
			r.put("refundAmount", amount);
			r.put("refundReason", c.str("refundReason"));
			r.put("remark", c.str("refundDesc"));
			r.put("orderType", c.integer("orderType"));
			r.put("state", R_WAIT);
			r.put("orderStateBefore", before);
			c.store.insert("refunds", r);
			o.put("refundId", r.getLong("id"));
			o.put("refundNum", o.getIntValue("refundNum") + 1);
			// the seller's refund view the message opens reads goods orders' refunds
			if ("orders".equals(orders(c.integer("orderType")))) {
				CommonApi.orderMsg(c.store, o.getLongValue("sellerId"), "1201", "退款申请", "买家申请退款，订单号" + o.getLong("id"), r.getLongValue("id"));
			}
			return Call.ok("refundId", r.getLong("id"));
		});
		s.on("order/getRefundOrders", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : c.store.where("refunds", "buyerId", c.userId())) {
				out.add(refundView(c.store, r));
			}
			return c.page("refundOrder", newestFirst(out));
		});
		s.on("order/getRefundDetail", c -> Call.ok("refundOrderDetail", refundView(c.store, buyerRefund(c))));
		s.on("order/submitRefundAppeal", c -> {
			JSONObject appeal = c.obj("refundAppeal");
			JSONObject r = c.store.byId("refunds", appeal.getLongValue("refundId"));
			if (r == null || r.getLongValue("buyerId") != c.userId()) {
				throw Call.fail("退款单不存在");
			}
			if (r.getIntValue("state") != R_REFUSED) {
				throw Call.fail("卖家拒绝退款后才能申诉");
			}
			JSONObject o = c.store.byId(orders(r.getInteger("orderType")), r.getLongValue("orderId"));
			if (!latest(o, r)) {
				throw Call.fail("该订单已重新申请退款，此退款不能申诉");
			}
			r.put("state", R_APPEALING);
			r.put("refundAppeal", appeal);
			o.put("orderState", REFUND_APPEALING);
			return Call.ok();
		});
		s.on("order/getOrderSumInfo", c -> {
			long uid = c.userId();
			int pay = 0, pick = 0, receive = 0, comment = 0, credit = 0;
			for (JSONObject o : c.store.where("orders", "buyerId", uid)) {
				int st = o.getIntValue("orderState");
				pay += st == NOT_PAY ? 1 : 0;
				pick += st == PICKUP ? 1 : 0;
				receive += st == WAIT_RECEIVE ? 1 : 0;
				comment += st == FINISH && o.getIntValue("isCommented") == 0 ? 1 : 0;
				credit += st == WAIT_AUDIT ? 1 : 0;
			}
			JSONObject r = new JSONObject();
			r.put("waitPayNum", pay);
			r.put("waitPickUpNum", pick);
			r.put("waitReceiveNum", receive);
			r.put("waitCommentNum", comment);
			r.put("creditNum", credit);
			return r;
		});
		s.on("order/getCancelReason", c -> Call.ok("reasons", c.store.constant("cancelReasons")));
		s.on("order/getRefundReason", c -> Call.ok("reasons", c.store.constant("refundReasons")));
		s.on("order/getAgreement", c -> {
			JSONObject p = c.store.byId("products", c.need("productId"));
			if (p == null) {
				throw Call.fail("商品不存在");
			}
			int num = c.integer("buyNum") == null ? 1 : c.integer("buyNum");
			long price = c.lng("price") == null ? p.getLongValue("price") : c.lng("price");
			String text = "赊购协议：买方购买" + p.getString("title") + " " + num + p.getString("unit") + "，单价" + money(price)
					+ "元，运费" + money(c.lng("postage") == null ? 0 : c.lng("postage")) + "元，合计"
					+ money(price * num + (c.lng("postage") == null ? 0 : c.lng("postage"))) + "元。";
			return Call.ok("content", text);
		});
		s.on("order/sendTradeCode", c -> {
			JSONObject o = buyerOrder(c);
			String mobile = c.str("mobile") != null ? c.str("mobile") : c.user().getString("mobile");
			if (c.str("tradeCode") != null) {
				o.put("tradeCode", c.str("tradeCode"));
				return Call.ok();
			}
			String code = c.store.sendSms(mobile, 100);
			o.put("tradeCode", code);
			return Call.ok();
		});
		s.on("order/modifyOrderLogisticsRemarks", c -> {
			JSONObject o = buyerOrder(c);
			o.put("logisticsRemarks", c.str("logisticsRemarks"));
			return Call.ok("order", view(c.store, o));
		});
		s.on("order/publishProductAppraise", c -> {
			JSONObject o = buyerOrder(c);
			if (o.getIntValue("orderState") != FINISH) {
				throw Call.fail("交易完成后才能评价");
			}
			if (o.getIntValue("isCommented") == 1) {
				throw Call.fail("该订单已评价");
			}
			for (Object a : c.arr("productAppraises")) {
				JSONObject ap = (JSONObject) ((JSONObject) a).clone();
				ap.put("orderId", o.getLong("id"));
				ap.put("userId", c.userId());
				ap.put("userName", c.user().getString("accountName"));
				ap.put("appraiseRate", c.req.get("appraiseRate"));
				c.store.insert("appraises", ap);
			}
			o.put("isCommented", 1);
			return Call.ok();
		});

		// seller side
		s.on("seller/order/getOrders", c -> {
			JSONObject shop = SellerApi.myShop(c);
			// the seller's order list sends its states as a list (GetOrdersRequest.orderStatus)
			Object st = c.req.get("orderStatus");
			JSONArray states = st instanceof JSONArray ? (JSONArray) st : new JSONArray();
			Integer status = st instanceof JSONArray ? null : c.integer("orderStatus");
			JSONArray payTypes = c.arr("payTypeList");
			String key = c.str("searchKey");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("orders", "shopId", shop.getLong("id"))) {
				if (status != null && status > 0 && o.getIntValue("orderState") != status) {
					continue;
				}
				if (!states.isEmpty() && !states.toJavaList(Integer.class).contains(o.getIntValue("orderState"))) {
					continue;
				}
				if (!payTypes.isEmpty() && !payTypes.toJavaList(Integer.class).contains(o.getInteger("payType"))) {
					continue;
				}
				// the search box asks for an order number, the goods' name, the buyer's mobile or user name
				if (key != null && !key.isEmpty() && !String.valueOf(o.get("id")).contains(key)
						&& !names(o, key) && !boughtBy(c.store, o, key)) {
					continue;
				}
				out.add(view(c.store, o));
			}
			return c.page("orders", newestFirst(out));
		});
		s.on("seller/order/getOrderById", c -> {
			JSONObject o = sellerOrder(c);
			JSONObject r = Call.ok("orderDetail", view(c.store, o));
			if (o.getLong("refundId") != null) {
				r.put("sellerRefundOrder", refundView(c.store, c.store.byId("refunds", o.getLongValue("refundId"))));
			}
			return r;
		});
		s.on("seller/order/cancelOrder", c -> {
			JSONObject o = sellerOrder(c);
			if (o.getIntValue("payType") == 40) {
				// the seller's list and detail offer to cancel a credit order up to its receipt: no money moved
				to(o, CANCELED, WAIT_AUDIT, STOCKUP, PICKUP, WAIT_RECEIVE);
			} else {
				to(o, CANCELED, NOT_PAY, WAIT_AUDIT);
			}
			o.put("cancelReason", c.str("reason"));
			release(c.store, o);
			return Call.ok();
		});
		s.on("seller/order/comfirmReceiveMoney", c -> {
			// the seller's list and detail take a paid order up at stocking (30): none offers a step for 20
			JSONObject o = sellerOrder(c);
			to(o, STOCKUP, NOT_PAY);
			o.put("payTime", System.currentTimeMillis());
			CommonApi.orderMsg(c.store, o.getLongValue("buyerId"), "1102", "确认收款", "卖家已确认收到货款，订单号" + o.getLong("id"), o.getLongValue("id"));
			return Call.ok();
		});
		s.on("seller/order/confirmSpotMoney", c -> {
			JSONObject o = sellerOrder(c);
			if (o.getIntValue("deliveryType") != 30) {
				throw Call.fail("只有现场交易订单可以确认现场收款");
			}
			to(o, FINISH, NOT_PAY, PAYMENT);
			o.put("payTime", System.currentTimeMillis());
			return Call.ok();
		});
		s.on("seller/order/makeGoodsReady", c -> {
			// the seller's list offers "stock ready" on orders being stocked (30): they wait for pickup then
			JSONObject o = sellerOrder(c);
			to(o, o.getIntValue("orderState") == STOCKUP ? PICKUP : STOCKUP, PAYMENT, STOCKUP);
			if (o.getIntValue("orderState") == PICKUP) {
				CommonApi.orderMsg(c.store, o.getLongValue("buyerId"), "1102", "备货完成", "您的货已备好，请及时提货，订单号" + o.getLong("id"), o.getLongValue("id"));
			}
			return Call.ok();
		});
		s.on("seller/order/confirmDelivery", c -> {
			JSONObject o = sellerOrder(c);
			to(o, o.getIntValue("deliveryType") == 10 ? PICKUP : WAIT_RECEIVE, STOCKUP, PAYMENT);
			o.put("sellerShipInfoList", c.req.get("sellerShipInfoList"));
			o.put("shipTime", System.currentTimeMillis());
			CommonApi.orderMsg(c.store, o.getLongValue("buyerId"), "1102", "发货提醒", "卖家已发货，订单号" + o.getLong("id"), o.getLongValue("id"));
			return Call.ok();
		});
		s.on("seller/order/auditCreditOrder", c -> {
			JSONObject o = sellerOrder(c);
			boolean pass = c.integer("isPass") != null && c.integer("isPass") == 1;
			to(o, pass ? STOCKUP : CANCELED, WAIT_AUDIT);
			if (!pass) {
				release(c.store, o);
			} else {
				o.put("payTime", System.currentTimeMillis()); // settled on credit
			}
			return Call.ok();
		});
		s.on("seller/order/modifyOrderPrice", c -> {
			JSONObject o = sellerOrder(c);
			if (o.getIntValue("orderState") != NOT_PAY) {
				throw Call.fail("只有待付款订单可以改价");
			}
			// ModifyOrderMoneyActivity sends the new goods amount in pricePrivilege
			long goods = c.lng("pricePrivilege") == null ? o.getLongValue("totalAmount") : c.lng("pricePrivilege");
			long postage = c.lng("newPricePostage") == null ? o.getLongValue("postage") : c.lng("newPricePostage");
			long pay = goods + postage;
			o.put("discountAmount", o.getLongValue("totalAmount") - goods);
			// the seller's order detail shows the goods amount as productsTotalPrice
			o.put("productsTotalPrice", goods);
			o.put("postage", postage);
			o.put("realPayAmount", pay);
			return Call.ok();
		});
		s.on("seller/order/getOrderSumInfo", c -> {
			JSONObject shop = SellerApi.myShop(c);
			int pay = 0, audit = 0, stock = 0, picked = 0, receive = 0, refund = 0;
			for (JSONObject o : c.store.where("orders", "shopId", shop.getLong("id"))) {
				int st = o.getIntValue("orderState");
				pay += st == NOT_PAY ? 1 : 0;
				audit += st == WAIT_AUDIT ? 1 : 0;
				stock += st == STOCKUP ? 1 : 0;
				picked += st == PICKUP ? 1 : 0;
				receive += st == WAIT_RECEIVE ? 1 : 0;
				refund += st == APPLY_REFUND ? 1 : 0;
			}
			JSONObject r = new JSONObject();
			r.put("waitPayNum", pay);
			r.put("waitAuditNum", audit);
			r.put("stockIngNum", stock);
			r.put("waitPickedNum", picked);
			r.put("waitReceiveNum", receive);
			r.put("waitRefundNum", refund);
			return r;
		});
		s.on("seller/order/getRefundOrders", c -> {
			JSONObject shop = SellerApi.myShop(c);
			Integer status = c.integer("reStatus");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : c.store.where("refunds", "shopId", shop.getLong("id"))) {
				if ((status == null || status <= 0 || r.getIntValue("state") == status)
						&& (c.lng("orderId") == null || c.lng("orderId").equals(r.getLong("orderId")))) {
					out.add(refundView(c.store, r));
				}
			}
			return c.page("refundOrder", newestFirst(out));
		});
		s.on("seller/order/getRefundDetail", c -> {
			JSONObject r = c.store.byId("refunds", c.need("refundId"));
			if (r == null || r.getLongValue("shopId") != SellerApi.myShop(c).getLongValue("id")) {
				throw Call.fail("退款单不存在");
			}
			return Call.ok("sellerRefundOrder", refundView(c.store, r));
		});
		s.on("seller/order/auditApplyRefund", c -> {
			long rid = c.lng("reOrderId") != null ? c.lng("reOrderId") : c.need("refundId");
			JSONObject r = c.store.byId("refunds", rid);
			if (r == null || r.getLongValue("shopId") != SellerApi.myShop(c).getLongValue("id")) {
				throw Call.fail("退款单不存在");
			}
			if (r.getIntValue("state") != R_WAIT) {
				throw Call.fail("该退款申请已处理");
			}
			boolean pass = c.integer("pass") != null && c.integer("pass") == 1;
			JSONObject o = c.store.byId(orders(r.getInteger("orderType")), r.getLongValue("orderId"));
			r.put("auditMsg", c.str("auditMsg"));
			if (pass) {
				r.put("state", R_APPROVED);
				o.put("orderState", REFUND);
			} else {
				r.put("state", R_REFUSED);
				r.put("refuseReason", c.str("auditMsg"));
				o.put("orderState", r.getIntValue("orderStateBefore"));
			}
			CommonApi.orderMsg(c.store, r.getLongValue("buyerId"), "1202", pass ? "退款成功" : "退款被拒绝",
					(pass ? "卖家已同意退款，订单号" : "卖家拒绝了退款申请，订单号") + r.getLong("orderId"), rid);
			return Call.ok();
		});
	}

	/** Makes one order per shop from the posted items (cart rows), removes those rows, holds stock. */
	private static JSONObject submit(Call c, Integer deliveryType) {
		JSONObject user = c.user();
		long uid = user.getLongValue("id");
		int payType = c.integer("payType") == null ? 10 : c.integer("payType");
		JSONArray shops = c.arr("orderShopInfos");
		if (shops.isEmpty()) {
			throw Call.fail("请选择要购买的商品");
		}
		List<JSONObject> made = new ArrayList<JSONObject>();
		List<Long> usedCarts = new ArrayList<Long>();
		// the face-to-face scan list marks each goods refused from invalidSkus (by decodeSku): off sale unless its
		// status is 3, else with the count it may take (minWholesale to stockNum)
		JSONObject refused = null;
		// check everything first so a failure leaves no half-made orders
		for (Object so : shops) {
			if (payType == 40) {
				CartApi.creditGranted(c.store, uid, ((JSONObject) so).getLongValue("id"));
			}
			for (Object io : ((JSONObject) so).getJSONArray("orderItems")) {
				JSONObject item = (JSONObject) io;
				// a cart row is ordered once: one already ordered (the same confirm screen submitted again) is gone,
				// whatever its goods' stock now (the order made may have taken the last of it)
				JSONObject row = item.getLong("cartId") == null ? null : c.store.byId("carts", item.getLongValue("cartId"));
				if (item.getLong("cartId") != null && (row == null || row.getLongValue("userId") != uid)) {
					throw new Call.ApiError(1000, "购物车商品已失效");
				}
				JSONObject p = c.store.byId("products", item.getLongValue("productId"));
				JSONObject sku = p == null ? null : CartApi.findSku(p, skuIds(item));
				if (p == null || !Store.onSale(p) || sku == null || sku.getIntValue("stockNum") < item.getIntValue("amount")
						|| item.getIntValue("amount") < 1) {
					if (refused == null) {
						refused = Call.error(1000, p == null || !Store.onSale(p) ? "商品状态已改变" : p.getString("title") + "库存不足");
						refused.put("invalidSkus", new JSONArray());
					}
					if (sku != null) {
						refused.getJSONArray("invalidSkus").add(((JSONObject) sku.clone()).fluentPut("status", p.getIntValue("state")));
					}
					continue;
				}
			}
		}
		if (refused != null) {
			return refused;
		}
		long total = 0;
		for (Object so : shops) {
			JSONObject shopReq = (JSONObject) so;
			JSONObject shop = c.store.byId("shops", shopReq.getLongValue("id"));
			if (shop == null) {
				throw Call.fail("店铺不存在");
			}
			JSONObject o = new JSONObject();
			o.put("buyerId", uid);
			o.put("shopId", shop.getLong("id"));
			o.put("sellerId", shop.getLong("sellerId"));
			o.put("shopName", shop.getString("name"));
			o.put("payType", payType);
			o.put("deliveryType", deliveryType == null ? 10 : deliveryType);
			// a face-to-face order names no consignee: the buyer on the spot takes the goods
			o.put("consigneeInfo", c.req.get("consigneeInfo") != null ? c.req.get("consigneeInfo") : new JSONObject()
					.fluentPut("name", user.getString("realName") != null ? user.getString("realName") : user.getString("accountName"))
					.fluentPut("mobile", user.getString("mobile")));
			o.put("orderDescription", shopReq.getString("remark"));
			o.put("pickDate", shopReq.getString("pickupDate"));
			o.put("pickupTimeType", shopReq.getInteger("pickupTimeType"));
			o.put("pickAddress", shopReq.getString("shopAddress") != null ? shopReq.getString("shopAddress") : shop.getString("shopAddress"));
			o.put("contactMobile", shop.getString("mobile"));
			JSONArray products = new JSONArray();
			long amount = 0;
			for (Object io : shopReq.getJSONArray("orderItems")) {
				JSONObject item = (JSONObject) io;
				JSONObject p = c.store.byId("products", item.getLongValue("productId"));
				JSONArray ids = skuIds(item);
				int num = item.getIntValue("amount");
				// a face-to-face trade sends the price agreed with the seller
				long price = item.getLong("newPrice") != null ? item.getLongValue("newPrice") : CartApi.unitPrice(p, ids, num);
				JSONObject sku = CartApi.findSku(p, ids);
				sku.put("stockNum", sku.getIntValue("stockNum") - num);
				p.put("salesNum", p.getLongValue("salesNum") + num);
				JSONObject op = new JSONObject();
				op.put("id", p.getLong("id"));
				op.put("title", p.getString("title"));
				op.put("defaultPic", p.getString("defaultPic"));
				op.put("unit", p.getString("unit"));
				op.put("price", price);
				op.put("currentPrice", price);
				op.put("buyNum", num);
				op.put("sku", ids.toJSONString());
				op.put("attributeMap", CartApi.attributeMap(p, ids));
				products.add(op);
				amount += price * num;
				if (item.getLong("cartId") != null) {
					usedCarts.add(item.getLong("cartId"));
				}
			}
			long postage = shopReq.getLongValue("postage");
			o.put("orderProducts", products);
			o.put("totalAmount", amount);
			o.put("productsTotalPrice", amount);
			o.put("postage", postage);
			o.put("discountAmount", 0L);
			o.put("realPayAmount", amount + postage);
			// credit (40) waits for the seller's audit; paying at pick-up (30) goes straight to the seller's
			// stocking; online (10) and offline (20) wait for the money, on the spot (delivery 30) until the seller
			// confirms it there (seller/order/confirmSpotMoney)
			boolean payLater = payType == 30;
			o.put("orderState", payType == 40 ? WAIT_AUDIT : payLater ? STOCKUP : NOT_PAY);
			o.put("isCommented", 0);
			o.put("delayedPickupNum", 0);
			o.put("submitTime", System.currentTimeMillis());
			if (payLater) {
				o.put("payTime", o.get("submitTime")); // settled at pick-up, agreed now
			}
			o.put("pickupEndTime", System.currentTimeMillis() + 7 * 86400000L);
			// the seller's detail shows the code of an order waiting for pick-up, shipped or finished
			o.put("pickUpVerifyCode", String.format("%06d", c.store.random.nextInt(1000000)));
			c.store.insert("orders", o);
			o.put("payNo", "P" + o.getLong("id"));
			CommonApi.orderMsg(c.store, shop.getLongValue("sellerId"), "1101", "新订单", "您有新订单，请及时处理，订单号" + o.getLong("id"), o.getLongValue("id"));
			made.add(o);
			total += o.getLongValue("realPayAmount");
		}
		// each is the buyer's own row, as the check first found it
		for (Long cartId : usedCarts) {
			c.store.remove("carts", cartId);
		}
		JSONArray infos = new JSONArray();
		for (JSONObject o : made) {
			JSONObject info = new JSONObject();
			info.put("orderId", o.getLong("id"));
			info.put("payNo", o.getString("payNo"));
			info.put("realPayAmount", o.getLong("realPayAmount"));
			infos.add(info);
		}
		// an inspection service chosen on the confirm screen comes with the orders; the agent shop gets it
		if (c.obj("saveAgentOrderReq").getLong("agentShopId") != null) {
			AgentApi.forOrders(c, c.obj("saveAgentOrderReq"), made);
		}
		JSONObject r = new JSONObject();
		r.put("orderInfos", infos);
		r.put("totalPrice", total);
		// logistics delivery with a carrier chosen: the freight order is stored, bound to the goods orders
		JSONObject freight = c.obj("logisticsOrderReq").getJSONObject("order");
		if (deliveryType != null && deliveryType == 40 && freight != null && freight.getLong("carrierId") != null) {
			JSONArray items = new JSONArray();
			for (JSONObject o : made) {
				JSONObject item = new JSONObject();
				item.put("orderNumber", o.getLong("id"));
				item.put("orderType", 30);
				items.add(item);
			}
			r.put("logisticsOrderResp", LogisticsApi.save(c, (JSONObject) freight.clone(), items));
			r.put("logisticsOrderSuccess", true);
		}
		return r;
	}

	private static JSONArray skuIds(JSONObject item) {
		Object sku = item.get("sku");
		if (sku instanceof JSONArray) {
			return (JSONArray) sku;
		}
		if (sku instanceof String && ((String) sku).startsWith("[")) {
			return JSON.parseArray((String) sku);
		}
		JSONArray a = new JSONArray();
		// "0" is the SKU code of goods without attributes
		if (sku != null && !String.valueOf(sku).isEmpty() && !"0".equals(sku)) {
			for (String part : String.valueOf(sku).split(",")) {
				a.add(Long.valueOf(part.trim()));
			}
		}
		return a;
	}

	/** Gives the stock of a cancelled order back. */
	private static void release(Store store, JSONObject o) {
		for (Object po : o.getJSONArray("orderProducts")) {
			JSONObject op = (JSONObject) po;
			JSONObject p = store.byId("products", op.getLongValue("id"));
			JSONObject sku = p == null ? null : CartApi.findSku(p, JSON.parseArray(op.getString("sku")));
			if (sku != null) {
				sku.put("stockNum", sku.getIntValue("stockNum") + op.getIntValue("buyNum"));
			}
			if (p != null) {
				// and what it counted as sold when placed (submit), which the goods lists show as 已成交
				p.put("salesNum", p.getLongValue("salesNum") - op.getIntValue("buyNum"));
			}
		}
	}

	/** Moves the order to a new state when it is in one of the given states. */
	static void to(JSONObject o, int state, int... from) {
		int now = o.getIntValue("orderState");
		for (int f : from) {
			if (f == now) {
				o.put("orderState", state);
				o.put("stateTime", System.currentTimeMillis());
				// the order details list each change (OrderLog: content, date) under the goods
				JSONObject log = new JSONObject();
				log.put("content", stateName(state));
				log.put("date", o.getLong("stateTime"));
				if (o.getJSONArray("orderLogs") == null) {
					o.put("orderLogs", new JSONArray());
				}
				o.getJSONArray("orderLogs").add(log);
				return;
			}
		}
		throw Call.fail("订单状态已改变，不能执行此操作");
	}

	private static boolean matches(Call c, JSONObject o) {
		Integer st = c.integer("orderState");
		if (st != null && st > 0 && o.getIntValue("orderState") != st) {
			return false;
		}
		// the buyer's list sends the pay types it shows as a list, others one pay type
		Object pay = c.req.get("payType");
		if (pay instanceof List) {
			if (!((List<?>) pay).isEmpty() && !((List<?>) pay).contains(o.getIntValue("payType"))) {
				return false;
			}
		} else if (c.integer("payType") != null && c.integer("payType") > 0 && o.getIntValue("payType") != c.integer("payType")) {
			return false;
		}
		Integer commented = c.integer("isCommented");
		if (commented != null && o.getIntValue("isCommented") != commented) {
			return false;
		}
		Integer logistics = c.integer("isLogisticsRealtive");
		if (logistics != null && logistics == 1 && o.getLong("logisticsOrderId") != null) {
			return false;
		}
		return true;
	}

	private static JSONObject buyerOrder(Call c) {
		Long id = c.lng("orderId") != null ? c.lng("orderId") : c.lng("id");
		JSONObject o = id == null ? null : c.store.byId(orders(c.integer("orderType")), id);
		if (o == null || o.getLongValue("buyerId") != c.userId()) {
			throw Call.fail("订单不存在");
		}
		return o;
	}

	/** True when the name of one of the order's goods holds the key. */
	private static boolean names(JSONObject o, String key) {
		for (Object po : o.getJSONArray("orderProducts")) {
			String title = ((JSONObject) po).getString("title");
			if (title != null && title.contains(key)) {
				return true;
			}
		}
		return false;
	}

	/** True when the order's buyer has that mobile or user name. */
	private static boolean boughtBy(Store store, JSONObject o, String key) {
		JSONObject buyer = store.user(o.getLongValue("buyerId"));
		return buyer != null && (key.equals(buyer.getString("mobile")) || key.equals(buyer.getString("accountName")));
	}

	/** The table of an order of the given type: agent orders (type 40: refunds, freight order items) are kept apart from goods orders. */
	static String orders(Integer orderType) {
		return orderType != null && orderType == 40 ? "agentOrders" : "orders";
	}

	private static JSONObject sellerOrder(Call c) {
		Long id = c.lng("orderId") != null ? c.lng("orderId") : c.lng("id");
		JSONObject o = id == null ? null : c.store.byId("orders", id);
		if (o == null || o.getLongValue("shopId") != SellerApi.myShop(c).getLongValue("id")) {
			throw Call.fail("订单不存在");
		}
		return o;
	}

	private static JSONObject buyerRefund(Call c) {
		JSONObject r = null;
		if (c.lng("refundId") != null) {
			r = c.store.byId("refunds", c.lng("refundId"));
		} else if (c.lng("orderId") != null) {
			r = c.store.first("refunds", "orderId", c.lng("orderId"));
		}
		if (r == null || r.getLongValue("buyerId") != c.userId()) {
			throw Call.fail("退款单不存在");
		}
		return r;
	}

	static String stateName(int st) {
		switch (st) {
		case NOT_PAY: return "待付款";
		case WAIT_AUDIT: return "待审核";
		case PAYMENT: return "已付款";
		case STOCKUP: return "备货中";
		case PICKUP: return "待提货";
		case WAIT_RECEIVE: return "待收货";
		case FINISH: return "已完成";
		case CANCELED: return "已取消";
		case APPLY_REFUND: return "退款中";
		case REFUND_APPEALING: return "退款申诉中";
		case REFUND: return "已退款";
		default: return "";
		}
	}

	static String date(Long time) {
		return time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	/** The buyer's tip for the order's state, worded as OrderStateEnum's: #date# the deadline, or when the state was reached. */
	static String tip(Store store, JSONObject o) {
		long submit = o.getLongValue("submitTime");
		long since = o.getLong("stateTime") != null ? o.getLongValue("stateTime") : submit;
		long payDue = submit + store.constants.getJSONObject("systemConfig").getLongValue("Order_Offline_PaymentWait_ValidIdle") * 3600000L;
		String due = minute(o.getLongValue("pickupEndTime"));
		switch (o.getIntValue("orderState")) {
		case NOT_PAY: return "请在" + minute(payDue) + "前完成付款，否则订单会自动取消";
		case WAIT_AUDIT: return "您的赊账付款订单卖家正在审核中，订单将在" + minute(payDue) + "自动过期，请联系卖家及时确认";
		case PAYMENT: return "订单已完成付款操作，请耐心等待卖家开始备货";
		case STOCKUP: return "卖家已开始备货，请耐心等待";
		case PICKUP: return "请在" + due + "前上门提货，如您已完成提货请及时确认，超期未确认提货，系统会默认为已提货";
		case WAIT_RECEIVE: return "卖家已于" + minute(o.getLong("shipTime") != null ? o.getLongValue("shipTime") : since)
				+ "完成发货。收货后，请于" + due + "前完成确认，超期未确认收货，系统会默认为已收货";
		case FINISH: return "订单已于" + minute(o.getLong("finishTime") != null ? o.getLongValue("finishTime") : since) + "完成交易";
		case CANCELED: return "订单已于" + minute(since) + "被取消";
		case APPLY_REFUND: return "您已提交了退款申请，请等待卖家确认";
		case REFUND_APPEALING: return "我们会在三个工作日内处理完您的退款申诉，如有疑问请咨询客服";
		case REFUND: return "卖家于" + minute(since) + "同意了您的退款申请，货款会在3-5个工作日内结算到您的账户，请注意查收";
		default: return "";
		}
	}

	static String minute(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	static String money(long fen) {
		return String.format("%.2f", fen / 100.0);
	}

	/** An order record as the Order / OrderBean beans. */
	static JSONObject view(Store store, JSONObject o) {
		JSONObject v = o.clone();
		v.put("orderId", o.getLong("id"));
		v.put("stateName", stateName(o.getIntValue("orderState")));
		v.put("submitDate", date(o.getLong("submitTime")));
		v.put("deliveryVerCode", o.get("pickUpVerifyCode")); // the buyer's detail names the pick-up code so
		// the detail offers a refund while fewer than two were applied for
		v.put("refundNum", o.getIntValue("refundNum"));
		// the detail screens render the description as HTML: always send one
		v.put("orderDescription", o.getString("orderDescription") == null ? "" : o.getString("orderDescription"));
		// both order details show the checkout remark as the buyer's message
		v.put("pickUserMsg", o.getString("orderDescription"));
		// the comment screen keeps one rating per goods sku, and goods without attributes all hold "[]":
		// each goods' sku is answered after its id
		if (o.getJSONArray("orderProducts") != null) {
			JSONArray products = new JSONArray();
			for (Object po : o.getJSONArray("orderProducts")) {
				JSONObject op = ((JSONObject) po).clone();
				op.put("sku", op.get("id") + "-" + op.get("sku"));
				products.add(op);
			}
			v.put("orderProducts", products);
		}
		JSONObject buyer = store.user(o.getLongValue("buyerId"));
		if (buyer != null) {
			JSONObject b = new JSONObject();
			b.put("id", buyer.getLong("id"));
			b.put("name", buyer.getString("realName") != null ? buyer.getString("realName") : buyer.getString("accountName"));
			b.put("mobile", buyer.getString("mobile"));
			// the seller's order beans read BuyerInfo under these names
			b.put("buyerId", buyer.getLong("id"));
			b.put("buyerName", buyer.getString("accountName"));
			b.put("buyerRealName", buyer.getString("realName"));
			b.put("buyerPhone", buyer.getString("mobile"));
			v.put("buyerInfo", b);
		}
		JSONObject shop = store.byId("shops", o.getLongValue("shopId"));
		if (shop != null) {
			JSONObject market = store.byId("markets", shop.getLongValue("marketId"));
			if (market != null) {
				// the buyer's market pay shows marketName and cityName + address
				JSONObject info = (JSONObject) market.clone();
				JSONObject city = store.byId("regions", market.getLongValue("cityId"));
				info.put("marketName", market.getString("name"));
				info.put("cityName", city == null ? "" : city.getString("name"));
				info.put("address", market.getString("address").replaceFirst("^" + info.getString("cityName"), ""));
				v.put("marketInfo", info);
				// the freight screens read the shop's place: orders of one place share a waybill, the shipper starts there
				String[] level = {"Province", "City", "Region"}, key = {"provinceId", "cityId", "countyId"};
				for (int i = 0; i < level.length; i++) {
					JSONObject region = store.byId("regions", market.getLongValue(key[i]));
					v.put("shopLocation" + level[i] + "Id", market.getLong(key[i]));
					v.put("shopLocation" + level[i] + "Name", region == null ? null : region.getString("name"));
				}
			}
		}
		// the details show the order's inspection service (its agent order) as purchaseInfo
		JSONObject agent = o.getLong("agentOrderId") == null ? null : store.byId("agentOrders", o.getLongValue("agentOrderId"));
		if (agent != null) {
			JSONObject purchase = new JSONObject();
			purchase.put("purchaseOrderId", agent.getLong("id"));
			JSONArray names = new JSONArray();
			for (Object so : agent.getJSONArray("agentServices")) {
				names.add(((JSONObject) so).getString("name"));
			}
			purchase.put("purchaseServiceName", names);
			purchase.put("consigeeName", agent.getJSONObject("consigneeInfo").getString("name"));
			purchase.put("consigeePhone", agent.getJSONObject("consigneeInfo").getString("mobile"));
			v.put("purchaseInfo", purchase);
		}
		// and the freight order that carries the goods as logisticsInfo (its 物流单号 opens it)
		JSONObject freight = o.getLong("logisticsOrderId") == null ? null : store.byId("logisticsOrders", o.getLongValue("logisticsOrderId"));
		if (freight != null) {
			JSONObject info = new JSONObject();
			info.put("logisticsOrderId", freight.getLong("id"));
			info.put("logisticsOrderNum", freight.getString("orderNumber"));
			info.put("logisticsShopName", freight.getString("carrierName"));
			info.put("recvierName", freight.getString("consigneeName"));
			info.put("reciverPhone", freight.getString("consigneePhone"));
			String street = freight.getString("consigneeAddressStreet");
			info.put("reciverAddress", (freight.getString("consigneeAddress") == null ? "" : freight.getString("consigneeAddress")) + (street == null ? "" : street));
			v.put("logisticsInfo", info);
		}
		if (o.getLong("refundId") != null) {
			JSONObject refund = store.byId("refunds", o.getLongValue("refundId"));
			v.put("reOrderId", o.getLong("refundId"));
			v.put("refundPrice", refund == null ? null : refund.getLong("refundAmount"));
		}
		long left = o.getLongValue("pickupEndTime") - System.currentTimeMillis();
		v.put("remainPickTime", Math.max(0f, left / 3600000f));
		// the seller's detail shows a pick-up order's window: the day and slot the buyer chose (pickupTimeType 1-4:
		// 0:00-6:00, 6:00-12:00, 12:00-18:00, 18:00-24:00), for an order without them from its submit to its deadline
		int slot = o.getIntValue("pickupTimeType");
		if (o.getString("pickDate") != null && slot >= 1 && slot <= 4) {
			v.put("reservationStime", o.getString("pickDate") + String.format(" %02d:00:00", slot * 6 - 6));
			v.put("reservationFtime", o.getString("pickDate") + String.format(" %02d:00:00", slot * 6));
		} else {
			v.put("reservationStime", date(o.getLong("submitTime")));
			v.put("reservationFtime", date(o.getLong("pickupEndTime")));
		}
		return v;
	}

	static JSONObject refundView(Store store, JSONObject r) {
		JSONObject v = r.clone();
		JSONObject o = store.byId(orders(r.getInteger("orderType")), r.getLongValue("orderId"));
		v.put("refundId", r.getLong("id"));
		v.put("applyTime", date(r.getLong("createTime")));
		String[] names = {"", "卖家审核中", "卖家同意退款", "卖家拒绝退款", "已取消", "平台申诉处理中", "申诉成功", "申诉失败", "申诉取消"};
		int st = r.getIntValue("state");
		v.put("stateName", st / 10 < names.length ? names[st / 10] : "");
		String[] descs = {"", "我们已通知卖家尽快处理，请耐心等待", "退款金额#MONEY#元已返还到您的付款账户中，请注意查收",
				"卖家拒绝了您的退款申请，理由：#REASON#。如有异议，您可以申请平台申诉", "",
				"我们会在三个工作日内处理完您的退款申诉，如有疑问请咨询客服", "退款金额#MONEY#元已返还到您的付款账户中，请注意查收！", "经调查，按平台规则，决定驳回您的申诉", ""};
		v.put("stateDesc", (st / 10 < descs.length ? descs[st / 10] : "").replace("#MONEY#", money(r.getLongValue("refundAmount")))
				.replace("#REASON#", r.getString("refuseReason") == null ? "" : r.getString("refuseReason")));
		if (o != null) {
			v.put("orderProducts", o.get("orderProducts"));
			v.put("payType", o.get("payType"));
			v.put("realPayAmount", o.get("realPayAmount"));
			v.put("shopName", o.get("shopName"));
			v.put("deliveryType", o.get("deliveryType"));
			v.put("payNo", o.get("payNo"));
			v.put("payTime", o.get("payTime"));
			if (r.getIntValue("orderType") == 40) {
				v.put("agentOrder", AgentApi.view(o)); // an agent order's refund screens read it as agentOrder
			} else {
				v.put("orderDetail", view(store, o));
			}
			JSONObject shop = store.byId("shops", o.getLongValue("shopId"));
			if (shop != null) {
				v.put("sellerMobile", shop.getString("mobile"));
				v.put("sellerName", shop.getString("name"));
			}
			JSONObject buyer = store.user(o.getLongValue("buyerId"));
			if (buyer != null) {
				v.put("buyerName", buyer.getString("accountName"));
				v.put("refundUser", buyer.getString("accountName"));
				v.put("mobile", buyer.getString("mobile"));
			}
		}
		v.put("appealEnable", st == R_REFUSED && latest(o, r) ? 1 : 0);
		// the seller's refund detail reads the buyer's appeal (refundAppeal) as appealResaon and appealImgUrls
		JSONObject appeal = r.getJSONObject("refundAppeal");
		if (appeal != null) {
			v.put("appealResaon", appeal.getString("appealContent"));
			v.put("appealImgUrls", appeal.get("appealImgs"));
		}
		return v;
	}

	/**
	 * True unless the order names another refund: a refused refund stays open to appeal until the
	 * buyer applies again (the order detail offers that while fewer than two were applied for).
	 */
	private static boolean latest(JSONObject o, JSONObject r) {
		return o == null || o.getLong("refundId") == null || o.getLong("refundId").equals(r.getLong("id"));
	}

	static List<JSONObject> newestFirst(List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>(rows);
		out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
		return out;
	}
}
