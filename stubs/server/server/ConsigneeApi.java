// Part of the market API stand-in (see MarketServer): /mobsiteApp/consignee/*: the user's consignee
// (pick-up person / delivery address) records, with one default (isDefault 2 = default, 1 = not,
// as ConsigneeInfo.ISDEFAULT_YES / _NO).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class ConsigneeApi {

	static final int NOT_DEFAULT = 1, DEFAULT = 2;

	static void register(MarketServer s) {
		s.on("consignee/getConsigneeList", c -> Call.ok("consigneeInfos", c.store.where("consignees", "userId", c.userId())));
		s.on("consignee/getDefaultConsignee", c -> Call.ok("consigneeInfo", defaultOf(c.store, c.userId())));
		s.on("consignee/addConsignee", c -> {
			long uid = c.userId();
			JSONObject info = (JSONObject) c.obj("consigneeInfo").clone();
			check(info);
			info.remove("id");
			info.put("userId", uid);
			boolean first = c.store.where("consignees", "userId", uid).isEmpty();
			c.store.insert("consignees", info);
			if (first || info.getIntValue("isDefault") == DEFAULT) {
				setDefault(c.store, uid, info.getLongValue("id"));
			} else {
				info.put("isDefault", NOT_DEFAULT);
			}
			return Call.ok("consigneeInfo", info);
		});
		s.on("consignee/updateConsignee", c -> {
			JSONObject sent = c.obj("consigneeInfo");
			JSONObject row = own(c, sent.getLongValue("id"));
			check(sent);
			for (String k : sent.keySet()) {
				if (!k.equals("id") && !k.equals("userId")) {
					row.put(k, sent.get(k));
				}
			}
			if (row.getIntValue("isDefault") == DEFAULT) {
				setDefault(c.store, c.userId(), row.getLongValue("id"));
			}
			return Call.ok("consigneeInfo", row);
		});
		s.on("consignee/delConsignee", c -> {
			JSONObject row = own(c, c.need("id"));
			c.store.remove("consignees", row.getLongValue("id"));
			List<JSONObject> left = c.store.where("consignees", "userId", c.userId());
			if (row.getIntValue("isDefault") == DEFAULT && !left.isEmpty()) {
				setDefault(c.store, c.userId(), left.get(0).getLongValue("id"));
			}
			return Call.ok();
		});
		s.on("consignee/setDefault", c -> {
			JSONObject row = c.store.byId("consignees", c.need("id"));
			if (row == null || row.getLongValue("userId") != c.userId()) {
				throw new Call.ApiError(1110, "设置默认提货人失败");
			}
			setDefault(c.store, c.userId(), row.getLongValue("id"));
			return Call.ok();
		});
	}

	private static void check(JSONObject info) {
		if (info.getString("name") == null || info.getString("name").trim().isEmpty()) {
			throw Call.fail("请输入提货人姓名");
		}
		if (info.getString("mobile") == null || !info.getString("mobile").matches("1\\d{10}")) {
			throw Call.fail("请输入正确的手机号");
		}
	}

	private static JSONObject own(Call c, long id) {
		JSONObject row = c.store.byId("consignees", id);
		if (row == null || row.getLongValue("userId") != c.userId()) {
			throw Call.fail("提货人不存在");
		}
		return row;
	}

	static void setDefault(Store store, long uid, long id) {
		for (JSONObject row : store.where("consignees", "userId", uid)) {
			row.put("isDefault", row.getLongValue("id") == id ? DEFAULT : NOT_DEFAULT);
		}
	}

	static JSONObject defaultOf(Store store, long uid) {
		for (JSONObject row : store.where("consignees", "userId", uid)) {
			if (row.getIntValue("isDefault") == DEFAULT) {
				return row;
			}
		}
		return null;
	}
}
