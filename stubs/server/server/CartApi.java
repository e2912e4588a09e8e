// Part of the market API stand-in (see MarketServer): /mobsiteApp/cart/*: the user's cart held in
// memory (one row per product SKU), its count, amounts, removal, merging the local cart after
// login, and the confirm step that groups the chosen rows by shop.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {

	static void register(MarketServer s) {
		s.on("cart/getCartNum", c -> Call.ok("cartNum", rows(c.store, c.userId(), null).size()));
		s.on("cart/addCartProduct", c -> {
			long uid = c.userId();
			add(c.store, uid, c.obj("cartProduct"), c.integer("cartType"), false);
			return Call.ok("cartNum", rows(c.store, uid, null).size());
		});
		s.on("cart/margeCart", c -> {
			long uid = c.userId();
			// merges what can still be bought; a product gone off sale or out of stock is left out
			for (Object o : c.arr("cartProducts")) {
				try {
					add(c.store, uid, (JSONObject) o, 1, false);
				} catch (Call.ApiError e) {
					System.out.println("margeCart: left out " + o + ": " + e.getMessage());
				}
			}
			return Call.ok("cartNum", rows(c.store, uid, null).size());
		});
		s.on("cart/addCartImmediately", c -> {
			long uid = c.userId();
			// the goods bought now get a row of their own, apart from the cart, that the order submitted removes
			JSONObject row = add(c.store, uid, c.obj("cartProduct"), c.integer("cartType"), true);
			List<JSONObject> chosen = new ArrayList<JSONObject>();
			chosen.add(row);
			return confirm(c.store, uid, chosen, row.getIntValue("cartType"));
		});
		s.on("cart/getCartByUser", c -> {
			long uid = c.userId();
			Map<Long, JSONObject> shops = new LinkedHashMap<Long, JSONObject>();
			List<JSONObject> invalid = new ArrayList<JSONObject>();
			long total = 0;
			for (JSONObject row : rows(c.store, uid, null)) {
				JSONObject p = c.store.byId("products", row.getLongValue("productId"));
				if (p == null || !Store.onSale(p)) {
					if (p != null) {
						invalid.add(cartProduct(c.store, uid, p, single(row)));
					}
					continue;
				}
				JSONObject shop = shops.get(p.getLong("shopId"));
				if (shop == null) {
					shop = c.store.shopInfo(p.getLongValue("shopId"));
					shop.put("products", new JSONArray());
					shops.put(p.getLong("shopId"), shop);
				}
				JSONArray products = shop.getJSONArray("products");
				JSONObject cp = null;
				for (Object o : products) {
					if (((JSONObject) o).getLongValue("id") == p.getLongValue("id")) {
						cp = (JSONObject) o;
					}
				}
				if (cp == null) {
					cp = cartProduct(c.store, uid, p, new ArrayList<JSONObject>());
					products.add(cp);
				}
				cp.getJSONArray("cartProductAttrs").add(sku(p, row));
				cp.put("buyNum", cp.getIntValue("buyNum") + row.getIntValue("amount"));
				total += lineTotal(p, row);
			}
			JSONObject r = new JSONObject();
			r.put("cartShopInfo", new ArrayList<JSONObject>(shops.values()));
			r.put("invalidProduct", invalid);
			r.put("invalidProductNum", invalid.size());
			r.put("totalPrice", total);
			return r;
		});
		s.on("cart/modifyAmount", c -> {
			JSONObject row = own(c, c.need("cartId"));
			Integer amount = c.integer("amount");
			if (amount == null || amount < 1) {
				throw Call.fail("购买数量不能小于1");
			}
			JSONObject p = c.store.byId("products", row.getLongValue("productId"));
			JSONObject sku = p == null ? null : findSku(p, row.getJSONArray("sku"));
			if (sku != null && sku.getIntValue("stockNum") < amount) {
				throw Call.fail("库存不足");
			}
			row.put("amount", amount);
			return Call.ok("cartNum", rows(c.store, c.userId(), null).size());
		});
		s.on("cart/delCartByIds", c -> {
			long uid = c.userId();
			List<Long> ids = c.ids("cartIds");
			for (Long id : ids) {
				own(c, id);
			}
			for (Long id : ids) {
				c.store.remove("carts", id);
			}
			return Call.ok("cartNum", rows(c.store, uid, null).size());
		});
		s.on("cart/confirmCartInfo", c -> {
			long uid = c.userId();
			List<JSONObject> chosen = new ArrayList<JSONObject>();
			for (Long id : c.ids("skuCartIds")) {
				chosen.add(own(c, id));
			}
			if (chosen.isEmpty()) {
				throw Call.fail("请选择要结算的商品");
			}
			return confirm(c.store, uid, chosen, c.integer("cartType") == null ? 1 : c.integer("cartType"));
		});
		s.on("cart/getProductSaleInfo", c -> {
			long id = c.lng("productId") != null ? c.lng("productId") : c.need("id");
			JSONObject p = c.store.byId("products", id);
			if (p == null) {
				throw new Call.ApiError(1000, "商品不存在");
			}
			JSONObject info = c.store.goods(p, c.userIdOrNull());
			info.put("skus", p.getJSONArray("skus"));
			info.put("attributeList", saleAttributes(p));
			// the buy dialog has no mode for SKU prices without attributes: such goods are sold as
			// the seller's post-goods screen publishes them, on one quotation band at the SKU's price
			if (info.getJSONArray("attributeList").isEmpty() && info.getIntValue("priceType") != 2) {
				JSONObject sku = p.getJSONArray("skus").getJSONObject(0);
				JSONObject band = new JSONObject();
				band.put("minScope", sku.getIntValue("minWholesale"));
				band.put("maxScope", sku.getIntValue("stockNum"));
				band.put("price", sku.getLongValue("price"));
				JSONArray bands = new JSONArray();
				bands.add(band);
				info.put("priceType", 2);
				info.put("quotationList", bands);
			}
			info.put("stockNum", stock(p));
			info.put("creditState", creditState(c.store, c.userIdOrNull(), p.getLongValue("shopId")));
			info.put("shopCreditState", info.getJSONObject("shopInfo").getIntValue("creditState"));
			// the face-to-face trade screen reads the same bean as "entity"
			JSONObject r = Call.ok("productSaleInfo", info);
			r.put("entity", info);
			return r;
		});
	}

	/**
	 * The buyer's credit state at the shop (CreditStateEnum): 1-2 the shop keeps the buyer as an open credit
	 * (VIP) customer, 3-4 it doesn't; 1 and 3 authenticated, 2 and 4 not, 5 and 6 authentication in review.
	 */
	static int creditState(Store store, Long uid, long shopId) {
		JSONObject u = uid == null ? null : store.byId("users", uid);
		if (u == null) {
			return 4;
		}
		boolean vip = false;
		for (JSONObject v : store.where("vipUsers", "shopId", shopId)) {
			vip |= v.getIntValue("status") == 1 && v.getString("phoneNumber").equals(u.getString("mobile"));
		}
		int auth = u.getIntValue("authResult");
		return vip ? (auth == 102 ? 1 : auth == 101 ? 5 : 2) : (auth == 102 ? 3 : auth == 101 ? 6 : 4);
	}

	/**
	 * Refuses buying on credit at a shop that keeps the buyer as no credit customer now (creditState 1 at a
	 * shop whose credit is open, 2, as the goods detail asks before its credit button goes on): the goods
	 * detail's state may be older than the seller's removal, stop or the shop's closing of credit.
	 */
	static void creditGranted(Store store, long uid, long shopId) {
		JSONObject shop = store.byId("shops", shopId);
		if (creditState(store, uid, shopId) != 1 || shop == null || shop.getIntValue("creditState") != 2) {
			throw Call.fail("当前商品暂不支持赊账支付，请与卖家联系");
		}
	}

	/** The user's cart rows, all or of one cart type; a buy-now row is none of them. */
	static List<JSONObject> rows(Store store, long uid, Integer cartType) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject row : store.where("carts", "userId", uid)) {
			if (!row.getBooleanValue("buyNow") && (cartType == null || row.getIntValue("cartType") == cartType)) {
				out.add(row);
			}
		}
		return out;
	}

	private static JSONObject own(Call c, long cartId) {
		JSONObject row = c.store.byId("carts", cartId);
		if (row == null || row.getLongValue("userId") != c.userId()) {
			throw new Call.ApiError(1000, "购物车商品已失效");
		}
		return row;
	}

	/** Adds (or adds to) the cart row of this product SKU, checking state, stock and minimum; a buy-now row is always new. */
	static JSONObject add(Store store, long uid, JSONObject cp, Integer cartType, boolean buyNow) {
		Long productId = cp.getLong("productId");
		JSONObject p = productId == null ? null : store.byId("products", productId);
		if (p == null || !Store.onSale(p)) {
			throw new Call.ApiError(1000, "商品已下架");
		}
		JSONArray skuIds = cp.getJSONArray("sku") == null ? new JSONArray() : cp.getJSONArray("sku");
		JSONObject sku = findSku(p, skuIds);
		if (sku == null) {
			throw Call.fail("请选择商品规格");
		}
		int amount = cp.getIntValue("amount");
		if (amount < 1) {
			throw Call.fail("购买数量不能小于1");
		}
		int type = cartType == null ? 1 : cartType;
		if (type == 2) {
			creditGranted(store, uid, p.getLongValue("shopId"));
		}
		JSONObject row = null;
		for (JSONObject r : rows(store, uid, type)) {
			if (!buyNow && r.getLongValue("productId") == productId && findSku(p, r.getJSONArray("sku")) == sku) {
				row = r;
			}
		}
		int total = amount + (row == null ? 0 : row.getIntValue("amount"));
		if (total > sku.getIntValue("stockNum")) {
			throw Call.fail("库存不足");
		}
		if (row == null) {
			row = new JSONObject();
			row.put("userId", uid);
			row.put("productId", productId);
			row.put("shopId", p.getLong("shopId"));
			row.put("sku", skuIds);
			row.put("cartType", type);
			row.put("buyNow", buyNow);
			store.insert("carts", row);
		}
		row.put("amount", total);
		return row;
	}

	static JSONObject findSku(JSONObject p, JSONArray ids) {
		JSONArray skus = p.getJSONArray("skus");
		if (skus == null) {
			return null;
		}
		for (Object o : skus) {
			JSONObject sku = (JSONObject) o;
			JSONArray mine = sku.getJSONArray("sku") == null ? new JSONArray() : sku.getJSONArray("sku");
			if (mine.size() == (ids == null ? 0 : ids.size()) && (ids == null || mine.toJavaList(Long.class).containsAll(ids.toJavaList(Long.class)))) {
				return sku;
			}
		}
		return skus.size() == 1 && (ids == null || ids.isEmpty()) ? skus.getJSONObject(0) : null;
	}

	/** Unit price: the SKU's price, or for quoted products (priceType 2) the quotation band of the amount. */
	static long unitPrice(JSONObject p, JSONArray skuIds, int amount) {
		if (p.getIntValue("priceType") == 2 && p.getJSONArray("quotationList") != null) {
			long price = 0;
			for (Object o : p.getJSONArray("quotationList")) {
				JSONObject q = (JSONObject) o;
				if (amount >= q.getIntValue("minScope")) {
					price = q.getLongValue("price");
				}
			}
			if (price > 0) {
				return price;
			}
		}
		JSONObject sku = findSku(p, skuIds);
		return sku != null ? sku.getLongValue("price") : p.getLongValue("price");
	}

	static long lineTotal(JSONObject p, JSONObject row) {
		return unitPrice(p, row.getJSONArray("sku"), row.getIntValue("amount")) * row.getIntValue("amount");
	}

	/** The product's sale attributes, each value with validType 1 when a SKU holding it has stock, else 2. */
	private static JSONArray saleAttributes(JSONObject p) {
		JSONArray out = new JSONArray();
		for (Object ao : p.getJSONArray("attributes") == null ? new JSONArray() : p.getJSONArray("attributes")) {
			JSONObject attr = ((JSONObject) ao).clone();
			JSONArray values = new JSONArray();
			for (Object vo : attr.getJSONArray("values")) {
				JSONObject v = ((JSONObject) vo).clone();
				boolean stocked = false;
				for (Object so : p.getJSONArray("skus")) {
					JSONObject sku = (JSONObject) so;
					stocked |= sku.getIntValue("stockNum") > 0 && sku.getJSONArray("sku").toJavaList(Long.class).contains(v.getLong("id"));
				}
				v.put("validType", stocked ? 1 : 2);
				values.add(v);
			}
			attr.put("values", values);
			out.add(attr);
		}
		return out;
	}

	static long stock(JSONObject p) {
		long n = 0;
		for (Object o : p.getJSONArray("skus")) {
			n += ((JSONObject) o).getLongValue("stockNum");
		}
		return n;
	}

	private static List<JSONObject> single(JSONObject row) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		l.add(row);
		return l;
	}

	/** A cart row as the CartProductSku bean. */
	static JSONObject sku(JSONObject p, JSONObject row) {
		JSONObject sku = findSku(p, row.getJSONArray("sku"));
		JSONObject a = new JSONObject();
		a.put("skuCartId", row.getLong("id"));
		a.put("buyNum", row.getIntValue("amount"));
		a.put("price", unitPrice(p, row.getJSONArray("sku"), row.getIntValue("amount")));
		a.put("priceType", p.getIntValue("priceType") == 0 ? 1 : p.getInteger("priceType"));
		a.put("sku", row.getJSONArray("sku").toJSONString());
		a.put("attributeMap", attributeMap(p, row.getJSONArray("sku")));
		a.put("unit", p.getString("unit"));
		a.put("state", p.getInteger("state"));
		a.put("addToCartTime", String.valueOf(row.getLong("createTime")));
		// prices and amounts are read live, so nothing has changed since the row was added (2 = no change)
		a.put("isPriceChange", 2);
		a.put("isBuyNumChange", 2);
		if (sku != null) {
			a.put("stockNum", sku.getInteger("stockNum"));
			a.put("minWholesale", sku.getInteger("minWholesale"));
		}
		return a;
	}

	/** Attribute name -> chosen value name for a SKU's value ids. */
	static JSONObject attributeMap(JSONObject p, JSONArray skuIds) {
		JSONObject m = new JSONObject(true);
		JSONArray attrs = p.getJSONArray("attributes");
		if (attrs == null || skuIds == null) {
			return m;
		}
		for (Object ao : attrs) {
			JSONObject attr = (JSONObject) ao;
			for (Object vo : attr.getJSONArray("values")) {
				JSONObject v = (JSONObject) vo;
				if (skuIds.toJavaList(Long.class).contains(v.getLong("id"))) {
					m.put(attr.getString("name"), v.getString("name"));
				}
			}
		}
		return m;
	}

	static JSONObject cartProduct(Store store, long uid, JSONObject p, List<JSONObject> rows) {
		JSONObject cp = store.goods(p, uid);
		JSONArray attrs = new JSONArray();
		int buy = 0;
		for (JSONObject row : rows) {
			attrs.add(sku(p, row));
			buy += row.getIntValue("amount");
		}
		cp.put("cartProductAttrs", attrs);
		cp.put("buyNum", buy);
		cp.put("stockNum", stock(p));
		cp.put("isPriceChange", 2);
		return cp;
	}

	/** The ConfirmCartResp for the chosen rows: grouped by shop, totals, the default consignee. */
	static JSONObject confirm(Store store, long uid, List<JSONObject> chosen, int cartType) {
		Map<Long, JSONObject> shops = new LinkedHashMap<Long, JSONObject>();
		long total = 0;
		for (JSONObject row : chosen) {
			JSONObject p = store.byId("products", row.getLongValue("productId"));
			if (p == null || !Store.onSale(p)) {
				throw new Call.ApiError(1000, "商品状态已改变");
			}
			JSONObject shop = shops.get(p.getLong("shopId"));
			if (shop == null) {
				shop = store.shopInfo(p.getLongValue("shopId"));
				shop.put("cartProductMap", new JSONObject(true));
				long now = System.currentTimeMillis();
				shop.put("minPickupTime", now);
				shop.put("defaultPickupTime", now + 86400000L);
				shop.put("maxPickupTime", now + 7 * 86400000L);
				shops.put(p.getLong("shopId"), shop);
			}
			JSONObject map = shop.getJSONObject("cartProductMap");
			JSONObject cp = map.getJSONObject(p.getString("id"));
			if (cp == null) {
				cp = cartProduct(store, uid, p, new ArrayList<JSONObject>());
				map.put(p.getString("id"), cp);
			}
			cp.getJSONArray("cartProductAttrs").add(sku(p, row));
			cp.put("buyNum", cp.getIntValue("buyNum") + row.getIntValue("amount"));
			long line = lineTotal(p, row);
			shop.put("totalPrice", shop.getLongValue("totalPrice") + line);
			total += line;
		}
		JSONObject r = new JSONObject();
		r.put("cartShops", new ArrayList<JSONObject>(shops.values()));
		r.put("totalPrice", total);
		r.put("cartType", cartType);
		r.put("consigneeInfo", ConsigneeApi.defaultOf(store, uid));
		r.put("creditAmount", 0);
		return r;
	}
}
