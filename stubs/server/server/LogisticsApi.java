// Part of the market API stand-in (see MarketServer): /mobsiteApp/buyer/logistics/* and
// seller/logistics/*: freight (logistics) orders from the buyer's request to the carrier's
// dispatch and the buyer's receipt (20 waiting for a vehicle, 30 waiting for payment, 40 on the
// way, 50 done, 60 cancelled), refunds of the freight, contact persons, and the carrier's lines
// and vehicles.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class LogisticsApi {

	static final int WAIT_CAR = 20, WAIT_PAY = 30, WAIT_RECEIVE = 40, DONE = 50, CANCELED = 60;
	static final int REFUNDING = 41, REFUND_AGREED = 42;

	static void register(MarketServer s) {
		// buyer
		s.on("buyer/logistics/saveLogisticsOrder", c -> save(c, (JSONObject) c.obj("order").clone(), c.arr("losOrderItems")));
		s.on("buyer/logistics/getLogisticsOrderList", c -> {
			Integer status = c.integer("orderStatus");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("logisticsOrders", "buyerId", c.userId())) {
				if (!o.getBooleanValue("buyerDeleted") && (status == null || status <= 0 || o.getIntValue("status") == status)) {
					// LogisticsOrderResp: the order with its refund detail (id kept for the sort)
					JSONObject row = new JSONObject();
					row.put("id", o.getLong("id"));
					row.put("order", view(c.store, o));
					row.put("refundDetail", o.get("refundDetail"));
					out.add(row);
				}
			}
			return c.page("orderList", OrderApi.newestFirst(out));
		});
		s.on("buyer/logistics/getLogisticsOrderDetail", c -> detail(c.store, buyerOrder(c)));
		s.on("buyer/logistics/cancelLogisticsOrder", c -> {
			JSONObject o = buyerOrder(c);
			move(o, CANCELED, "当前状态不支持取消货运单操作", WAIT_CAR, WAIT_PAY);
			o.put("cancelDate", OrderApi.date(System.currentTimeMillis()));
			unbind(c.store, o);
			return Call.ok();
		});
		s.on("buyer/logistics/deleteLogisticsOrder", c -> {
			JSONObject o = buyerOrder(c);
			if (o.getIntValue("status") != DONE && o.getIntValue("status") != CANCELED) {
				throw new Call.ApiError(-5, "当前状态不支持删除货运单操作");
			}
			o.put("buyerDeleted", true);
			return Call.ok();
		});
		s.on("buyer/logistics/logisticsOrderBuyerConfirm", c -> {
			JSONObject o = buyerOrder(c);
			move(o, DONE, "当前状态不支持确认收货操作", WAIT_RECEIVE);
			o.put("receiveDate", OrderApi.date(System.currentTimeMillis()));
			return Call.ok();
		});
		s.on("buyer/logistics/commentateDriver", c -> {
			JSONObject o = c.store.byId("logisticsOrders", c.lng("orderId") != null ? c.lng("orderId") : c.need("id"));
			if (o == null || o.getLongValue("buyerId") != c.userId()) {
				throw Call.fail("货运单不存在");
			}
			if (o.getIntValue("status") != DONE) {
				throw new Call.ApiError(-5, "当前状态不支持评价操作");
			}
			if (o.getIntValue("isCommented") == 1) {
				throw new Call.ApiError(-6, "不能重复评价");
			}
			o.put("isCommented", 1);
			o.put("driverScore", c.integer("score"));
			return Call.ok();
		});
		s.on("buyer/logistics/saveOrUpdateRefundOrder", c -> {
			JSONObject o = c.store.byId("logisticsOrders", c.need("orderId"));
			if (o == null || o.getLongValue("buyerId") != c.userId()) {
				throw Call.fail("货运单不存在");
			}
			if (o.getIntValue("status") != WAIT_RECEIVE && o.getIntValue("status") != DONE) {
				throw new Call.ApiError(-5, "当前状态不支持提交扣款申请操作");
			}
			long fee = c.lng("refundFee") == null ? -1 : c.lng("refundFee");
			if (fee <= 0 || fee > parseFee(o.getString("carriageFee"))) {
				throw new Call.ApiError(-14, "金额不合法");
			}
			JSONObject r = o.getJSONObject("refundDetail");
			if (r == null) {
				r = new JSONObject();
				r.put("id", c.store.newId());
				r.put("orderId", o.getLong("id"));
				r.put("times", 0);
				o.put("refundDetail", r);
			}
			if (r.getIntValue("times") >= 3) {
				throw new Call.ApiError(-7, "超过退款申请最大次数");
			}
			r.put("times", r.getIntValue("times") + 1);
			r.put("refundFee", fee);
			// the freight the carrier keeps if it agrees (实收运费)
			r.put("activeFee", parseFee(o.getString("carriageFee")) - fee);
			r.put("refundReason", c.str("refundReason"));
			r.put("subStatus", REFUNDING);
			return Call.ok("id", r.getLong("id"));
		});
		s.on("buyer/logistics/getRefundDetail", c -> {
			JSONObject o = c.store.byId("logisticsOrders", c.lng("orderId") != null ? c.lng("orderId") : c.need("id"));
			if (o == null || o.getLongValue("buyerId") != c.userId() || o.getJSONObject("refundDetail") == null) {
				throw Call.fail("退款单不存在");
			}
			return Call.ok("orderRefund", o.getJSONObject("refundDetail"));
		});
		s.on("buyer/logistics/getGoodTypeList", c -> Call.ok("goodsTypes", c.store.constant("goodsTypes")));
		s.on("buyer/logistics/getLogisticsShopList", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			String name = c.str("storeName");
			for (JSONObject shop : c.store.where("shops", "shopSourceId", 6)) {
				if (shop.getIntValue("state") == 2 && (name == null || shop.getString("name").contains(name))
						&& servesRoute(c.store, shop.getLongValue("id"), c.lng("fromCityId"), c.lng("toCityId"))) {
					JSONObject v = ShopApi.intro(c, shop);
					List<JSONObject> shopLines = lines(c.store, shop.getLongValue("id"));
					v.put("lines", shopLines);
					// LogisticsShopItemBean's names for the shop: its lines, its market's area (province and city
					// names come with intro), its services (2 offered)
					v.put("companyId", shop.getLong("id"));
					v.put("companyName", shop.getString("name"));
					v.put("contactPhone", shop.getString("mobile"));
					List<String> routes = new ArrayList<String>();
					for (JSONObject line : shopLines) {
						routes.add(line.getString("fromCityName") + " - " + line.getString("toCityName"));
					}
					v.put("majorLines", String.join("，", routes));
					JSONObject market = c.store.byId("markets", shop.getLongValue("marketId"));
					v.put("regionName", regionName(c.store, c.store.area(shop), 3));
					// then the street: the market's, or the one a shop in no market was opened at
					v.put("locationDetailAddress", market != null ? v.getString("shopAddress") : shop.getString("shopAddressText"));
					v.put("inspectionProduct", shop.getIntValue("logisticsSupportCheck"));
					v.put("convergeProduct", shop.getIntValue("logisticsSupportCollection"));
					out.add(v);
				}
			}
			if (c.integer("pageNo") != null) {
				c.req.put("pageNum", c.integer("pageNo"));
			}
			return c.page("shops", out);
		});
		s.on("buyer/logistics/getContactPersonList", c -> {
			Integer type = c.integer("type");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject p : c.store.where("contactPersons", "userId", c.userId())) {
				if (type == null || p.getIntValue("type") == type) {
					out.add(p);
				}
			}
			return c.page("addressRecordList", OrderApi.newestFirst(out));
		});
		s.on("buyer/logistics/saveContactPerson", c -> {
			JSONObject p = (JSONObject) c.obj("contactPerson").clone();
			checkPerson(p);
			p.remove("id");
			p.put("userId", c.userId());
			c.store.insert("contactPersons", p);
			return Call.ok("id", p.getLong("id"));
		});
		s.on("buyer/logistics/updateContactPerson", c -> {
			JSONObject sent = c.obj("contactPerson");
			JSONObject p = c.store.byId("contactPersons", sent.getLongValue("id"));
			if (p == null || p.getLongValue("userId") != c.userId()) {
				throw Call.fail("联系人不存在");
			}
			checkPerson(sent);
			for (String k : sent.keySet()) {
				if (!k.equals("id") && !k.equals("userId")) {
					p.put(k, sent.get(k));
				}
			}
			return Call.ok();
		});
		s.on("buyer/logistics/deleteContactPerson", c -> {
			JSONObject p = c.store.byId("contactPersons", c.need("id"));
			if (p == null || p.getLongValue("userId") != c.userId()) {
				throw Call.fail("联系人不存在");
			}
			c.store.remove("contactPersons", p.getLongValue("id"));
			return Call.ok();
		});

		// seller (carrier)
		s.on("seller/logistics/getOrders", c -> {
			JSONObject shop = SellerApi.myShop(c);
			Integer status = c.integer("orderStatus");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : c.store.where("logisticsOrders", "logisticsShopId", shop.getLong("id"))) {
				if (!o.getBooleanValue("sellerDeleted") && (status == null || status <= 0 || o.getIntValue("status") == status)) {
					out.add(sellerView(c.store, o));
				}
			}
			return c.page("orderList", OrderApi.newestFirst(out));
		});
		s.on("seller/logistics/getOrderDetail", c -> {
			JSONObject o = sellerOrder(c);
			JSONObject r = detail(c.store, o);
			JSONObject order = sellerView(c.store, o);
			JSONArray track = new JSONArray();
			for (Object line : r.getJSONArray("orderTrack")) {
				JSONObject d = new JSONObject();
				d.put("description", line);
				track.add(d);
			}
			order.put("orderTrack", track);
			// LogisticsOrderDetail carries the dispatched vehicles in the order itself
			order.put("companyVehicles", r.get("companyVehicles"));
			r.put("order", order);
			return r;
		});
		s.on("seller/logistics/confirmSendCar", c -> {
			JSONObject o = sellerOrder(c);
			List<Long> ids = c.ids("vehicleIds");
			if (ids.isEmpty()) {
				throw Call.fail("请选择车辆");
			}
			JSONArray cars = new JSONArray();
			for (Long id : ids) {
				JSONObject v = c.store.byId("vehicles", id);
				if (v == null || v.getLongValue("shopId") != o.getLongValue("logisticsShopId")) {
					throw Call.fail("车辆不存在");
				}
				cars.add(v);
			}
			// an online-paid freight waits for the payment; otherwise the goods are on the way
			move(o, o.getIntValue("payType") == 1 ? WAIT_PAY : WAIT_RECEIVE, "当前状态不能派车", WAIT_CAR);
			o.put("vehicleIds", ids);
			driver(o, cars.getJSONObject(0));
			// the booked carryBeginDate and takeDate stay; the dispatch time is kept for the track
			o.put("sendCarDate", OrderApi.date(System.currentTimeMillis()));
			return Call.ok();
		});
		s.on("seller/logistics/refuseCarrier", c -> {
			JSONObject o = sellerOrder(c);
			move(o, CANCELED, "当前状态不能拒绝承运", WAIT_CAR);
			o.put("cancelDate", OrderApi.date(System.currentTimeMillis()));
			unbind(c.store, o);
			return Call.ok();
		});
		s.on("seller/logistics/agreeRefund", c -> {
			JSONObject o = sellerOrder(c);
			JSONObject r = o.getJSONObject("refundDetail");
			if (r == null || r.getIntValue("subStatus") != REFUNDING) {
				throw Call.fail("没有待处理的退款申请");
			}
			// AgreeRefundReq's refundFee is the deduction agreed; the carrier keeps the rest
			if (c.lng("refundFee") != null) {
				r.put("refundFee", c.lng("refundFee"));
				r.put("activeFee", parseFee(o.getString("carriageFee")) - c.lng("refundFee"));
			}
			r.put("subStatus", REFUND_AGREED);
			return Call.ok();
		});
		s.on("seller/logistics/delOrder", c -> {
			JSONObject o = sellerOrder(c);
			if (o.getIntValue("status") != DONE && o.getIntValue("status") != CANCELED) {
				throw Call.fail("当前状态不能删除");
			}
			o.put("sellerDeleted", true);
			return Call.ok();
		});
		s.on("seller/logistics/evaluateBuyer", c -> {
			JSONObject o = c.store.byId("logisticsOrders", c.need("orderId"));
			if (o == null || o.getLongValue("logisticsShopId") != SellerApi.myShop(c).getLongValue("id")) {
				throw Call.fail("货运单不存在");
			}
			if (o.getIntValue("status") != DONE) {
				throw Call.fail("交易完成后才能评价");
			}
			if (o.get("buyerScore") != null) {
				throw Call.fail("不能重复评价");
			}
			o.put("buyerScore", c.integer("score"));
			return Call.ok();
		});
		s.on("seller/logistics/getIndexInfo", c -> {
			JSONObject shop = SellerApi.myShop(c);
			JSONObject r = new JSONObject();
			int lines = c.store.where("lines", "shopId", shop.getLong("id")).size();
			int vehicles = c.store.where("vehicles", "shopId", shop.getLong("id")).size();
			r.put("lineNum", lines);
			r.put("lineNUm", lines);
			r.put("totalLineNum", lines);
			r.put("vehicleNum", vehicles);
			r.put("totalVehicleNum", vehicles);
			return r;
		});
		s.on("seller/logistics/addLine", c -> {
			JSONObject shop = SellerApi.myShop(c);
			JSONArray dest = c.arr("destinations");
			if (c.lng("fromCityId") == null || dest.isEmpty()) {
				throw Call.fail("请选择出发地和目的地");
			}
			int added = 0;
			for (Object d : dest) {
				JSONObject line = new JSONObject();
				line.put("shopId", shop.getLong("id"));
				line.put("fromProvinceId", c.lng("fromProvinceId"));
				line.put("fromProvinceName", c.str("fromProvinceName"));
				line.put("fromCityId", c.lng("fromCityId"));
				line.put("fromCityName", c.str("fromCityName"));
				if (d instanceof JSONObject) {
					line.putAll(withoutId((JSONObject) d));
				} else {
					line.put("toCityId", d);
				}
				// a route the carrier already has is not kept twice (its buyers' list names each line)
				if (servesRoute(c.store, shop.getLongValue("id"), c.lng("fromCityId"), line.getLong("toCityId"))) {
					continue;
				}
				added++;
				c.store.insert("lines", line);
			}
			if (added == 0) {
				throw Call.fail("该线路已存在");
			}
			return Call.ok();
		});
		s.on("seller/logistics/getLines", c -> {
			long shopId = c.lng("shopId") != null ? c.lng("shopId") : SellerApi.myShop(c).getLongValue("id");
			return c.page("lines", lines(c.store, shopId));
		});
		s.on("seller/logistics/deleteLines", c -> {
			long shopId = SellerApi.myShop(c).getLongValue("id");
			// all checked before any is removed: a refused delete leaves every line
			for (Long id : c.ids("lineIds")) {
				JSONObject line = c.store.byId("lines", id);
				if (line == null || line.getLongValue("shopId") != shopId) {
					throw Call.fail("线路不存在");
				}
			}
			for (Long id : c.ids("lineIds")) {
				c.store.remove("lines", id);
			}
			return Call.ok();
		});
		s.on("seller/logistics/addVehicle", c -> {
			JSONObject shop = SellerApi.myShop(c);
			JSONObject v = vehicleFields(c);
			plateFree(c, 0);
			v.put("shopId", shop.getLong("id"));
			c.store.insert("vehicles", v);
			return Call.ok("id", v.getLong("id"));
		});
		s.on("seller/logistics/updateVehicle", c -> {
			JSONObject v = myVehicle(c, c.lng("id") != null ? c.lng("id") : c.need("vehicleId"));
			JSONObject fields = vehicleFields(c);
			plateFree(c, v.getLongValue("id"));
			v.putAll(fields);
			// the freight lists name and call the driver of the first vehicle sent (confirmSendCar), as the details list it now
			for (JSONObject o : c.store.where("logisticsOrders", "logisticsShopId", v.getLong("shopId"))) {
				if (o.getJSONArray("vehicleIds") != null && o.getJSONArray("vehicleIds").getLongValue(0) == v.getLongValue("id")) {
					driver(o, v);
				}
			}
			return Call.ok();
		});
		s.on("seller/logistics/delVehicle", c -> {
			JSONObject v = myVehicle(c, c.need("vehicleId"));
			c.store.remove("vehicles", v.getLongValue("id"));
			return Call.ok();
		});
		s.on("seller/logistics/getVehicleInfo", c -> Call.ok("companyVehicle", myVehicle(c, c.need("vehicleId"))));
		s.on("seller/logistics/getVehicles", c -> {
			JSONObject shop = SellerApi.myShop(c);
			return c.page("companyVehicles", c.store.where("vehicles", "shopId", shop.getLong("id")));
		});
	}

	/** Stores the caller's freight order with the goods and agent orders it carries (items) bound to it; answers SaveLogisticsOrderResp. */
	static JSONObject save(Call c, JSONObject o, JSONArray items) {
		long uid = c.userId();
		// a shop page's booking sends no shop id (0), only the carrier's (the shop's) id
		Long shopId = o.getLongValue("logisticsShopId") > 0 ? o.getLong("logisticsShopId") : o.getLong("carrierId");
		JSONObject shop = shopId == null ? null : c.store.byId("shops", shopId);
		if (shop == null) {
			throw Call.fail("请选择物流公司");
		}
		if (o.getString("consigneeName") == null || o.getString("shipperName") == null) {
			throw new Call.ApiError(-2, "信息缺失");
		}
		for (Object io : items) {
			JSONObject goodsOrder = carried(c.store, (JSONObject) io);
			if (goodsOrder != null && goodsOrder.getLong("logisticsOrderId") != null) {
				throw new Call.ApiError(-13, "有订单被重复绑定");
			}
		}
		o.remove("id");
		// the weight the buyer's form sends as a double (500.0) kept as typed: the carrier's detail shows the text it reads
		if (o.getBigDecimal("totalWeight") != null) {
			o.put("totalWeight", new BigDecimal(o.getBigDecimal("totalWeight").stripTrailingZeros().toPlainString()));
		}
		o.put("buyerId", uid);
		o.put("logisticsShopId", shop.getLong("id"));
		o.put("carrierId", shop.getLong("id"));
		o.put("carrierName", shop.getString("name"));
		o.put("carrierPhone", shop.getString("mobile"));
		o.put("status", WAIT_CAR);
		o.put("isCommented", 0);
		o.put("items", items);
		c.store.insert("logisticsOrders", o);
		o.put("orderNumber", "L" + o.getLong("id"));
		// the trade number the freight is paid under (the list's and the detail's 立即付款)
		o.put("transNo", o.getString("orderNumber"));
		o.put("createDate", OrderApi.date(o.getLong("createTime")));
		for (Object io : items) {
			JSONObject goodsOrder = carried(c.store, (JSONObject) io);
			if (goodsOrder != null && goodsOrder.getLongValue("buyerId") == uid) {
				goodsOrder.put("logisticsOrderId", o.getLong("id"));
			}
		}
		JSONObject r = Call.ok("logisticsTradeNo", o.getString("orderNumber"));
		r.put("logisticsOrderFee", o.get("carriageFee"));
		r.put("id", o.getLong("id"));
		return r;
	}

	/** The goods order (item type 30) or agent order (type 40) a freight order item names. */
	private static JSONObject carried(Store store, JSONObject item) {
		return store.byId(OrderApi.orders(item.getInteger("orderType")), item.getLongValue("orderNumber"));
	}

	/** What a logistics shop's page (ShopLogisticsDetail) shows of its fleet and lines. */
	static void shopPage(Store store, JSONObject v, long shopId) {
		v.put("vehicleNum", store.where("vehicles", "shopId", shopId).size());
		v.put("transferLines", lines(store, shopId));
		// the page's comment count (commentScore): freight orders whose buyer rated the carrier
		int comments = 0;
		for (JSONObject o : store.where("logisticsOrders", "logisticsShopId", shopId)) {
			comments += o.getIntValue("isCommented");
		}
		v.put("commentScore", String.valueOf(comments));
	}

	/** True when the carrier has a line from / to the given cities (either may be left out). */
	static boolean servesRoute(Store store, long shopId, Long from, Long to) {
		if ((from == null || from <= 0) && (to == null || to <= 0)) {
			return true;
		}
		for (JSONObject line : lines(store, shopId)) {
			if ((from == null || from <= 0 || from == line.getLongValue("fromCityId"))
					&& (to == null || to <= 0 || to == line.getLongValue("toCityId"))) {
				return true;
			}
		}
		return false;
	}

	/** A carrier's lines, with the province fields under both names the beans use (CompanyLineVo, LineInfo). */
	static List<JSONObject> lines(Store store, long shopId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject line : store.where("lines", "shopId", shopId)) {
			JSONObject v = line.clone();
			v.put("fromProvId", line.get("fromProvinceId"));
			v.put("fromProvName", line.get("fromProvinceName"));
			v.put("toProvId", line.get("toProvinceId"));
			v.put("toProvName", line.get("toProvinceName"));
			v.put("createDate", line.get("createTime"));
			out.add(v);
		}
		return out;
	}

	private static JSONObject withoutId(JSONObject o) {
		JSONObject copy = o.clone();
		copy.remove("id");
		return copy;
	}

	private static JSONObject vehicleFields(Call c) {
		String plate = c.str("plateNumber");
		if (plate == null || plate.trim().isEmpty()) {
			throw Call.fail("请填写车牌号");
		}
		if (c.str("phoneNum") != null && !c.str("phoneNum").matches("1\\d{10}")) {
			throw Call.fail("请输入正确的手机号");
		}
		JSONObject v = new JSONObject();
		for (String k : new String[] {"carryWeight", "driverName", "drivingLicenseNumber", "length", "modelId", "modelName",
				"phoneNum", "plateNumber", "plateNumberType", "vehicleLicenseNumber"}) {
			if (c.req.containsKey(k)) {
				v.put(k, c.req.get(k));
			}
		}
		return v;
	}

	/** Refuses a plate another vehicle (not the one of that id) already has. */
	private static void plateFree(Call c, long ownId) {
		JSONObject same = c.store.first("vehicles", "plateNumber", c.str("plateNumber"));
		if (same != null && same.getLongValue("id") != ownId) {
			throw Call.fail("该车牌号已存在");
		}
	}

	/** The freight lists name and call the driver of the first vehicle sent. */
	private static void driver(JSONObject o, JSONObject vehicle) {
		o.put("driverName", vehicle.getString("driverName"));
		o.put("driverPhone", vehicle.getString("phoneNum"));
		o.put("carrierPlateNumber", vehicle.getString("plateNumber"));
	}

	private static JSONObject myVehicle(Call c, long id) {
		JSONObject v = c.store.byId("vehicles", id);
		if (v == null || v.getLongValue("shopId") != SellerApi.myShop(c).getLongValue("id")) {
			throw Call.fail("车辆不存在");
		}
		return v;
	}

	private static void checkPerson(JSONObject p) {
		if (p.getString("name") == null || p.getString("name").trim().isEmpty()) {
			throw Call.fail("请填写联系人姓名");
		}
		if (p.getString("phone") == null || !p.getString("phone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
			throw Call.fail("请输入正确的电话号码");
		}
	}

	private static long parseFee(String fee) {
		try {
			return fee == null ? 0 : Long.parseLong(fee.trim());
		} catch (NumberFormatException e) {
			return Math.round(Double.parseDouble(fee.trim()) * 100);
		}
	}

	private static void move(JSONObject o, int status, String msg, int... from) {
		for (int f : from) {
			if (o.getIntValue("status") == f) {
				o.put("status", status);
				return;
			}
		}
		throw new Call.ApiError(-5, msg);
	}

	/** Frees the goods and agent orders a cancelled freight order carried. */
	private static void unbind(Store store, JSONObject o) {
		for (String table : new String[] {"orders", "agentOrders"}) {
			for (JSONObject goodsOrder : store.where(table, "logisticsOrderId", o.getLong("id"))) {
				goodsOrder.remove("logisticsOrderId");
			}
		}
	}

	private static JSONObject buyerOrder(Call c) {
		JSONObject o = c.store.byId("logisticsOrders", c.lng("id") != null ? c.lng("id") : c.need("orderId"));
		if (o == null || o.getLongValue("buyerId") != c.userId()) {
			throw Call.fail("货运单不存在");
		}
		return o;
	}

	private static JSONObject sellerOrder(Call c) {
		JSONObject o = c.store.byId("logisticsOrders", c.lng("id") != null ? c.lng("id") : c.need("orderId"));
		if (o == null || o.getLongValue("logisticsShopId") != SellerApi.myShop(c).getLongValue("id")) {
			throw Call.fail("货运单不存在");
		}
		return o;
	}

	static JSONObject view(Store store, JSONObject o) {
		JSONObject v = o.clone();
		// the details open the carried orders (order/getOrdersByLogId) only when told their types
		List<Integer> types = new ArrayList<Integer>();
		for (Object io : o.getJSONArray("items") == null ? new JSONArray() : o.getJSONArray("items")) {
			Integer type = ((JSONObject) io).getInteger("orderType");
			if (type != null && !types.contains(type)) {
				types.add(type);
			}
		}
		v.put("logosticsOrderTypes", types);
		return v;
	}

	/** The carrier's view: its isCommented tells whether the carrier has rated the shipper (evaluateBuyer). */
	private static JSONObject sellerView(Store store, JSONObject o) {
		JSONObject v = view(store, o);
		v.put("isCommented", o.get("buyerScore") == null ? 0 : 1);
		v.put("goodTypeName", o.get("goodsTypeName")); // the carrier's beans name it so
		// the booking sends the shipper's and consignee's places as ids; the carrier's rows read their names
		for (String side : new String[] {"shipper", "consignee"}) {
			if (o.getString(side + "CityName") == null) {
				v.put(side + "ProvinceName", regionName(store, o.getLong(side + "CityId"), 1));
				v.put(side + "CityName", regionName(store, o.getLong(side + "CityId"), 2));
			}
		}
		return v;
	}

	/** The name of the region of that level (1 province, 2 city, 3 county) the id names or lies in, or null. */
	static String regionName(Store store, Long id, int level) {
		JSONObject r = region(store, id, level);
		return r == null ? null : r.getString("name");
	}

	/** The region of that level the id names or lies in, or null. */
	static JSONObject region(Store store, Long id, int level) {
		JSONObject r = id == null ? null : store.byId("regions", id);
		while (r != null && r.getIntValue("level") > level) {
			r = store.byId("regions", r.getLongValue("pid"));
		}
		return r == null || r.getIntValue("level") != level ? null : r;
	}

	private static JSONObject detail(Store store, JSONObject o) {
		JSONObject r = Call.ok("order", view(store, o));
		r.put("refundDetail", o.get("refundDetail"));
		JSONArray cars = new JSONArray();
		if (o.getJSONArray("vehicleIds") != null) {
			for (Object id : o.getJSONArray("vehicleIds")) {
				JSONObject v = store.byId("vehicles", Long.parseLong(String.valueOf(id)));
				if (v != null) {
					cars.add(v);
				}
			}
		}
		r.put("companyVehicles", cars);
		// the buyer's detail reads the track as lines, the carrier's as the order's descriptions
		JSONArray track = new JSONArray();
		track.add(o.getString("createDate") + " 货运单已提交");
		if (o.getJSONArray("vehicleIds") != null) {
			track.add(o.getString("sendCarDate") + " 物流公司已派车");
		}
		if (o.getString("receiveDate") != null) {
			track.add(o.getString("receiveDate") + " 货主已确认收货");
		}
		if (o.getString("cancelDate") != null) {
			track.add(o.getString("cancelDate") + " 货运单已取消");
		}
		r.put("orderTrack", track);
		return r;
	}
}
