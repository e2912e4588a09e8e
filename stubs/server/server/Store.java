// Part of the market API stand-in (see MarketServer): the in-memory state, tables of JSON records
// seeded from stubs/server/seed.json (users, markets, shops, categories, products, regions...).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class Store {

	final Map<String, List<JSONObject>> tables = new LinkedHashMap<String, List<JSONObject>>();
	/** Lookup lists from the seed that are not records (dictionaries, configs, reasons...). */
	final JSONObject constants = new JSONObject();
	/** SMS codes sent, by mobile + ":" + message type. */
	final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	/** The mobile whose SMS code a device last passed, by deviceId + ":" + message type. */
	final Map<String, String> passedChecks = new LinkedHashMap<String, String>();
	final Random random = new Random();
	/** Uploaded files by their path (/upload/...), served back by the server. */
	final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	/** http://127.0.0.1:PORT once the server has started; upload URLs are made from it. */
	String baseUrl = "http://127.0.0.1";
	private long nextId = 1000;

	/** Loads the seed file named by -Dmarket.seed, else stubs/server/seed.json under project.dir or the working folder. */
	public static Store seeded() {
		String path = System.getProperty("market.seed");
		if (path == null) {
			String base = System.getProperty("project.dir", ".");
			path = new File(base, "stubs/server/seed.json").getPath();
		}
		try {
			return fromJson(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("seed file not readable: " + path, e);
		}
	}

	/** Seed layout: {"tables": {name: [records with ids]}, "constants": {name: lookup data}}. */
	public static Store fromJson(String json) {
		Store s = new Store();
		JSONObject seed = JSON.parseObject(json);
		JSONObject tables = seed.getJSONObject("tables");
		for (String key : tables.keySet()) {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (Object o : tables.getJSONArray(key)) {
				JSONObject row = (JSONObject) o;
				rows.add(row);
				Long id = row.getLong("id");
				if (id != null && id >= s.nextId) {
					s.nextId = id + 1;
				}
			}
			s.tables.put(key, rows);
		}
		if (seed.getJSONObject("constants") != null) {
			s.constants.putAll(seed.getJSONObject("constants"));
		}
		return s;
	}

	public synchronized List<JSONObject> all(String table) {
		List<JSONObject> rows = tables.get(table);
		if (rows == null) {
			rows = new ArrayList<JSONObject>();
			tables.put(table, rows);
		}
		return rows;
	}

	public synchronized JSONObject byId(String table, long id) {
		for (JSONObject row : all(table)) {
			if (row.getLongValue("id") == id) {
				return row;
			}
		}
		return null;
	}

	/** Rows whose field equals the value (compared as text). */
	public synchronized List<JSONObject> where(String table, String field, Object value) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject row : all(table)) {
			if (value != null && String.valueOf(value).equals(row.getString(field))) {
				out.add(row);
			}
		}
		return out;
	}

	public synchronized JSONObject first(String table, String field, Object value) {
		List<JSONObject> rows = where(table, field, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Adds a record with a fresh id (and createTime) and returns it. */
	public synchronized JSONObject insert(String table, JSONObject row) {
		row.put("id", nextId++);
		if (!row.containsKey("createTime")) {
			row.put("createTime", System.currentTimeMillis());
		}
		all(table).add(row);
		return row;
	}

	public synchronized boolean remove(String table, long id) {
		JSONObject row = byId(table, id);
		return row != null && all(table).remove(row);
	}

	synchronized long newId() {
		return nextId++;
	}

	JSONArray constant(String key) {
		JSONArray a = constants.getJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	/** Makes and keeps a six-digit SMS code, printed since no phone can be reached. */
	synchronized String sendSms(String mobile, int type) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile + ":" + type, code);
		System.out.println("SMS to " + mobile + " (type " + type + "): " + code);
		return code;
	}

	/** The code last sent to this mobile for this type (for the tests and the start command). */
	public synchronized String lastSms(String mobile, int type) {
		return smsCodes.get(mobile + ":" + type);
	}

	synchronized boolean checkSms(String mobile, Integer type, String code) {
		if (code == null) {
			return false;
		}
		for (Map.Entry<String, String> e : smsCodes.entrySet()) {
			if (e.getKey().startsWith(mobile + ":") && code.equals(e.getValue())
					&& (type == null || e.getKey().equals(mobile + ":" + type))) {
				return true;
			}
		}
		return false;
	}

	// ---- views: records shaped as the app's beans ----

	JSONObject shopInfo(long shopId) {
		JSONObject shop = byId("shops", shopId);
		if (shop == null) {
			return null;
		}
		JSONObject o = shop.clone();
		JSONObject market = byId("markets", shop.getLongValue("marketId"));
		if (market != null) {
			o.put("marketName", market.getString("name"));
			if (!o.containsKey("locationAddr")) {
				o.put("locationAddr", market.getString("address"));
				// a shop opened in a market is picked up there: the cart answers the market and the street (its stall)
				o.put("shopAddress", market.getString("name") + Objects.toString(o.getString("shopAddressText"), ""));
			}
		} else if (!o.containsKey("locationAddr")) {
			// a shop in no market is where its open form put it: the area and the street, as the seller's shop info shows
			o.put("locationAddr", Objects.toString(o.getString("shopAddress"), "") + Objects.toString(o.getString("shopAddressText"), ""));
			// and is picked up there: the cart answers that as the pick-up place; the seller's shop info keeps both apart
			o.put("shopAddress", o.getString("locationAddr"));
		}
		// the order confirm screen reads the shop's city and its province/city names: those of where it is
		Long area = area(shop);
		JSONObject city = LogisticsApi.region(this, area, 2);
		o.put("cityId", city == null ? null : city.getLong("id"));
		o.put("provinceName", LogisticsApi.regionName(this, area, 1));
		o.put("cityName", city == null ? null : city.getString("name"));
		return o;
	}

	/** The region a shop is at: its market's county, else the area its open form sent (shopAddressId). */
	Long area(JSONObject shop) {
		JSONObject market = byId("markets", shop.getLongValue("marketId"));
		return market != null ? market.getLong("countyId") : shop.getLong("shopAddressId");
	}

	/** A product as the Goods bean (GoodsSuper fields, shopInfo, favourite flag for the user: 2 yes, 1 no). */
	JSONObject goods(JSONObject p, Long userId) {
		JSONObject g = new JSONObject();
		for (String k : new String[] {"id", "title", "unit", "price", "priceType", "state", "defaultPic", "pictures",
				"minWholesale", "categoryId", "saleType", "salesNum", "hasSpecial", "quotationList", "shopId",
				"stockNum", "producingArea", "videos"}) {
			if (p.containsKey(k)) {
				g.put(k, p.get(k));
			}
		}
		long min = Long.MAX_VALUE, max = 0;
		JSONArray skus = p.getJSONArray("skus") == null ? new JSONArray() : p.getJSONArray("skus");
		for (Object o : skus) {
			long price = ((JSONObject) o).getLongValue("price");
			min = Math.min(min, price);
			max = Math.max(max, price);
		}
		// buyers read the front-end state (GoodsSaleStateEnum): the seller's codes off the shelves (-1 deleted, 1-2 in review, 4-7 off sale) are 2, 下架/删除
		if (!onSale(p)) {
			g.put("state", 2);
		}
		g.put("minPrice", min == Long.MAX_VALUE ? p.getLong("price") : min);
		g.put("maxPrice", max == 0 ? p.getLong("price") : max);
		JSONObject shop = shopInfo(p.getLongValue("shopId"));
		g.put("shopInfo", shop);
		if (shop != null) {
			g.put("locationAddr", shop.getString("locationAddr"));
			g.put("sellerId", shop.getLong("sellerId"));
		}
		g.put("favoritesFlag", userId != null && isFavourite(userId, 1, p.getLongValue("id")) ? 2 : 1);
		return g;
	}

	/** Product state 3 is on sale (GoodsSaleStateEnum); the seller's other codes (-1 deleted, 1-2 in review, 4-7 off sale) keep it off the shelves. */
	static boolean onSale(JSONObject p) {
		return p.getIntValue("state") == 3;
	}

	boolean isFavourite(long userId, int infoType, long targetId) {
		for (JSONObject f : where("favorites", "userId", userId)) {
			if (f.getIntValue("infoType") == infoType && f.getLongValue("infoId") == targetId) {
				return true;
			}
		}
		return false;
	}

	JSONObject user(long id) {
		return byId("users", id);
	}

	/** The shop the user sells from, or null. */
	JSONObject shopOf(long userId) {
		return first("shops", "sellerId", userId);
	}
}
