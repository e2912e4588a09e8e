// Part of the market API stand-in (see MarketServer): /mobsiteApp/seller/user/* and
// seller/product/*: opening and editing the seller's shop, credit buyers (VIP users), and the
// seller's goods: publish, list by status, shelve/unshelve, delete, prices, stock.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

final class SellerApi {

	static void register(MarketServer s) {
		s.on("seller/user/applyShopNew", c -> {
			JSONObject u = c.user();
			if (c.store.shopOf(u.getLongValue("id")) != null) {
				throw Call.fail("您已经开过店铺");
			}
			String name = c.str("shopName");
			if (name == null || name.trim().isEmpty()) {
				throw Call.fail("请填写店铺名称");
			}
			if (c.store.first("shops", "name", name) != null) {
				throw Call.fail("店铺名称已被使用");
			}
			// the shop's page and QR code are found by its domain
			if (c.str("shopDomain") != null && c.store.first("shops", "domain", c.str("shopDomain")) != null) {
				throw Call.fail("店铺域名已被使用");
			}
			JSONObject shop = new JSONObject();
			shop.put("sellerId", u.getLong("id"));
			// state 1 = under review (ShopStateEnum); there is no reviewer here, so a complete application passes (2)
			shop.put("state", 2);
			apply(c.store, shop, c.req);
			// credit sale not opened yet (3, CREADITSTATE_DISABLE): the seller centre offers its introduction first
			shop.put("creditState", 3);
			// verified as the seller was (1 personal, 2 enterprise): the goods detail names it
			JSONObject auth = c.store.first("auths", "userId", u.getLong("id"));
			shop.put("authType", auth == null ? null : auth.getInteger("authType"));
			c.store.insert("shops", shop);
			return Call.ok("shopId", shop.getLong("id"));
		});
		s.on("seller/user/getShopDetail", c -> {
			JSONObject shop;
			if (c.lng("id") != null) {
				shop = c.store.byId("shops", c.lng("id"));
			} else if (c.str("shopName") != null) {
				shop = c.store.first("shops", "name", c.str("shopName"));
			} else {
				shop = myShop(c);
			}
			if (shop == null) {
				throw Call.fail("店铺不存在");
			}
			return detail(c.store, shop);
		});
		s.on("seller/user/modifyShop", c -> {
			JSONObject shop = myShop(c);
			// the edit form sends the name only when it was changed
			JSONObject named = c.str("shopName") == null ? null : c.store.first("shops", "name", c.str("shopName"));
			if (named != null && named.getLongValue("id") != shop.getLongValue("id")) {
				throw Call.fail("店铺名称已被使用");
			}
			apply(c.store, shop, c.req);
			// the buyers' orders call the shop on the number it gave when they were placed: now on the new one
			String[][] copies = { { "orders", "shopId", "contactMobile" }, { "agentOrders", "shopId", "contactMobile" },
					{ "logisticsOrders", "logisticsShopId", "carrierPhone" } };
			for (String[] copy : copies) {
				for (JSONObject o : c.store.where(copy[0], copy[1], shop.getLong("id"))) {
					o.put(copy[2], shop.getString("mobile"));
				}
			}
			return detail(c.store, shop);
		});
		s.on("seller/user/openOrCloseShopCredit", c -> {
			JSONObject shop = myShop(c);
			Integer open = c.integer("openOrClose");
			if (open == null) {
				throw new Call.ApiError(400, "缺少参数openOrClose");
			}
			shop.put("creditState", open);
			return Call.ok("creditState", open);
		});
		s.on("seller/user/queryVipUser", c -> {
			JSONObject shop = myShop(c);
			// the credit settings count their pages from 0 (page 0 first, the last maxPageNum - 1)
			if (c.integer("page") != null) {
				c.req.put("pageNum", c.integer("page") + 1);
			}
			return c.page("vipList", c.store.where("vipUsers", "shopId", shop.getLong("id")));
		});
		s.on("seller/user/saveVipUser", c -> {
			JSONObject shop = myShop(c);
			String phone = c.str("phoneNumber");
			if (phone == null || !phone.matches("1\\d{10}")) {
				throw Call.fail("请输入正确的手机号");
			}
			vipFree(c.store, shop.getLongValue("id"), phone, 0);
			JSONObject v = new JSONObject();
			v.put("shopId", shop.getLong("id"));
			v.put("name", c.str("name"));
			v.put("phoneNumber", phone);
			v.put("status", 1);
			c.store.insert("vipUsers", v);
			return Call.ok("id", v.getLong("id"));
		});
		s.on("seller/user/updateVipUser", c -> {
			JSONObject v = vip(c);
			if (c.str("phoneNumber") != null) {
				vipFree(c.store, v.getLongValue("shopId"), c.str("phoneNumber"), v.getLongValue("id"));
			}
			if (c.str("name") != null) {
				v.put("name", c.str("name"));
			}
			if (c.str("phoneNumber") != null) {
				v.put("phoneNumber", c.str("phoneNumber"));
			}
			return Call.ok();
		});
		s.on("seller/user/deleteVipUser", c -> {
			c.store.remove("vipUsers", vip(c).getLongValue("id"));
			return Call.ok();
		});
		s.on("seller/user/closeOrOpenVipUser", c -> {
			JSONObject v = vip(c);
			Integer status = c.integer("status");
			if (status == null) {
				throw new Call.ApiError(400, "缺少参数status");
			}
			v.put("status", status);
			return Call.ok();
		});

		s.on("seller/product/getProducts", c -> {
			JSONObject shop = myShop(c);
			List<Integer> statuses = new ArrayList<Integer>();
			Object st = c.req.get("status");
			if (st instanceof JSONArray) {
				statuses = ((JSONArray) st).toJavaList(Integer.class);
			} else if (st != null) {
				statuses.add(Integer.valueOf(String.valueOf(st)));
			}
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject p : OrderApi.newestFirst(c.store.where("products", "shopId", shop.getLong("id")))) {
				if (p.getIntValue("state") != -1 && (statuses.isEmpty() || statuses.contains(p.getInteger("state")))) {
					out.add(sellerGoods(p));
				}
			}
			return c.page("sellerProducts", out);
		});
		s.on("seller/product/getProductDetail", c -> {
			JSONObject p = myProduct(c, c.lng("pid") != null ? c.lng("pid") : c.need("id"));
			JSONObject g = sellerGoods(p);
			JSONObject r = Call.ok("skuInfoList", g.get("skuInfoList"));
			r.put("quotationList", g.get("quotationList"));
			r.put("product", g);
			return r;
		});
		s.on("seller/product/getProductAttr", c -> {
			JSONObject attrs = c.store.constants.getJSONObject("productAttrs");
			Long cid = c.lng("cid");
			JSONObject map = attrs == null ? null : attrs.getJSONObject(cid != null && attrs.containsKey(String.valueOf(cid)) ? String.valueOf(cid) : "default");
			if (map == null) {
				throw Call.fail("该品类没有属性");
			}
			return Call.ok("attrMap", map);
		});
		s.on("seller/product/publishProduct", c -> {
			JSONObject shop = myShop(c);
			String name = c.str("name");
			if (name == null || name.trim().isEmpty()) {
				throw Call.fail("请填写商品名称");
			}
			if (c.lng("cid") == null) {
				throw Call.fail("请选择商品品类");
			}
			JSONArray sentSkus = c.arr("skus");
			if (sentSkus.isEmpty()) {
				throw Call.fail("请填写价格和库存");
			}
			JSONObject p = new JSONObject();
			p.put("shopId", shop.getLong("id"));
			p.put("title", name);
			p.put("categoryId", c.lng("cid"));
			p.put("unit", c.str("unitName"));
			// the post-goods screen sends only its unit's id (saleUnit): the unit is named from the unit list
			if (c.str("unitName") == null && c.lng("saleUnit") != null) {
				for (Object uo : c.store.constant("units")) {
					if (((JSONObject) uo).getLongValue("id") == c.lng("saleUnit")) {
						p.put("unit", ((JSONObject) uo).getString("name"));
					}
				}
			}
			p.put("pictures", c.arr("pictures"));
			// the post-goods screen sends only its pictures: the goods lists show the first one as defaultPic
			p.put("defaultPic", c.str("defaultPic") == null && !c.arr("pictures").isEmpty() ? c.arr("pictures").getString(0) : c.str("defaultPic"));
			// and its uploaded video's address as videoFileId: the goods detail plays videos[0] of source 3 and status 2 (ready),
			// fetching its videoUrl for the address to play (MarketServer answers /video/<upload path> with it)
			if (c.str("videoFileId") != null) {
				JSONObject video = new JSONObject();
				video.put("fileId", c.str("videoFileId"));
				video.put("videoUrl", c.store.baseUrl + "/video" + URI.create(c.str("videoFileId")).getPath());
				video.put("source", 3);
				video.put("status", 2);
				JSONArray videos = new JSONArray();
				videos.add(video);
				p.put("videos", videos);
			}
			p.put("remark", c.str("desc"));
			p.put("hasSpecial", c.integer("hasSpecial"));
			p.put("localityId", c.lng("productionAddrId"));
			JSONObject area = c.lng("productionAddrId") == null ? null : c.store.byId("regions", c.lng("productionAddrId"));
			p.put("producingArea", area == null ? null : area.getString("name"));
			p.put("singleBoxCount", c.str("singleBoxCount"));
			p.put("singleBoxweight", c.str("singleBoxweight"));
			// saleAtt -> attributes of the buyer's SKU picker; descAtt -> the detail attributes
			JSONArray attributes = new JSONArray();
			for (Object ao : c.arr("saleAtt")) {
				JSONObject a = (JSONObject) ao;
				JSONObject attr = new JSONObject();
				attr.put("id", a.getLong("attId"));
				attr.put("name", a.getString("attName"));
				JSONArray values = new JSONArray();
				for (Object vo : a.getJSONArray("values")) {
					JSONObject v = new JSONObject();
					v.put("id", ((JSONObject) vo).getLong("attValueId"));
					v.put("name", ((JSONObject) vo).getString("attValueName"));
					values.add(v);
				}
				attr.put("values", values);
				attributes.add(attr);
			}
			p.put("attributes", attributes);
			JSONArray detail = new JSONArray();
			for (Object ao : c.arr("descAtt")) {
				JSONObject a = (JSONObject) ao;
				JSONObject attr = new JSONObject();
				attr.put("name", a.getString("attName"));
				// the detail screen's attribute table reads each attribute's values by name
				JSONArray values = new JSONArray();
				for (Object vo : a.getJSONArray("values")) {
					JSONObject v = new JSONObject();
					v.put("id", ((JSONObject) vo).getLong("attValueId"));
					v.put("name", ((JSONObject) vo).getString("attValueName"));
					values.add(v);
				}
				attr.put("values", values);
				detail.add(attr);
			}
			p.put("detailAttributes", detail);
			JSONArray skus = new JSONArray();
			long min = Long.MAX_VALUE;
			int minNum = 1;
			for (Object so : sentSkus) {
				JSONObject sent = (JSONObject) so;
				JSONObject sku = new JSONObject();
				sku.put("sku", skuIds(sent.getString("sku")));
				sku.put("encodeSku", sent.getString("sku"));
				sku.put("price", sent.getLong("price"));
				sku.put("stockNum", sent.getIntValue("stockNum"));
				sku.put("minWholesale", sent.getIntValue("minNum"));
				sku.put("status", 1);
				sku.put("version", 1);
				skus.add(sku);
				min = Math.min(min, sent.getLongValue("price"));
				minNum = sent.getIntValue("minNum");
			}
			p.put("skus", skus);
			p.put("price", min);
			p.put("minWholesale", minNum);
			JSONArray quotation = c.arr("productQuotation");
			p.put("priceType", quotation.isEmpty() ? 1 : 2);
			p.put("quotationList", quotation);
			p.put("salesNum", 0);
			p.put("state", 3);
			c.store.insert("products", p);
			return Call.ok("pid", p.getLong("id"));
		});
		s.on("seller/product/batchUpdateStatus", c -> {
			Integer status = c.integer("status");
			if (status == null || status < 3 || status > 7) {
				throw new Call.ApiError(400, "状态不正确");
			}
			for (JSONObject p : myProducts(c, c.ids("pids"))) {
				p.put("state", status);
			}
			return Call.ok();
		});
		s.on("seller/product/batchDeleteProduct", c -> {
			// -1 删除 (GoodsListReqBean); 2 is a failed review, which the 审核 tab lists
			for (JSONObject p : myProducts(c, c.ids("pids"))) {
				p.put("state", -1);
			}
			return Call.ok();
		});
		s.on("seller/product/updateProductBaseInfo", c -> {
			JSONObject p = myProduct(c, c.lng("pid") != null ? c.lng("pid") : c.need("id"));
			if (c.str("name") != null) {
				p.put("title", c.str("name"));
			}
			if (c.req.get("pics") != null) {
				p.put("pictures", c.arr("pics"));
				if (!c.arr("pics").isEmpty()) {
					p.put("defaultPic", c.arr("pics").getString(0));
				}
			}
			updatePrices(p, c.arr("priceRanges"), c.arr("skuInfos"));
			// the goods editor sends each SKU's stock as skuInfos[].num
			boolean wholesale = false;
			for (Object o : c.arr("skuInfos")) {
				JSONObject info = (JSONObject) o;
				JSONObject sku = CartApi.findSku(p, skuIds(info.getString("sku")));
				if (sku != null && info.getInteger("num") != null) {
					sku.put("stockNum", info.getIntValue("num"));
				}
				// and a wholesale-priced SKU's least amount as minWholesale, the goods' least of them shown to buyers
				if (sku != null && info.getInteger("minWholesale") != null) {
					sku.put("minWholesale", info.getIntValue("minWholesale"));
					wholesale = true;
				}
			}
			if (wholesale) {
				int least = Integer.MAX_VALUE;
				for (Object so : p.getJSONArray("skus")) {
					least = Math.min(least, ((JSONObject) so).getIntValue("minWholesale"));
				}
				p.put("minWholesale", least);
			}
			// a goods failing review (2) is sent to review again by its edit: no reviewer here, so it passes as published (3)
			if (p.getIntValue("state") == 2) {
				p.put("state", 3);
				p.remove("failedReason");
			}
			return Call.ok();
		});
		s.on("seller/product/updateRangePrice", c -> {
			updatePrices(myProduct(c, c.need("pid")), c.arr("priceRanges"), new JSONArray());
			return Call.ok();
		});
		s.on("seller/product/updateSkuPrice", c -> {
			updatePrices(myProduct(c, c.need("pid")), new JSONArray(), c.arr("skuInfos"));
			return Call.ok();
		});
		s.on("seller/product/updateStock", c -> {
			JSONObject p = myProduct(c, c.need("pid"));
			for (Object o : c.arr("stockList")) {
				JSONObject st = (JSONObject) o;
				JSONObject sku = CartApi.findSku(p, skuIds(st.getString("sku")));
				if (sku == null) {
					throw Call.fail("规格不存在");
				}
				if (st.getIntValue("num") < 0) {
					throw Call.fail("库存不能小于0");
				}
				sku.put("stockNum", st.getIntValue("num"));
			}
			return Call.ok();
		});
	}

	/** The caller's shop; a user without one answers an error. */
	static JSONObject myShop(Call c) {
		JSONObject shop = c.store.shopOf(c.userId());
		if (shop == null) {
			throw Call.fail("您还没有开通店铺");
		}
		return shop;
	}

	private static JSONObject myProduct(Call c, long pid) {
		JSONObject p = c.store.byId("products", pid);
		if (p == null || p.getLongValue("shopId") != myShop(c).getLongValue("id") || p.getIntValue("state") == -1) {
			throw Call.fail("商品不存在");
		}
		return p;
	}

	private static List<JSONObject> myProducts(Call c, List<Long> pids) {
		if (pids.isEmpty()) {
			throw Call.fail("请选择商品");
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Long id : pids) {
			out.add(myProduct(c, id));
		}
		return out;
	}

	private static JSONObject vip(Call c) {
		JSONObject v = c.store.byId("vipUsers", c.need("id"));
		if (v == null || v.getLongValue("shopId") != myShop(c).getLongValue("id")) {
			throw Call.fail("赊账用户不存在");
		}
		return v;
	}

	/** Refuses a mobile another of the shop's credit customers (not the one of that id) already has. */
	private static void vipFree(Store store, long shopId, String phone, long ownId) {
		for (JSONObject v : store.where("vipUsers", "shopId", shopId)) {
			if (phone.equals(v.getString("phoneNumber")) && v.getLongValue("id") != ownId) {
				throw Call.fail("该赊账用户已存在");
			}
		}
	}

	static JSONArray skuIds(String sku) {
		JSONArray ids = new JSONArray();
		if (sku == null || sku.equals("0") || sku.isEmpty()) {
			return ids;
		}
		if (sku.startsWith("[")) {
			return JSONArray.parseArray(sku);
		}
		for (String part : sku.split("[:,]")) {
			ids.add(Long.valueOf(part.trim()));
		}
		return ids;
	}

	private static void updatePrices(JSONObject p, JSONArray ranges, JSONArray skuInfos) {
		if (!ranges.isEmpty()) {
			// the goods editor sends each band as id, num (bought from) and price; the editor, the
			// goods detail and the cart read the bands as minScope..maxScope, the last band keeping its top
			JSONArray old = p.getJSONArray("quotationList");
			JSONArray bands = new JSONArray();
			for (int i = 0; i < ranges.size(); i++) {
				JSONObject band = ranges.getJSONObject(i).clone();
				if (band.containsKey("num")) {
					band.put("minScope", band.remove("num"));
					band.put("maxScope", i + 1 < ranges.size() ? ranges.getJSONObject(i + 1).getIntValue("num") - 1
							: old == null || old.isEmpty() ? CartApi.stock(p) : old.getJSONObject(old.size() - 1).getIntValue("maxScope"));
				}
				bands.add(band);
			}
			p.put("quotationList", bands);
			p.put("priceType", 2);
			// a quoted product's SKUs sell at its first band's price (as published), which the goods lists show,
			// and from its first band's start, the least the buyer's count box takes (minWholesale)
			JSONObject first = bands.getJSONObject(0);
			for (Object o : p.getJSONArray("skus")) {
				((JSONObject) o).put("price", first.getLong("price"));
				((JSONObject) o).put("minWholesale", first.getIntValue("minScope"));
			}
			p.put("minWholesale", first.getIntValue("minScope"));
		}
		for (Object o : skuInfos) {
			JSONObject info = (JSONObject) o;
			JSONObject sku = CartApi.findSku(p, skuIds(info.getString("sku")));
			if (sku == null) {
				throw Call.fail("规格不存在");
			}
			if (info.getLong("price") != null) {
				if (info.getLongValue("price") <= 0) {
					throw Call.fail("价格必须大于0");
				}
				sku.put("price", info.getLong("price"));
			}
		}
		long min = Long.MAX_VALUE;
		for (Object o : p.getJSONArray("skus")) {
			min = Math.min(min, ((JSONObject) o).getLongValue("price"));
		}
		if (min != Long.MAX_VALUE) {
			p.put("price", min);
		}
	}

	/** A product as the seller's GoodsBean (with its SKU and quotation lists). */
	static JSONObject sellerGoods(JSONObject p) {
		JSONObject g = new JSONObject();
		g.put("pid", p.getLong("id"));
		g.put("productName", p.getString("title"));
		g.put("defaultPic", p.getString("defaultPic"));
		g.put("unit", p.getString("unit"));
		g.put("status", p.getInteger("state"));
		g.put("failedReason", p.getString("failedReason"));
		g.put("priceType", p.getIntValue("priceType") == 0 ? 1 : p.getInteger("priceType"));
		g.put("hasSpecial", p.getInteger("hasSpecial"));
		g.put("minWholesale", p.getIntValue("minWholesale"));
		long min = Long.MAX_VALUE, max = 0, store = 0;
		JSONArray skuInfos = new JSONArray();
		for (Object o : p.getJSONArray("skus")) {
			JSONObject sku = (JSONObject) o;
			min = Math.min(min, sku.getLongValue("price"));
			max = Math.max(max, sku.getLongValue("price"));
			store += sku.getLongValue("stockNum");
			JSONObject info = new JSONObject();
			JSONArray ids = sku.getJSONArray("sku") == null ? new JSONArray() : sku.getJSONArray("sku");
			List<String> parts = new ArrayList<String>();
			for (Object id : ids) {
				parts.add(String.valueOf(id));
			}
			info.put("sku", parts.isEmpty() ? "0" : String.join(":", parts));
			info.put("price", sku.getLong("price"));
			info.put("num", sku.getInteger("stockNum"));
			info.put("minWholesale", sku.getInteger("minWholesale"));
			info.put("attrsMap", CartApi.attributeMap(p, ids));
			skuInfos.add(info);
		}
		g.put("minPrice", min == Long.MAX_VALUE ? 0 : min);
		g.put("maxPrice", max);
		g.put("totalStore", store);
		g.put("skuInfoList", skuInfos);
		g.put("quotationList", p.getJSONArray("quotationList") == null ? new JSONArray() : p.getJSONArray("quotationList"));
		return g;
	}

	/** Copies the shop fields the open-shop / edit-shop screens send (OpenStoreReqBean) onto the shop. */
	private static void apply(Store store, JSONObject shop, JSONObject req) {
		for (String k : req.keySet()) {
			if (k.equals("token") || k.equals("id") || k.equals("sellerId") || k.equals("state")) {
				continue;
			}
			shop.put(k, req.get(k));
		}
		if (req.getString("shopName") != null) {
			shop.put("name", req.getString("shopName"));
		}
		if (req.getString("contactPhone") != null) {
			shop.put("mobile", req.getString("contactPhone"));
		}
		if (req.getString("shopLogo") != null) {
			shop.put("logo", req.getString("shopLogo"));
		}
		// the forms of shops without a market (carriers, agents, growers) send 0: the shop keeps its own
		if (req.getLongValue("marketLocationId") > 0) {
			shop.put("marketId", req.getLong("marketLocationId"));
		}
		if (req.getString("shopRemark") != null) {
			shop.put("description", req.getString("shopRemark"));
		}
		// the shop pages, lists and QR code read the domain as domain and the main category as
		// firstCategory; the shop info reads the types by name, which the forms send as ids
		if (req.getString("shopDomain") != null) {
			shop.put("domain", req.getString("shopDomain"));
		}
		if (req.getString("specCategory") != null && !req.getString("specCategory").isEmpty()) {
			shop.put("firstCategory", req.getString("specCategory"));
			shop.put("firstCategoryId", req.getLong("specCategoryId"));
		}
		if (req.getLongValue("businessTypeId") > 0) {
			shop.put("businessType", dicName(store, "SHOP_MANAGE_TYPE", req.getLongValue("businessTypeId")));
		}
		if (req.getLongValue("merchantsTypeId") > 0) {
			shop.put("merchantsType", dicName(store, "SHOP_MERCHANT_TYPE", req.getLongValue("merchantsTypeId")));
		}
	}

	/** The name the dictionary gives that id, or null. */
	static String dicName(Store store, String dic, long id) {
		JSONArray values = store.constants.getJSONObject("dics").getJSONArray(dic);
		for (int i = 0; i < values.size(); i++) {
			if (values.getJSONObject(i).getLongValue("dicId") == id) {
				return values.getJSONObject(i).getString("dicName");
			}
		}
		return null;
	}

	/** The rows of the table with those ids, as id and name. */
	static JSONArray named(Store store, String table, JSONArray ids) {
		JSONArray out = new JSONArray();
		for (int i = 0; ids != null && i < ids.size(); i++) {
			JSONObject row = store.byId(table, ids.getLongValue(i));
			if (row != null) {
				JSONObject v = new JSONObject();
				v.put("id", row.getLong("id"));
				v.put("name", row.getString("name"));
				out.add(v);
			}
		}
		return out;
	}

	/** What an agent shop buys where (buyCategory, buyMarket, buyArea: stored as ids) by name, as its forms and page read it. */
	static void putBought(Store store, JSONObject v, JSONObject shop) {
		v.put("buyCategory", named(store, "categories", shop.getJSONArray("buyCategory")));
		v.put("buyMarket", named(store, "markets", shop.getJSONArray("buyMarket")));
		v.put("buyArea", named(store, "regions", shop.getJSONArray("buyArea")));
	}

	/** A shop as the seller's ShopDetailResponse (flat fields). */
	private static JSONObject detail(Store store, JSONObject shop) {
		JSONObject r = shop.clone();
		r.put("shopId", shop.getLong("id"));
		r.put("shopName", shop.getString("name"));
		r.put("shopLogo", shop.getString("logo"));
		r.put("shopHeadImg", shop.getString("logo"));
		r.put("contactPhone", shop.getString("mobile"));
		r.put("shopState", shop.getInteger("state"));
		r.put("shopDomain", shop.getString("domain"));
		r.put("shopRemark", shop.getString("description"));
		r.put("marketLocationId", shop.getLong("marketId"));
		JSONObject market = store.byId("markets", shop.getLongValue("marketId"));
		r.put("marketLocation", market == null ? null : market.getString("name"));
		r.put("createTime", OrderApi.date(shop.getLong("createTime")));
		r.put("canModifyOrNot", 1);
		// the edit form of a carrier (6) or agent (5) shop shows the logistics type and the bought
		// categories, markets and areas by name; the open and edit forms send them as ids
		r.put("logisticsType", dicName(store, "SHOP_LOGISTICS_TYPE_ID", shop.getLongValue("logisticsTypeId")));
		putBought(store, r, shop);
		r.remove("code");
		r.remove("msg");
		return r;
	}
}
