// Part of the market API stand-in (see MarketServer): /mobsiteApp/shop/*: shop lists and search,
// shop pages (sale, purchase-agent and logistics shops), a shop's products, credit, favourites, and
// a logistics shop's lines and vehicles.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ShopApi {

	static void register(MarketServer s) {
		s.on("shop/getSaleShopList", c -> {
			// trimmed as goods/searchGoodList does: SearchActivity sends the box's text untrimmed
			String kw = c.str("keyword") == null ? null : c.str("keyword").trim();
			Long source = c.lng("shopSourceId");
			Long market = c.lng("marketId");
			Long city = c.lng("cityId");
			// the filter's credit levels (信用等级) ticked
			List<Long> levels = c.ids("gradeId");
			List<JSONObject> out = new ArrayList<JSONObject>();
			// the shops flagged 失信 (isDishonesty 1)
			JSONArray dishonest = new JSONArray();
			for (JSONObject shop : c.store.all("shops")) {
				if (shop.getIntValue("isDishonesty") == 1) {
					dishonest.add(shop.getLong("id"));
				}
				if (shop.getIntValue("state") != 2 || shop.getIntValue("shopSourceId") == 6 || shop.getIntValue("shopSourceId") == 5) {
					continue;
				}
				if (source != null && source > 0 && shop.getLongValue("shopSourceId") != source) {
					continue;
				}
				if (kw != null && !kw.isEmpty() && !shop.getString("name").contains(kw)) {
					continue;
				}
				if (market != null && market > 0 && shop.getLongValue("marketId") != market) {
					continue;
				}
				// the filter's main goods (主营商品): the shop's first category
				if (c.lng("mainProducerId") != null && shop.getLongValue("firstCategoryId") != c.lng("mainProducerId")) {
					continue;
				}
				// the filter's 经营类型, 诚信商家 (leaves out the 失信 shops, sent as isDishonesty 1) and 实地认证 (isSoptauth 2)
				if (c.lng("businessTypeId") != null && shop.getLongValue("businessTypeId") != c.lng("businessTypeId")) {
					continue;
				}
				if (c.lng("isDishonesty") != null && shop.getLongValue("isDishonesty") == c.lng("isDishonesty")) {
					continue;
				}
				if (c.lng("isSoptauth") != null && shop.getLongValue("isSoptauth") != c.lng("isSoptauth")) {
					continue;
				}
				JSONObject m = c.store.byId("markets", shop.getLongValue("marketId"));
				if (city != null && city > 0 && (m == null || m.getLongValue("cityId") != city)) {
					continue;
				}
				if (!levels.isEmpty() && !levels.contains(shop.getLong("gradeId"))) {
					continue;
				}
				out.add(intro(c, shop));
			}
			if (c.integer("page") != null) {
				c.req.put("pageNum", c.integer("page"));
			}
			JSONObject r = c.page("shops", out);
			JSONObject dics = c.store.constants.getJSONObject("dics");
			r.put("categories", GoodsApi.children(c.store, 0));
			// the filter's credit levels as GradeResp (gradeId, gradeName)
			JSONArray grades = new JSONArray();
			for (Object d : dics == null || dics.getJSONArray("SHOP_GRADE") == null ? new JSONArray() : dics.getJSONArray("SHOP_GRADE")) {
				JSONObject g = new JSONObject();
				g.put("gradeId", ((JSONObject) d).getLong("dicId"));
				g.put("gradeName", ((JSONObject) d).getString("dicName"));
				grades.add(g);
			}
			r.put("grades", grades);
			r.put("manageTypes", dics == null ? null : dics.get("SHOP_BUSINESS_TYPE"));
			r.put("dishonestys", dishonest);
			return r;
		});
		s.on("shop/getBuyOnOtherShopList", c -> {
			String kw = c.str("keyWord");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject shop : c.store.where("shops", "shopSourceId", 5)) {
				if (shop.getIntValue("state") == 2 && (kw == null || kw.isEmpty() || shop.getString("name").contains(kw)) && serves(c, shop)) {
					// BuyOnOtherIntroduction names the services the shop opened with (buySupport*): 2 yes, 1 no
					JSONObject v = intro(c, shop);
					v.put("checkSupported", shop.getInteger("buySupportCheck"));
					v.put("logisticsSupported", shop.getInteger("buySupportLogistics"));
					v.put("buySupported", shop.getInteger("buySupportBuy"));
					v.put("gatherSupported", shop.getInteger("buySupportCollection"));
					// and what it buys where by name (categories, cities, markets) and its service fee as buyPrice
					v.put("categories", SellerApi.named(c.store, "categories", shop.getJSONArray("buyCategory")));
					v.put("cities", SellerApi.named(c.store, "regions", shop.getJSONArray("buyArea")));
					v.put("markets", SellerApi.named(c.store, "markets", shop.getJSONArray("buyMarket")));
					v.put("buyPrice", shop.getString("serviceCharge"));
					out.add(v);
				}
			}
			JSONObject r = c.page("shops", out);
			r.put("categories", GoodsApi.children(c.store, 0));
			r.put("markets", c.store.all("markets"));
			r.put("cities", c.store.where("regions", "pid", 0));
			return r;
		});
		s.on("shop/getLogisticsShopList", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			JSONObject line = c.obj("lineQuery");
			for (JSONObject shop : c.store.where("shops", "shopSourceId", 6)) {
				if (shop.getIntValue("state") == 2
						&& LogisticsApi.servesRoute(c.store, shop.getLongValue("id"), line.getLong("fromCityId"), line.getLong("toCityId"))) {
					JSONObject v = intro(c, shop);
					v.put("lines", c.store.where("lines", "shopId", shop.getLong("id")));
					v.put("vehicleNum", c.store.where("vehicles", "shopId", shop.getLong("id")).size());
					out.add(v);
				}
			}
			return c.page("shops", out);
		});
		s.on("shop/getShopIntroduction", c -> Call.ok("shopIntroduction", intro(c, shop(c))));
		s.on("shop/getShopDetailNew", c -> {
			// the shop page also shows the shop's best selling and recommended goods
			JSONObject detail = intro(c, shop(c));
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject p : c.store.where("products", "shopId", detail.getLong("id"))) {
				if (Store.onSale(p)) {
					goods.add(c.store.goods(p, c.userIdOrNull()));
				}
			}
			goods.sort((a, b) -> b.getIntValue("salesNum") - a.getIntValue("salesNum"));
			detail.put("bestSalesProducts", goods);
			detail.put("recommendProducts", goods);
			return Call.ok("shopDetail", detail);
		});
		s.on("shop/getShopBasicInfo", c -> {
			JSONObject shop = shop(c);
			JSONObject v = intro(c, shop);
			// the shop info screen reads the market's name and the opening time as text, as the seller's shop detail sends them
			v.put("marketLocation", v.getString("marketName"));
			v.put("createTime", OrderApi.date(shop.getLong("createTime")));
			// a carrier's logistics type by name, as the seller's shop detail sends it
			v.put("logisticsType", SellerApi.dicName(c.store, "SHOP_LOGISTICS_TYPE_ID", shop.getLongValue("logisticsTypeId")));
			// an agent shop's page reads what it buys as named trees and its services (buySupport*, 2 yes) as
			// ShopBasicInfoDetail's buyOnOtherService: 1 buy, 2 check, 3 collect, 4 logistics
			SellerApi.putBought(c.store, v, shop);
			JSONArray services = new JSONArray();
			String[] flags = { "buySupportBuy", "buySupportCheck", "buySupportCollection", "buySupportLogistics" };
			for (int i = 0; i < flags.length; i++) {
				if (shop.getIntValue(flags[i]) == 2) {
					services.add(i + 1);
				}
			}
			v.put("buyOnOtherService", services);
			JSONObject r = Call.ok("shop", v);
			// the info's 店铺地址 reads the contact's location: where the shop page places it (a form-opened shop's area and street)
			r.put("contact", contact(v));
			r.put("desc", shop.getString("description"));
			return r;
		});
		s.on("shop/getlogisticsShopMainPage", c -> {
			JSONObject shop = shop(c);
			JSONObject v = intro(c, shop);
			// ShopLogisticsDetail reads the type the shop opened with (logisticsTypeId) as logisticsShopType
			v.put("logisticsShopType", shop.getLong("logisticsTypeId"));
			LogisticsApi.shopPage(c.store, v, shop.getLongValue("id"));
			JSONObject r = Call.ok("shop", v);
			// the page's address (location) as Store.shopInfo answers it: a shop opened through the form names its area and street
			r.put("contact", contact(v));
			return r;
		});
		s.on("shop/getProducts", c -> {
			long shopId = c.lng("id") != null ? c.lng("id") : c.need("shopId");
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject p : c.store.where("products", "shopId", shopId)) {
				if (Store.onSale(p)) {
					goods.add(c.store.goods(p, c.userIdOrNull()));
				}
			}
			List<JSONObject> sorted = OrderApi.newestFirst(goods);
			// the all-goods screen's sales and price buttons send the goods search's sortField and sortType
			GoodsApi.sort(c, sorted);
			return c.page("products", sorted);
		});
		s.on("shop/getShopCredit", c -> {
			JSONObject shop = shop(c);
			int good = 0, normal = 0, bad = 0;
			List<Long> buyers = new ArrayList<Long>();
			int repeat = 0;
			long volume = 0;
			for (JSONObject o : c.store.where("orders", "shopId", shop.getLong("id"))) {
				if (buyers.contains(o.getLong("buyerId"))) {
					repeat++;
				} else {
					buyers.add(o.getLong("buyerId"));
				}
				if (o.getIntValue("orderState") == OrderApi.FINISH) {
					volume += o.getLongValue("realPayAmount");
				}
				for (JSONObject a : c.store.where("appraises", "orderId", o.getLong("id"))) {
					int score = a.getIntValue("score");
					good += score >= 4 ? 1 : 0;
					normal += score == 3 ? 1 : 0;
					bad += score > 0 && score < 3 ? 1 : 0;
				}
			}
			JSONObject r = new JSONObject();
			int all = good + normal + bad;
			r.put("authType", shop.getInteger("authType"));
			r.put("goodPraiseNum", good);
			r.put("normalPraiseNum", normal);
			r.put("badPraiseNum", bad);
			r.put("commentNum", all);
			// a fraction: the credit screen shows it times 100 with "%"
			r.put("praiseRate", all == 0 ? 1f : good / (float) all);
			r.put("buyerNum", buyers.size());
			r.put("secondBuyerNum", repeat);
			r.put("tradeVolume", volume);
			return r;
		});
		s.on("shop/addShopFavorite", c -> {
			long uid = c.userId();
			JSONObject shop = shop(c);
			if (!c.store.isFavourite(uid, 2, shop.getLongValue("id"))) {
				JSONObject f = new JSONObject();
				f.put("userId", uid);
				f.put("infoType", 2);
				f.put("infoId", shop.getLong("id"));
				c.store.insert("favorites", f);
			}
			return Call.ok();
		});
		s.on("shop/removeShopFavorite", c -> {
			long uid = c.userId();
			JSONObject shop = shop(c);
			for (JSONObject f : UserApi.favourites(c.store, uid, 2)) {
				if (f.getLongValue("infoId") == shop.getLongValue("id")) {
					c.store.remove("favorites", f.getLongValue("id"));
				}
			}
			return Call.ok();
		});
		s.on("shop/line/listLogisticsLineMore", c -> Call.ok("lines", LogisticsApi.lines(c.store, c.need("shopId"))));
		s.on("shop/vehicle/listLogisticsVehicle", c -> Call.ok("vehicles", c.store.where("vehicles", "shopId", c.need("shopId"))));
		s.on("shop/vehicle/listLogisticsVehicleModels", c -> Call.ok("models", c.store.constant("vehicleModels")));
		s.on("shop/vehicle/findLogisticsVehicleByModelId", c -> {
			long shopId = c.need("shopId");
			long model = c.need("modelId");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject v : c.store.where("vehicles", "shopId", shopId)) {
				if (v.getLongValue("modelId") == model) {
					out.add(v);
				}
			}
			return Call.ok("list", out);
		});
	}

	/**
	 * True when the agent shop offers each service the list asks for (sent as 2) in its buySupport*, buys
	 * under one of the sent categories (leaf ids) and in one of the sent markets, else cities.
	 */
	private static boolean serves(Call c, JSONObject shop) {
		String[][] services = { { "checkSupported", "buySupportCheck" }, { "buySupported", "buySupportBuy" },
				{ "logisticsSupported", "buySupportLogistics" }, { "gatherSupported", "buySupportCollection" } };
		for (String[] service : services) {
			if (c.integer(service[0]) != null && c.integer(service[0]) == 2 && shop.getIntValue(service[1]) != 2) {
				return false;
			}
		}
		List<Long> categories = c.ids("categoryIds");
		boolean bought = categories.isEmpty();
		JSONArray buyCategory = shop.getJSONArray("buyCategory");
		for (int i = 0; !bought && buyCategory != null && i < buyCategory.size(); i++) {
			for (Long category : categories) {
				bought = bought || GoodsApi.under(c.store, "categories", category, buyCategory.getLongValue(i));
			}
		}
		List<Long> places = c.ids("marketIds");
		JSONArray buyPlaces = shop.getJSONArray("buyMarket");
		if (places.isEmpty()) {
			places = c.ids("cityIds");
			buyPlaces = shop.getJSONArray("buyArea");
		}
		boolean there = places.isEmpty();
		for (int i = 0; !there && buyPlaces != null && i < buyPlaces.size(); i++) {
			there = places.contains(buyPlaces.getLong(i));
		}
		return bought && there;
	}

	private static JSONObject shop(Call c) {
		Long id = c.lng("shopId") != null ? c.lng("shopId") : c.lng("id");
		JSONObject shop = null;
		if (id != null) {
			shop = c.store.byId("shops", id);
		} else if (c.str("domain") != null) {
			shop = c.store.first("shops", "domain", c.str("domain"));
		}
		if (shop == null) {
			throw Call.fail("店铺不存在");
		}
		return shop;
	}

	/** A shop as the ShopIntroduction bean (favoritesFlag 1 = followed, 2 = not). */
	static JSONObject intro(Call c, JSONObject shop) {
		JSONObject v = c.store.shopInfo(shop.getLongValue("id"));
		Long uid = c.userIdOrNull();
		v.put("favoritesFlag", uid != null && c.store.isFavourite(uid, 2, shop.getLongValue("id")) ? 1 : 2);
		v.put("productNum", c.store.where("products", "shopId", shop.getLong("id")).size());
		// the share link (shareURL) is the shop link its QR code holds
		v.put("shareURL", "http://shop.mall.example/" + shop.getString("domain") + ".html");
		return v;
	}

	private static JSONObject contact(JSONObject shop) {
		JSONObject ct = new JSONObject();
		ct.put("name", shop.getString("contactUser"));
		ct.put("contactUser", shop.getString("contactUser"));
		ct.put("mobile", shop.getString("mobile"));
		ct.put("address", shop.getString("shopAddress"));
		// ContactUserInfo's names
		ct.put("contactNumber", shop.getString("mobile"));
		ct.put("location", shop.getString("shopAddress"));
		return ct;
	}
}
