// Part of the market API stand-in (see MarketServer): /mobsiteApp/common/*, topic/*, market/*,
// stationMsg/*, care/* and payment/sign: regions, dictionaries, system configs, units, uploads,
// home topics and banners, markets, station messages, followed categories; the pictures of the
// image hosts (QR codes, placeholders) and the banners' link pages.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class CommonApi {

	static void register(MarketServer s) {
		// regions: children of a province (getCity) or of a city (getCountry); 0 or none = provinces;
		// -10 is the domestic root CountrySelectionActivity asks for: the provinces too
		MarketServer.Api regions = c -> {
			long pid = c.lng("cityId") == null || c.lng("cityId") == -10 ? 0 : c.lng("cityId");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : c.store.where("regions", "pid", pid)) {
				JSONObject v = r.clone();
				v.put("hasNext", c.store.where("regions", "pid", r.getLong("id")).isEmpty() ? 0 : 1);
				out.add(v);
			}
			return Call.ok("citys", out);
		};
		s.on("common/getCity", regions);
		s.on("common/getCountry", regions);
		s.on("common/getDics", c -> {
			String code = c.str("code") != null ? c.str("code") : c.str("key");
			JSONObject dics = c.store.constants.getJSONObject("dics");
			if (code == null || dics == null || !dics.containsKey(code)) {
				throw Call.fail("字典不存在: " + code);
			}
			return Call.ok("dics", dics.getJSONArray(code));
		});
		s.on("common/getSystemConfig", c -> {
			JSONObject configs = c.store.constants.getJSONObject("systemConfig");
			String code = c.str("code");
			if (code == null || configs == null || !configs.containsKey(code)) {
				throw Call.fail("配置不存在: " + code);
			}
			return Call.ok("content", configs.getString(code));
		});
		s.on("common/getUnitInfo", c -> Call.ok("unitList", c.store.constant("units")));
		s.on("common/getAgreementUrl", c -> {
			JSONObject urls = c.store.constants.getJSONObject("agreementUrls");
			String type = c.str("agreementType") != null ? c.str("agreementType") : c.str("key");
			return Call.ok("agreementUrl", urls == null ? null : urls.getString(type != null && urls.containsKey(type) ? type : "default"));
		});
		s.on("common/getNotice", c -> {
			JSONArray notices = c.store.constant("notices");
			if (notices.isEmpty()) {
				// no notice: the main screen shows nothing (it reads an empty title as none)
				return Call.ok();
			}
			JSONObject n = notices.getJSONObject(notices.size() - 1);
			JSONObject r = Call.ok("title", n.getString("title"));
			r.put("content", n.getString("content"));
			r.put("id", n.get("id"));
			return r;
		});
		s.on("common/getHomeStatistics", c -> {
			JSONObject r = new JSONObject();
			r.put("orderDealNum", (long) c.store.all("orders").size());
			r.put("publishProductNum", (long) c.store.all("products").size());
			r.put("supplyMessageNum", (long) SupplyApi.count(c.store, 3));
			r.put("purchaseMessageNum", (long) SupplyApi.count(c.store, 4));
			r.put("presellMessageNum", (long) SupplyApi.count(c.store, 5));
			return r;
		});
		s.on("common/uploadImg", c -> upload(c, "img"));
		s.on("common/uploadImgFullUrl", c -> upload(c, "img"));
		s.on("common/uploadAudio", c -> upload(c, "audio"));

		s.on("topic/getTopic", c -> {
			List<JSONObject> topics = new ArrayList<JSONObject>();
			for (JSONObject t : c.store.all("topics")) {
				if (c.str("code") == null || c.str("code").equals(t.getString("code"))) {
					topics.add(t);
				}
			}
			return Call.ok("topicList", topics);
		});
		s.on("topic/getTopicCategory", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (Object o : c.store.constant("topicCategorys")) {
				JSONObject tc = (JSONObject) ((JSONObject) o).clone();
				JSONArray cats = new JSONArray();
				for (Object id : tc.getJSONArray("categoryIds")) {
					JSONObject cat = c.store.byId("categories", Long.parseLong(String.valueOf(id)));
					if (cat != null) {
						cats.add(cat);
					}
				}
				tc.put("categorys", cats);
				// the home page's channel and entrance tabs read the related top category and its picture
				JSONObject related = c.store.byId("categories", tc.getLongValue("relateId"));
				tc.put("imgUrl", related == null ? null : related.getString("imgUrl"));
				out.add(tc);
			}
			return Call.ok("topicCategorys", out);
		});
		s.on("topic/getTopicProducts", c -> {
			JSONObject topic = c.store.first("topics", "code", c.str("modelCode"));
			List<JSONObject> goods = new ArrayList<JSONObject>();
			if (topic != null && topic.getJSONArray("productIds") != null) {
				for (Object id : topic.getJSONArray("productIds")) {
					JSONObject p = c.store.byId("products", Long.parseLong(String.valueOf(id)));
					if (p != null && Store.onSale(p)) {
						goods.add(c.store.goods(p, c.userIdOrNull()));
					}
				}
			}
			return c.page("products", goods);
		});
		s.on("topic/getPicInfo", c -> {
			List<JSONObject> pics = new ArrayList<JSONObject>();
			for (JSONObject p : c.store.all("pics")) {
				if (c.str("picType") == null || c.str("picType").equals(p.getString("picType"))) {
					pics.add(p);
				}
			}
			return Call.ok("picInfoList", pics);
		});

		s.on("market/getMarketsByName", c -> {
			String name = c.str("name") != null ? c.str("name") : c.str("marketName");
			List<Long> cityIds = c.ids("cityIds");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : c.store.all("markets")) {
				if (name != null && !m.getString("name").contains(name)) {
					continue;
				}
				if (!cityIds.isEmpty() && !cityIds.contains(m.getLong("cityId")) && !cityIds.contains(m.getLong("provinceId"))) {
					continue;
				}
				out.add(market(c.store, m));
			}
			return Call.ok("markets", out);
		});
		s.on("market/getRecommendMarkets", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : c.store.all("markets")) {
				if (m.getIntValue("recommend") == 1) {
					out.add(market(c.store, m));
				}
			}
			return Call.ok("markets", out);
		});
		s.on("market/getMarketByLocation", c -> {
			Double lat = c.req.getDouble("latitude"), lng = c.req.getDouble("longitude");
			if (lat == null || lng == null) {
				lat = c.token().getDouble("latitude");
				lng = c.token().getDouble("longitude");
			}
			if (lat == null || lng == null) {
				throw Call.fail("无法获取位置");
			}
			JSONObject best = null;
			double bestD = Double.MAX_VALUE;
			for (JSONObject m : c.store.all("markets")) {
				double d = Math.pow(m.getDoubleValue("latitude") - lat, 2) + Math.pow(m.getDoubleValue("longitude") - lng, 2);
				if (d < bestD) {
					bestD = d;
					best = m;
				}
			}
			if (best == null) {
				throw Call.fail("附近没有市场");
			}
			return Call.ok("market", market(c.store, best));
		});

		// one summary per group, its newest message, unread (1) while any of the group is: the app
		// keeps one row per group and lists it in the message centre
		s.on("stationMsg/getHomeInfo", c -> {
			Long uid = c.userIdOrNull();
			Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
			if (uid != null) {
				for (JSONObject m : OrderApi.newestFirst(c.store.where("stationMsgs", "userId", uid))) {
					JSONObject v = groups.get(m.getString("groupType"));
					if (v == null) {
						v = m.clone();
						v.put("time", m.getLong("createTime"));
						v.put("contentTitle", m.getString("title"));
						groups.put(m.getString("groupType"), v);
					} else if (m.getIntValue("isRead") == 1) {
						v.put("isRead", 1);
					}
				}
			}
			return Call.ok("tcpMessages", new ArrayList<JSONObject>(groups.values()));
		});
		s.on("stationMsg/getStationMsgList", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			String group = c.str("groupType");
			for (JSONObject m : c.store.where("stationMsgs", "userId", c.userId())) {
				if (group == null || group.equals(m.getString("groupType"))) {
					JSONObject v = m.clone();
					v.put("time", m.getLong("createTime"));
					out.add(v);
				}
			}
			return c.page("messages", OrderApi.newestFirst(out));
		});
		s.on("stationMsg/markStationMsg", c -> {
			long uid = c.userId();
			List<Long> ids = c.ids("ids");
			if (c.lng("id") != null) {
				ids.add(c.lng("id"));
			}
			String group = c.str("groupType");
			for (JSONObject m : c.store.where("stationMsgs", "userId", uid)) {
				if (ids.contains(m.getLong("id")) || (ids.isEmpty() && (group == null || group.equals(m.getString("groupType"))))) {
					// 1 unread, 2 read (as the app's message store keeps them)
					m.put("isRead", 2);
				}
			}
			return Call.ok();
		});

		s.on("care/getCareCategory", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject care : c.store.where("cares", "userId", c.userId())) {
				JSONObject cat = c.store.byId("categories", care.getLongValue("categoryId"));
				if (cat != null) {
					out.add(cat);
				}
			}
			return Call.ok("productCategorys", out);
		});
		s.on("care/delCareCategory", c -> {
			long uid = c.userId();
			List<Long> ids = c.ids("categoryIds");
			for (JSONObject care : new ArrayList<JSONObject>(c.store.where("cares", "userId", uid))) {
				if (ids.contains(care.getLong("categoryId"))) {
					c.store.remove("cares", care.getLongValue("id"));
				}
			}
			return Call.ok();
		});

		s.on("payment/sign", c -> {
			c.user();
			String param = c.str("param");
			if (param == null) {
				throw new Call.ApiError(400, "缺少签名参数");
			}
			try {
				byte[] d = MessageDigest.getInstance("MD5").digest((param + "&key=market-stand-in").getBytes(StandardCharsets.UTF_8));
				StringBuilder sb = new StringBuilder();
				for (byte b : d) {
					sb.append(String.format("%02x", b));
				}
				return Call.ok("signString", sb.toString());
			} catch (java.security.NoSuchAlgorithmException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** Keeps the posted bytes and answers the URL this server serves them under. */
	private static JSONObject upload(Call c, String kind) {
		if (c.raw.length == 0) {
			throw Call.fail("上传内容为空");
		}
		JSONObject f = new JSONObject();
		f.put("kind", kind);
		f.put("size", c.raw.length);
		c.store.insert("uploads", f);
		String shortUrl = "/upload/" + kind + "/" + f.getLong("id") + (kind.equals("img") ? ".jpg" : ".amr");
		c.store.files.put(shortUrl, c.raw);
		JSONObject r = Call.ok("shortUrl", shortUrl);
		r.put("fullUrl", c.store.baseUrl + shortUrl);
		r.put("fileId", String.valueOf(f.getLong("id")));
		r.put("url", shortUrl);
		return r;
	}

	/**
	 * The picture at an image host path: images2w/code/{product|shop}/../{id}.jpg (ImageUrlBuilder) and
	 * images2w/user/{userId}.jpg (the personal QR) are QR codes of the link the app's scanner opens
	 * (AppUtils.parseQrCode; a user with a shop gets the shop's); anything else (the seed's /img/
	 * pictures) is a plain placeholder.
	 */
	static byte[] picture(Store store, String path) {
		Matcher m = Pattern.compile("/images2w/(?:code/(product|shop)/\\d+/\\d+|user)/(\\w+)\\.jpg").matcher(path);
		String link = null;
		if (m.matches() && "product".equals(m.group(1))) {
			link = "http://www.mall.example/product/" + String.format("%10s", m.group(2)).replace(' ', '0') + ".html";
		} else if (m.matches() && "shop".equals(m.group(1))) {
			link = "http://shop.mall.example/" + m.group(2) + ".html";
		} else if (m.matches()) {
			JSONObject shop = store.first("shops", "sellerId", m.group(2));
			link = shop != null ? "http://shop.mall.example/" + shop.getString("domain") + ".html"
					: "http://www.mall.example/user/" + m.group(2) + ".html";
		}
		try {
			BitMatrix bits = link == null ? null : new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
			BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < 240; y++) {
				for (int x = 0; x < 240; x++) {
					img.setRGB(x, y, bits == null ? 0xdddddd : bits.get(x, y) ? 0 : 0xffffff);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (WriterException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The page a banner's linkUrl (or an agreement URL, or a credit page the seller's credit screens
	 * load) names, answered on its path whatever host the app is sent to (HostSetting): a plain page
	 * with its name and description; null when none links there.
	 */
	static byte[] bannerPage(Store store, String path) {
		List<JSONObject> pages = new ArrayList<>(store.where("pics", "picType", "BANNER_PIC"));
		for (Object url : store.constants.getJSONObject("agreementUrls").values()) {
			pages.add(((JSONObject) store.constants.getJSONObject("agreementPage").clone()).fluentPut("linkUrl", url));
		}
		for (Object page : store.constant("creditPages")) {
			pages.add((JSONObject) page);
		}
		for (JSONObject p : pages) {
			String link = p.getString("linkUrl");
			if (link != null && link.replaceFirst("^https?://[^/]+", "").equals(path)) {
				String html = "<html><head><meta charset=\"utf-8\"><title>" + p.getString("name") + "</title></head><body><h1>"
						+ p.getString("name") + "</h1><p>" + p.getString("description") + "</p></body></html>";
				return html.getBytes(StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	/**
	 * A station message to the user on a step of an order or a refund, unread, in the 通知消息
	 * group: the message list shows secondCategoryName and content, and a tap opens the screen
	 * StationMessageClickListener routes its thirdCategoryId to with actionId, the order's or the
	 * refund's id (1101/1105 the seller's order, 1102 the buyer's, 1201 the seller's refund, 1202
	 * the buyer's).
	 */
	static void orderMsg(Store store, long userId, String code, String name, String content, long actionId) {
		JSONObject m = new JSONObject();
		m.put("userId", userId);
		m.put("groupType", "3");
		m.put("groupName", "通知消息");
		m.put("title", name);
		m.put("secondCategoryName", name);
		m.put("thirdCategoryId", code);
		m.put("content", content);
		m.put("actionId", String.valueOf(actionId));
		m.put("isRead", 1);
		m.put("sendUserId", 0);
		store.insert("stationMsgs", m);
	}

	/** A market record as the Market bean. */
	static JSONObject market(Store store, JSONObject m) {
		JSONObject v = new JSONObject();
		v.put("marketId", m.getLong("id"));
		v.put("id", m.getLong("id"));
		v.put("marketName", m.getString("name"));
		v.put("name", m.getString("name"));
		v.put("shortName", m.getString("shortName"));
		v.put("fullName", m.getString("address"));
		v.put("latitude", m.getString("latitude"));
		v.put("longitude", m.getString("longitude"));
		v.put("locationCity", store.byId("regions", m.getLongValue("cityId")));
		v.put("locationProvince", store.byId("regions", m.getLongValue("provinceId")));
		v.put("locationCounty", store.byId("regions", m.getLongValue("countyId")));
		return v;
	}
}
