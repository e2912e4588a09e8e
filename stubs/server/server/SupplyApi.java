// Part of the market API stand-in (see MarketServer): /mobsiteApp/supply/* and seller/info/*:
// supply (3), want-to-buy (4) and pre-sale (5) posts: publish, list, search, detail, and the
// poster's own list and removal.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SupplyApi {

	static final int SUPPLY = 3, PURCHASE = 4, PRESALE = 5;

	static void register(MarketServer s) {
		s.on("supply/publishApplyMsg", c -> publish(c, SUPPLY));
		s.on("supply/publishWantBuyMsg", c -> publish(c, PURCHASE));
		s.on("supply/publishPreSaleMsg", c -> publish(c, PRESALE));
		s.on("supply/getMsgList", c -> {
			Integer type = c.integer("msgType");
			// trimmed as goods/searchGoodList does: SearchActivity sends the box's text untrimmed
			String kw = c.str("keyWord") == null ? null : c.str("keyWord").trim();
			Long cat = c.lng("categoryId");
			Long area = c.lng("producingAreaId");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : c.store.all("supplyMsgs")) {
				if (m.getIntValue("status") != 1 || (type != null && m.getIntValue("msgType") != type)) {
					continue;
				}
				if (kw != null && !kw.isEmpty() && !(m.getString("title") + m.getString("desc") + m.getString("categoryName")).contains(kw)) {
					continue;
				}
				if (cat != null && cat > 0 && !GoodsApi.under(c.store, "categories", m.getLong("categoryId"), cat)) {
					continue;
				}
				if (area != null && area > 0 && !GoodsApi.under(c.store, "regions", m.getLong("producingAreaId"), area)) {
					continue;
				}
				out.add(storeInfo(m));
			}
			if (c.integer("currPage") != null) {
				c.req.put("pageNum", c.integer("currPage"));
			}
			JSONObject r = c.page("msgList", OrderApi.newestFirst(out));
			r.put("categorys", tree(c.store, "categories", 0));
			r.put("provinces", tree(c.store, "regions", 0));
			return r;
		});
		s.on("supply/getMsgDetailById", c -> {
			JSONObject m = c.store.byId("supplyMsgs", c.need("id"));
			if (m == null || m.getIntValue("status") == -1) {
				throw Call.fail("信息不存在或已删除");
			}
			m.put("times", m.getIntValue("times") + 1);
			JSONObject d = storeInfo(m);
			JSONObject creator = c.store.user(m.getLongValue("userId"));
			d.put("creatorName", creator == null ? null : creator.getString("accountName"));
			d.put("creatorMobile", creator == null ? null : creator.getString("mobile"));
			d.put("times", m.getIntValue("times"));
			Long uid = c.userIdOrNull();
			d.put("favoritesFlag", uid != null && c.store.isFavourite(uid, m.getIntValue("msgType"), m.getLongValue("id")) ? 1 : 2);
			return Call.ok("detail", d);
		});
		s.on("supply/getPicSupply", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			Long uid = c.userIdOrNull();
			for (JSONObject m : c.store.all("supplyMsgs")) {
				if (m.getIntValue("status") == 1 && m.get("pics") != null && (uid == null || m.getLongValue("userId") == uid)) {
					out.add(storeInfo(m));
				}
			}
			return c.page("msgList", OrderApi.newestFirst(out));
		});
		s.on("supply/getSystemPicSupply", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : c.store.all("supplyMsgs")) {
				if (m.getIntValue("status") == 1 && m.get("pics") != null) {
					out.add(storeInfo(m));
				}
			}
			return c.page("msgList", OrderApi.newestFirst(out));
		});

		s.on("seller/info/listSellerInfo", c -> {
			long uid = c.userId();
			Integer type = c.integer("infoType");
			List<Integer> statuses = c.req.getJSONArray("statuses") == null ? null : c.req.getJSONArray("statuses").toJavaList(Integer.class);
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : c.store.where("supplyMsgs", "userId", uid)) {
				if ((type == null || m.getIntValue("msgType") == type) && m.getIntValue("status") != -1
						&& (statuses == null || statuses.isEmpty() || statuses.contains(m.getInteger("status")))) {
					out.add(storeInfo(m));
				}
			}
			JSONObject r = c.page("list", OrderApi.newestFirst(out));
			r.put("maxPage", r.get("maxPageNum"));
			return r;
		});
		s.on("seller/info/getSellerInfo", c -> {
			JSONObject m = c.store.byId("supplyMsgs", c.need("id"));
			if (m == null || m.getIntValue("status") == -1) {
				throw Call.fail("信息不存在或已删除");
			}
			JSONObject d = storeInfo(m);
			JSONObject creator = c.store.user(m.getLongValue("userId"));
			d.put("creatorName", creator == null ? null : creator.getString("accountName"));
			d.put("creatorMobile", creator == null ? null : creator.getString("mobile"));
			return Call.ok("salerInfoDetail", d);
		});
		s.on("seller/info/deleteSellerInfo", c -> {
			long uid = c.userId();
			for (Long id : c.ids("ids")) {
				JSONObject m = c.store.byId("supplyMsgs", id);
				if (m == null || m.getLongValue("userId") != uid) {
					throw Call.fail("只能删除自己发布的信息");
				}
			}
			// -1, the deleted state the app reads (已失效 in a favourites row, 已删除 on its own detail)
			for (Long id : c.ids("ids")) {
				c.store.byId("supplyMsgs", id).put("status", -1);
			}
			return Call.ok();
		});
	}

	private static JSONObject publish(Call c, int type) {
		JSONObject u = c.user();
		if (c.lng("categoryId") == null) {
			throw Call.fail("请选择品类");
		}
		if (type != PURCHASE && c.lng("production") == null) {
			throw Call.fail("请填写数量");
		}
		JSONObject m = c.req.clone();
		m.remove("token");
		m.put("userId", u.getLong("id"));
		m.put("msgType", type);
		m.put("status", 1);
		m.put("times", 0);
		if (m.getString("title") == null) {
			m.put("title", m.getString("categoryName"));
		}
		if (m.getString("unitName") == null) {
			m.put("unitName", m.getString("productionUnitName"));
		}
		// the pre-sale screen sends its 产地 as shipAddrId; the post's details and the area filter read producingAreaId
		if (m.get("producingAreaId") == null && m.get("shipAddrId") != null) {
			m.put("producingAreaId", m.get("shipAddrId"));
		}
		JSONObject area = m.getLong("producingAreaId") == null ? null : c.store.byId("regions", m.getLongValue("producingAreaId"));
		if (area != null) {
			m.put("producingArea", area.getString("name"));
		}
		c.store.insert("supplyMsgs", m);
		m.put("creatTime", m.getLong("createTime"));
		return Call.ok("id", m.getLong("id"));
	}

	/** The list's filter trees as its popup reads them: children in trees, hasNext 1 over children and 2 on a leaf. */
	private static List<JSONObject> tree(Store store, String table, long pid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject n : store.where(table, "pid", pid)) {
			JSONObject v = n.clone();
			List<JSONObject> children = tree(store, table, n.getLongValue("id"));
			v.put("hasNext", children.isEmpty() ? 2 : 1);
			v.put("trees", children);
			out.add(v);
		}
		return out;
	}

	static int count(Store store, int type) {
		int n = 0;
		for (JSONObject m : store.all("supplyMsgs")) {
			n += m.getIntValue("msgType") == type && m.getIntValue("status") == 1 ? 1 : 0;
		}
		return n;
	}

	/** A post as the BaseMsg / StoreInfoBase bean. */
	static JSONObject storeInfo(JSONObject m) {
		JSONObject v = m.clone();
		v.put("creatTime", m.getLong("createTime"));
		v.put("currTime", System.currentTimeMillis());
		return v;
	}
}
