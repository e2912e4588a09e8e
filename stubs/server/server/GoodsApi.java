// Part of the market API stand-in (see MarketServer): /mobsiteApp/goods/*: product search (keyword,
// category, market, origin, price and minimum filters, sorting, paging), product detail, introduction,
// sales count, appraisals, and the category tree.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GoodsApi {

	static void register(MarketServer s) {
		s.on("goods/searchGoodList", c -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject p : c.store.all("products")) {
				if (Store.onSale(p) && matches(c, p)) {
					found.add(p);
				}
			}
			sort(c, found);
			List<JSONObject> goods = new ArrayList<JSONObject>();
			JSONArray localities = new JSONArray();
			List<Long> cats = new ArrayList<Long>();
			for (JSONObject p : found) {
				goods.add(c.store.goods(p, c.userIdOrNull()));
				if (!cats.contains(p.getLong("categoryId"))) {
					cats.add(p.getLong("categoryId"));
				}
				if (p.get("producingArea") != null) {
					JSONObject loc = new JSONObject();
					loc.put("id", p.getLong("localityId"));
					loc.put("name", p.getString("producingArea"));
					if (!localities.contains(loc)) {
						localities.add(loc);
					}
				}
			}
			JSONObject r = c.page("products", goods);
			JSONArray categorys = new JSONArray();
			for (Long id : cats) {
				JSONObject cat = c.store.byId("categories", id);
				if (cat != null) {
					categorys.add(cat);
				}
			}
			r.put("categorys", categorys);
			r.put("localities", localities);
			r.put("productions", localities);
			return r;
		});
		s.on("goods/getIntroductionById", c -> {
			JSONObject p = product(c);
			JSONObject g = c.store.goods(p, c.userIdOrNull());
			JSONObject shop = g.getJSONObject("shopInfo");
			if (shop != null) {
				shop.put("favoritesFlag", c.userIdOrNull() != null && c.store.isFavourite(c.userIdOrNull(), 2, shop.getLongValue("id")) ? 1 : 2);
			}
			g.put("shopIntroduction", shop);
			g.put("sellerId", shop == null ? null : shop.getLong("sellerId"));
			g.put("contactMobile", shop == null ? null : shop.getString("mobile"));
			JSONObject cat = c.store.byId("categories", p.getLongValue("categoryId"));
			g.put("categoryName", cat == null ? null : cat.getString("name"));
			List<JSONObject> appraises = c.store.where("appraises", "productId", p.getLong("id"));
			g.put("commentNum", appraises.size());
			// a fraction: the detail page lights five times it in stars
			g.put("praiseRate", praiseRate(appraises) / 100);
			// the detail page shows it after "已成交:" as the goods lists do: deals counted in 笔
			g.put("transVolume", p.getLongValue("salesNum") + "笔");
			// the per-box count and weight the seller's goods editor keeps: the detail's 每<unit>数量/重量 rows read them
			g.put("singleBoxCount", p.getString("singleBoxCount"));
			g.put("singleBoxweight", p.getString("singleBoxweight"));
			g.put("pictures", p.getJSONArray("pictures") == null ? new JSONArray() : p.getJSONArray("pictures"));
			// the share link (shareURL) is the goods link its QR code holds
			g.put("shareURL", "http://www.mall.example/product/" + String.format("%010d", p.getLongValue("id")) + ".html");
			// the face-to-face trade screen reads the same bean as "entity"
			JSONObject r = Call.ok("productIntroduction", g);
			r.put("entity", g);
			return r;
		});
		s.on("goods/getDetailsById", c -> {
			JSONObject p = product(c);
			JSONObject r = Call.ok("attributes", p.getJSONArray("detailAttributes") == null ? new JSONArray() : p.getJSONArray("detailAttributes"));
			r.put("remark", p.getString("remark"));
			return r;
		});
		// how many of the caller's own (not cancelled) orders hold this product; the detail screen reminds when > 0
		s.on("goods/getProductBuyedCount", c -> {
			JSONObject p = product(c);
			Long uid = c.userIdOrNull();
			int count = 0;
			if (uid != null) {
				for (JSONObject o : c.store.where("orders", "buyerId", uid)) {
					if (o.getIntValue("orderState") == OrderApi.CANCELED) {
						continue;
					}
					for (Object op : o.getJSONArray("orderProducts")) {
						count += ((JSONObject) op).getLongValue("id") == p.getLongValue("id") ? 1 : 0;
					}
				}
			}
			// "entity" is the same count as the face-to-face trade screen reads it
			JSONObject r = Call.ok("count", count);
			r.put("entity", count);
			return r;
		});
		s.on("goods/getRemarksById", c -> {
			JSONObject p = product(c);
			List<JSONObject> appraises = new ArrayList<JSONObject>();
			for (JSONObject a : c.store.where("appraises", "productId", p.getLong("id"))) {
				JSONObject v = a.clone();
				v.put("creator", a.getString("userName"));
				v.put("content", a.getString("appraise"));
				appraises.add(v);
			}
			JSONObject r = c.page("appraises", OrderApi.newestFirst(appraises));
			r.put("maxPage", r.get("maxPageNum"));
			r.put("appraiseRate", appraiseRate(appraises));
			return r;
		});
		s.on("goods/getCategorys", c -> Call.ok("categorys", children(c.store, c.lng("id") == null ? 0 : c.lng("id"))));
		s.on("goods/getProductCategory", c -> {
			List<JSONObject> cats = children(c.store, c.lng("id") == null ? 0 : c.lng("id"));
			Long uid = c.userIdOrNull();
			for (JSONObject cat : cats) {
				boolean focus = false;
				if (uid != null) {
					for (JSONObject care : c.store.where("cares", "userId", uid)) {
						focus |= care.getLongValue("categoryId") == cat.getLongValue("id");
					}
				}
				cat.put("isFocus", focus ? 1 : 0);
			}
			return Call.ok("productCategorys", cats);
		});
	}

	private static JSONObject product(Call c) {
		Long id = c.lng("id") != null ? c.lng("id") : c.lng("productId");
		JSONObject p = id == null ? null : c.store.byId("products", id);
		if (p == null) {
			throw new Call.ApiError(1000, "商品不存在或已下架");
		}
		return p;
	}

	/** AppraiseRate: the share of good reviews (a fraction) and the mean of the order ratings the reviews came with. */
	private static JSONObject appraiseRate(List<JSONObject> appraises) {
		JSONObject rate = new JSONObject();
		rate.put("praiseRate", praiseRate(appraises) / 100);
		for (String k : new String[] { "productRate", "serviceRate", "deliveryRate" }) {
			float sum = 0;
			int n = 0;
			for (JSONObject a : appraises) {
				JSONObject given = a.getJSONObject("appraiseRate");
				if (given != null && given.getFloat(k) != null) {
					sum += given.getFloatValue(k);
					n++;
				}
			}
			rate.put(k, n == 0 ? 5f : sum / n);
		}
		return rate;
	}

	private static float praiseRate(List<JSONObject> appraises) {
		if (appraises.isEmpty()) {
			return 100f;
		}
		int good = 0;
		for (JSONObject a : appraises) {
			good += a.getIntValue("score") >= 4 ? 1 : 0;
		}
		return good * 100f / appraises.size();
	}

	/** Child categories (with hasNext) of a parent; 0 gives the top level. */
	static List<JSONObject> children(Store store, long pid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject cat : store.where("categories", "pid", pid)) {
			JSONObject v = cat.clone();
			v.put("hasNext", store.where("categories", "pid", cat.getLong("id")).isEmpty() ? 0 : 1);
			out.add(v);
		}
		return out;
	}

	/** True when the row of that table is the given one or below it. */
	static boolean under(Store store, String table, Long rowId, long ancestor) {
		Long id = rowId;
		for (int i = 0; id != null && i < 10; i++) {
			if (id == ancestor) {
				return true;
			}
			JSONObject cat = store.byId(table, id);
			id = cat == null ? null : cat.getLong("pid");
		}
		return false;
	}

	private static boolean matches(Call c, JSONObject p) {
		String kw = c.str("keyword");
		if (kw != null && !kw.trim().isEmpty()) {
			JSONObject cat = c.store.byId("categories", p.getLongValue("categoryId"));
			String text = p.getString("title") + " " + (cat == null ? "" : cat.getString("name")) + " " + p.getString("producingArea");
			if (!text.contains(kw.trim())) {
				return false;
			}
		}
		Long cat = c.lng("categoryId");
		if (cat != null && cat > 0 && !under(c.store, "categories", p.getLong("categoryId"), cat)) {
			return false;
		}
		JSONObject shop = c.store.byId("shops", p.getLongValue("shopId"));
		Long shopId = c.lng("shopId");
		if (shopId != null && shopId != p.getLongValue("shopId")) {
			return false;
		}
		Integer indexType = c.integer("indexType");
		Long indexId = c.lng("indexTypeId");
		if (indexType != null && indexId != null && indexId > 0 && shop != null) {
			JSONObject market = c.store.byId("markets", shop.getLongValue("marketId"));
			// origin (2) and farmer (4) entrances: a market, or an area (county, or a city's 不限) the goods come from
			if ((indexType == 2 || indexType == 4) && shop.getLongValue("marketId") != indexId
					&& !under(c.store, "regions", p.getLong("localityId"), indexId)) {
				return false;
			}
			// same-city entrance (3): a city, the goods of the shops in its markets
			if (indexType == 3 && (market == null || market.getLongValue("cityId") != indexId)) {
				return false;
			}
			// wholesale (1): a market picked in the market picker, or its city or province
			if (indexType == 1 && shop.getLongValue("marketId") != indexId
					&& (market == null || (market.getLongValue("cityId") != indexId && market.getLongValue("provinceId") != indexId))) {
				return false;
			}
		}
		Long marketCity = c.lng("marketCityId");
		if (marketCity != null && marketCity > 0 && shop != null && shop.getLongValue("marketId") != marketCity) {
			JSONObject market = c.store.byId("markets", shop.getLongValue("marketId"));
			if (market == null || market.getLongValue("cityId") != marketCity) {
				return false;
			}
		}
		Long production = c.lng("productionId");
		if (production != null && production > 0 && p.getLongValue("localityId") != production) {
			return false;
		}
		Long source = c.lng("shopSource");
		if (source != null && source > 0 && shop != null && shop.getIntValue("shopSourceId") != source) {
			return false;
		}
		Integer min = c.integer("minPrice"), max = c.integer("maxPrice"), minWholesale = c.integer("minWholesale");
		long price = p.getLongValue("price");
		if (min != null && price < min * 100L || max != null && max > 0 && price > max * 100L) {
			return false;
		}
		if (minWholesale != null && minWholesale > 0 && p.getIntValue("minWholesale") > minWholesale) {
			return false;
		}
		return true;
	}

	static void sort(Call c, List<JSONObject> found) {
		String field = c.str("sortField");
		Integer type = c.integer("sortType");
		if (field == null || field.isEmpty() || field.equals("default")) {
			return;
		}
		Comparator<JSONObject> cmp;
		if (field.toLowerCase().contains("price")) {
			cmp = Comparator.comparingLong(p -> p.getLongValue("price"));
		} else if (field.equals("salesNum")) {
			cmp = Comparator.comparingLong(p -> p.getLongValue("salesNum"));
		} else {
			cmp = Comparator.comparingLong(p -> p.getLongValue("id"));
		}
		// sortType 1 = descending (newest, dearest, best selling first), 0 = ascending
		found.sort(type != null && type == 1 ? cmp.reversed() : cmp);
	}
}
