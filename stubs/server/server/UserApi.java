// Part of the market API stand-in (see MarketServer): /mobsiteApp/user/* and /version/*: SMS codes,
// register, login (the password the app sends DES-encrypted and Base64-encoded is decrypted and
// checked), profile, password, authentication and favourites.
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class UserApi {

	/** The DES keys the app's screens encrypt passwords with (register, login, login after register). */
	static final String[] PASSWORD_KEYS = {"YOUR_KEY", "CHANGEME", "YOUR_DES_KEY"};

	static void register(MarketServer s) {
		s.on("user/sendAuthCode", c -> {
			String mobile = c.str("mobile");
			int type = c.integer("msgType") == null ? 1 : c.integer("msgType");
			if (mobile == null || !mobile.matches("1\\d{10}")) {
				throw Call.fail("请输入正确的手机号");
			}
			boolean exists = c.store.first("users", "mobile", mobile) != null;
			if ((type == 2 || type == 4) && exists) {
				throw new Call.ApiError(1100, "该手机号已注册");
			}
			if ((type == 3 || type == 5) && !exists) {
				throw Call.fail("该手机号未注册");
			}
			c.store.sendSms(mobile, type);
			return Call.ok("sendCode", 1);
		});
		s.on("user/checkAuthCode", c -> {
			boolean right = c.store.checkSms(c.str("mobile"), c.integer("msgType"), c.str("veriCode"));
			if (right) {
				c.store.passedChecks.put(check(c, c.integer("msgType")), c.str("mobile"));
			}
			// the app's code checks read only the response code
			JSONObject r = right ? Call.ok() : Call.error(300, "验证码错误");
			r.put("checkFlag", right ? 1 : 2);
			return r;
		});
		// resultCode: 1 = active user, 3 = no such user, 4 = no validated mobile (CheckUserInvalidResp)
		s.on("user/checkUserInvalid", c -> {
			JSONObject u = byLoginName(c.store, c.str("accountName"));
			JSONObject r = Call.ok("resultCode", u == null ? 3 : u.getString("mobile") == null ? 4 : 1);
			if (u != null) {
				r.put("mobile", u.getString("mobile"));
			}
			return r;
		});
		s.on("user/userRegisters", c -> {
			String mobile = c.str("mobile");
			if (mobile == null || !c.store.checkSms(mobile, 2, c.str("veriCode"))) {
				JSONObject r = Call.ok("resultFlag", 3);
				r.put("msg", "验证码错误");
				return r;
			}
			if (c.store.first("users", "mobile", mobile) != null) {
				JSONObject r = Call.ok("resultFlag", 4);
				r.put("msg", "该手机号已注册");
				return r;
			}
			String password = decrypt(c.str("password"));
			if (password == null) {
				throw Call.fail("密码格式错误");
			}
			JSONObject u = new JSONObject();
			u.put("accountName", c.str("accountName") != null ? c.str("accountName") : mobile);
			u.put("mobile", mobile);
			u.put("password", password);
			u.put("userType", c.integer("userType") == null ? 1 : c.integer("userType"));
			u.put("accountState", 1);
			c.store.insert("users", u);
			c.store.smsCodes.remove(mobile + ":2");
			return Call.ok("resultFlag", 1);
		});
		s.on("user/logins", c -> {
			JSONObject u = byLoginName(c.store, c.str("accountName"));
			if (u == null || !passwordMatches(c.str("password"), u.getString("password"))) {
				JSONObject r = Call.error(300, "用户名或密码错误");
				r.put("accountState", 4);
				return r;
			}
			if (u.getIntValue("accountState") == 2) {
				throw Call.fail("账号已锁定");
			}
			String token = Long.toHexString(c.store.random.nextLong());
			u.put("token", token);
			u.put("registerNo", c.str("registerNo"));
			JSONObject r = new JSONObject();
			r.put("accountId", u.getLong("id"));
			r.put("accountName", u.getString("accountName"));
			r.put("accountState", u.getIntValue("accountState") == 0 ? 1 : u.getInteger("accountState"));
			r.put("mobile", u.getString("mobile"));
			r.put("realName", u.getString("realName"));
			r.put("headImg", u.getString("headImg"));
			r.put("email", u.getString("email"));
			r.put("userType", u.getInteger("userType"));
			r.put("token", token);
			return r;
		});
		s.on("user/logout", c -> {
			JSONObject u = c.store.user(c.token().getLongValue("userId"));
			if (u != null) {
				u.remove("token");
			}
			return Call.ok();
		});
		// the change-password screen sends both passwords as typed; the forgot-password screen sends
		// only the new one, from the device that has just passed the code check (type 3) of the account's mobile
		s.on("user/modifyPwd", c -> {
			String reset = c.str("oldPassword") == null ? c.store.passedChecks.get(check(c, 3)) : null;
			JSONObject u = reset != null ? c.store.first("users", "mobile", reset) : c.user();
			if (reset == null && (c.str("oldPassword") == null || !c.str("oldPassword").equals(u.getString("password")))) {
				JSONObject r = Call.error(300, "原密码错误");
				r.put("resultFlag", 2);
				return r;
			}
			String pw = c.str("password");
			if (pw == null || pw.length() < 6) {
				JSONObject r = Call.error(300, "密码格式错误");
				r.put("resultFlag", 2);
				return r;
			}
			u.put("password", pw);
			c.store.passedChecks.remove(check(c, 3));
			return Call.ok("resultFlag", 1);
		});
		s.on("user/getUserIntroduction", c -> {
			JSONObject u = c.user();
			JSONObject r = new JSONObject();
			r.put("accountState", u.getIntValue("accountState") == 0 ? 1 : u.getInteger("accountState"));
			r.put("userName", u.getString("nickName") != null ? u.getString("nickName") : u.getString("accountName"));
			r.put("mobilePhone", u.getString("mobile"));
			r.put("realName", u.getString("realName"));
			r.put("headImg", u.getString("headImg"));
			r.put("sex", u.getInteger("sex"));
			r.put("userType", u.getInteger("userType"));
			// 100 not authenticated, 101 in review, 102 authenticated, 103 refused
			r.put("authResult", u.getInteger("authResult") == null ? 100 : u.getInteger("authResult"));
			r.put("authMessage", u.getString("authMessage"));
			JSONObject shop = c.store.shopOf(u.getLongValue("id"));
			if (shop != null) {
				r.put("shopInfo", c.store.shopInfo(shop.getLongValue("id")));
			}
			return r;
		});
		s.on("user/updateUserInfo", c -> {
			JSONObject u = c.user();
			// the change-mobile screen sends the new number alone once this device has passed its code check (type 4)
			if (c.str("mobile") != null) {
				if (!c.str("mobile").equals(c.store.passedChecks.remove(check(c, 4)))) {
					JSONObject r = Call.error(300, "验证码错误");
					r.put("resultFlag", 2);
					return r;
				}
				u.put("mobile", c.str("mobile"));
			}
			// the nickname screen sends the nickname as accountName; the login name stays
			if (c.str("accountName") != null) {
				u.put("nickName", c.str("accountName"));
			}
			for (String k : new String[] {"headImg", "realName", "sex", "email"}) {
				if (c.req.containsKey(k)) {
					u.put(k, c.req.get(k));
				}
			}
			return Call.ok("resultFlag", 1);
		});
		s.on("user/submitIdentityAuth", c -> submitAuth(c, 1));
		s.on("user/submitEnterpriseAuth", c -> submitAuth(c, 2));

		// favourites: infoType 1 = product, 2 = shop, others = supply/buy messages
		s.on("user/addFavoriteInfo", c -> {
			long uid = c.userId();
			int type = c.integer("infoType") == null ? 1 : c.integer("infoType");
			long infoId = c.need("infoId");
			if (!c.store.isFavourite(uid, type, infoId)) {
				JSONObject f = new JSONObject();
				f.put("userId", uid);
				f.put("infoType", type);
				f.put("infoId", infoId);
				c.store.insert("favorites", f);
			}
			return Call.ok();
		});
		s.on("user/delFavoriteInfo", c -> {
			long uid = c.userId();
			Integer type = c.integer("infoType");
			List<Long> ids = c.ids("infoIds");
			if (c.lng("infoId") != null) {
				ids.add(c.lng("infoId"));
			}
			removeFavourites(c.store, uid, type, ids);
			return Call.ok();
		});
		s.on("user/delFavoriteShop", c -> {
			removeFavourites(c.store, c.userId(), 2, c.ids("shopIds"));
			return Call.ok();
		});
		s.on("user/getFavoriteProduct", c -> {
			long uid = c.userId();
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject f : favourites(c.store, uid, 1)) {
				JSONObject p = c.store.byId("products", f.getLongValue("infoId"));
				if (p != null) {
					goods.add(c.store.goods(p, uid));
				}
			}
			return c.page("goods", goods);
		});
		s.on("user/getFavoriteShop", c -> {
			long uid = c.userId();
			List<JSONObject> shops = new ArrayList<JSONObject>();
			for (JSONObject f : favourites(c.store, uid, 2)) {
				JSONObject shop = c.store.shopInfo(f.getLongValue("infoId"));
				if (shop != null) {
					shop.put("favoritesFlag", 1);
					shops.add(shop);
				}
			}
			return c.page("shopIntroductions", shops);
		});
		s.on("user/getFavoriteInfo", c -> {
			long uid = c.userId();
			int type = c.integer("infoType") == null ? 3 : c.integer("infoType");
			List<JSONObject> infos = new ArrayList<JSONObject>();
			for (JSONObject f : favourites(c.store, uid, type)) {
				JSONObject m = c.store.byId("supplyMsgs", f.getLongValue("infoId"));
				if (m != null) {
					infos.add(SupplyApi.storeInfo(m));
				}
			}
			return c.page("info", infos);
		});

		s.on("version/checkVersion", c -> {
			// forceFlag: 0 = up to date, 1 = must update, 2 = may update
			JSONObject latest = c.store.constants.getJSONObject("appVersion");
			Integer mine = c.integer("versionCode");
			boolean newer = latest != null && mine != null && latest.getIntValue("versionCode") > mine;
			JSONObject r = Call.ok("forceFlag", newer ? (latest.getIntValue("forceFlag") == 1 ? 1 : 2) : 0);
			if (newer) {
				r.put("versionName", latest.getString("versionName"));
				r.put("description", latest.getString("description"));
				r.put("appUrl", latest.getString("appUrl"));
			}
			return r;
		});
		s.on("version/feedback", c -> {
			if (c.str("content") == null || c.str("content").trim().isEmpty()) {
				throw Call.fail("反馈内容不能为空");
			}
			JSONObject f = c.req.clone();
			f.remove("token");
			f.put("userId", c.userIdOrNull());
			c.store.insert("feedbacks", f);
			return Call.ok();
		});
	}

	/**
	 * The user a login name names: the present holder of a mobile, else the account of that name
	 * (an account registered with its mobile keeps it as its name after its mobile changes, and the
	 * number may then be registered anew).
	 */
	private static JSONObject byLoginName(Store store, String name) {
		JSONObject u = store.first("users", "mobile", name);
		return u != null ? u : store.first("users", "accountName", name);
	}

	/** The key under which the calling device's passed code check of that message type is kept (Store.passedChecks). */
	private static String check(Call c, Integer msgType) {
		return c.token().getString("deviceId") + ":" + msgType;
	}

	private static JSONObject submitAuth(Call c, int type) {
		JSONObject u = c.user();
		JSONObject auth = c.req.clone();
		auth.remove("token");
		auth.put("userId", u.getLong("id"));
		auth.put("authType", type);
		c.store.insert("auths", auth);
		u.put("authResult", 101);
		u.put("authMessage", "认证资料已提交，等待审核");
		if (auth.getString("realName") != null) {
			u.put("realName", auth.getString("realName"));
		}
		return Call.ok("resultFlag", 1);
	}

	static List<JSONObject> favourites(Store store, long uid, int type) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject f : store.where("favorites", "userId", uid)) {
			if (f.getIntValue("infoType") == type) {
				out.add(f);
			}
		}
		return out;
	}

	private static void removeFavourites(Store store, long uid, Integer type, List<Long> ids) {
		for (JSONObject f : new ArrayList<JSONObject>(store.where("favorites", "userId", uid))) {
			if ((type == null || f.getIntValue("infoType") == type) && ids.contains(f.getLong("infoId"))) {
				store.remove("favorites", f.getLongValue("id"));
			}
		}
	}

	/** True when the sent password, decrypted with one of the app's keys, is the stored one. */
	static boolean passwordMatches(String sent, String stored) {
		if (sent == null || stored == null) {
			return false;
		}
		for (String key : PASSWORD_KEYS) {
			if (stored.equals(decrypt(sent, key))) {
				return true;
			}
		}
		return false;
	}

	/** The plain password: the first of the app's keys that decrypts it to printable text. */
	static String decrypt(String sent) {
		for (String key : PASSWORD_KEYS) {
			String plain = decrypt(sent, key);
			if (plain != null && plain.matches("[\\x20-\\x7e]+")) {
				return plain;
			}
		}
		return null;
	}

	static String decrypt(String sent, String key) {
		if (sent == null) {
			return null;
		}
		try {
			byte[] data = Base64.getMimeDecoder().decode(sent.trim());
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
					new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
			return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/** Encrypts as the app does (DES/ECB/PKCS5, Base64): for tests and seed tools. */
	static String encrypt(String plain, String key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
					new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
			return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
