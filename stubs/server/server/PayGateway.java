// Stands in for the pay gateway (POST /mobile/gateway.do?service=dilipay.*), billing that can't be
// had: the pay SDK's and the seller funds screens' account, password and bank-card queries answer
// from the in-memory state (table "payAccounts", cards kept per account); every payment, deposit,
// withdrawal or secured-trade confirmation answers unpaid.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class PayGateway {

	static JSONObject handle(Store store, Map<String, String> form) {
		synchronized (store) {
			String service = form.get("service");
			if (service == null) {
				return answer("400", "缺少service参数");
			}
			JSONObject account = account(store, form);
			switch (service) {
			case "dilipay.mobile.partner.check":
				return form.get("partnerId") == null && form.get("sign") == null ? answer("400", "商户校验失败") : answer("200", "成功");
			case "dilipay.account.init.check": {
				JSONObject r = answer("200", "成功");
				r.put("needInit", account.getString("tradePwd") == null);
				return r;
			}
			case "dilipay.account.pwd.init": {
				String pwd = form.get("tradePwd");
				if (pwd == null || pwd.isEmpty()) {
					return answer("400", "请设置交易密码");
				}
				if (account.getString("tradePwd") != null) {
					return answer("300", "交易密码已设置");
				}
				account.put("tradePwd", pwd);
				return answer("200", "成功");
			}
			case "dilipay.account.password.update": {
				String old = first(form, "oldPwd", "oldPassword", "oldTradePwd");
				String pwd = first(form, "newPwd", "newPassword", "tradePwd", "password");
				if (old == null || !old.equals(account.getString("tradePwd"))) {
					return answer("300", "原交易密码错误");
				}
				account.put("tradePwd", pwd);
				return answer("200", "成功");
			}
			case "dilipay.sms.vcode.get":
			case "dilipay.account.password.forget.verifyCard": {
				String mobile = first(form, "mobile", "cardMobile", "phone");
				if (mobile == null) {
					mobile = account.getString("mobile");
				}
				if (mobile == null) {
					return answer("400", "缺少手机号");
				}
				account.put("mobile", mobile);
				store.sendSms(mobile, 200);
				return answer("200", "验证码已发送");
			}
			case "dilipay.account.password.forget.verifyCode": {
				String code = first(form, "vcode", "verifyCode", "smsCode", "code");
				if (!store.checkSms(account.getString("mobile"), 200, code)) {
					return answer("300", "验证码错误");
				}
				String token = Long.toHexString(store.random.nextLong());
				account.put("resetToken", token);
				JSONObject r = answer("200", "成功");
				r.put("token", token);
				r.put("nextStepType", "2");
				return r;
			}
			case "dilipay.account.password.reset": {
				String token = form.get("token");
				if (token == null || !token.equals(account.getString("resetToken"))) {
					return answer("300", "请先完成身份验证");
				}
				account.put("tradePwd", first(form, "newPwd", "newPassword", "tradePwd", "password"));
				account.remove("resetToken");
				return answer("200", "成功");
			}
			case "dili.payment.account.fund.get":
			case "dilipay.account.info.get.byId.v2":
			case "dili.payment.account.privilege.verify": {
				JSONObject r = answer("200", "成功");
				r.put("balance", account.getString("balance"));
				r.put("creditAmount", "0");
				r.put("frozenAmount", "0");
				JSONObject fund = new JSONObject();
				fund.put("balance", account.getString("balance"));
				fund.put("availableAmount", account.getString("balance"));
				r.put("fundInfo", fund);
				JSONObject base = new JSONObject();
				base.put("accountId", account.getString("accountId"));
				base.put("mobile", account.getString("mobile"));
				r.put("baseInfo", base);
				r.put("authInfo", new JSONObject());
				r.put("extraInfo", new JSONObject());
				return r;
			}
			case "dilipay.channel.list.get": {
				JSONObject r = answer("200", "成功");
				JSONArray channels = store.constant("payChannels");
				r.put("channelList", channels);
				r.put("total", channels.size());
				return r;
			}
			case "dilipay.bank.list.get":
			case "dilipay.payment.withdraw.list": {
				JSONObject r = answer("200", "成功");
				JSONArray cards = account.getJSONArray("bankCards");
				r.put("bankCardList", cards);
				r.put("total", cards.size());
				r.put("totalBalance", account.getString("balance"));
				r.put("allowBalance", account.getString("balance"));
				return r;
			}
			case "dilipay.payment.direct.delete": {
				JSONArray cards = account.getJSONArray("bankCards");
				String id = first(form, "bankCardId", "cardId", "paymentId");
				for (int i = 0; i < cards.size(); i++) {
					if (cards.getJSONObject(i).getString("cardId").equals(id)) {
						cards.remove(i);
						return answer("200", "成功");
					}
				}
				return answer("300", "银行卡不存在");
			}
			case "dilipay.bank.info.get": {
				String number = first(form, "bankCardNumber", "cardNumber");
				if (number == null || !number.matches("\\d{12,19}")) {
					return answer("300", "请输入正确的银行卡号");
				}
				for (Object o : store.constant("banks")) {
					JSONObject bank = (JSONObject) o;
					if (number.startsWith(bank.getString("prefix"))) {
						JSONObject r = answer("200", "成功");
						r.putAll(bank);
						return r;
					}
				}
				return answer("300", "暂不支持该银行卡");
			}
			case "dilipay.ldys.vcode.get": {
				String mobile = first(form, "cardMobile", "mobile");
				if (mobile == null || !mobile.matches("1\\d{10}")) {
					return answer("300", "请输入银行预留手机号");
				}
				store.sendSms(mobile, 201);
				account.put("pendingCard", new JSONObject(new java.util.LinkedHashMap<String, Object>(form)));
				JSONObject r = answer("200", "验证码已发送");
				r.put("bindNo", "B" + store.newId());
				r.put("paymentId", String.valueOf(store.newId()));
				return r;
			}
			case "dilipay.bankcard.add.mobile": {
				JSONObject pending = account.getJSONObject("pendingCard");
				String mobile = pending == null ? null : first(pending, "cardMobile", "mobile");
				if (mobile == null || !store.checkSms(mobile, 201, first(form, "vcode", "verifyCode", "smsCode"))) {
					return answer("300", "验证码错误");
				}
				JSONObject card = new JSONObject();
				String number = first(pending, "bankCardNumber", "cardNumber");
				card.put("cardId", String.valueOf(store.newId()));
				card.put("cardNumber", number == null ? null : number.substring(Math.max(0, number.length() - 4)));
				card.put("bankName", first(pending, "bankName"));
				card.put("name", first(pending, "name", "accountName"));
				card.put("cardMobile", mobile);
				card.put("accountId", account.getString("accountId"));
				card.put("usable", 1);
				card.put("type", 1);
				// what the withdraw screen reads of a card: arrival time in hours and today's limits
				card.put("receiveTime", "24");
				card.put("limitBalance", 5000000);
				card.put("limitTimes", 3);
				account.getJSONArray("bankCards").add(card);
				account.remove("pendingCard");
				if (form.get("tradeNo") != null || form.get("tradeNoList") != null || form.get("amount") != null) {
					return unpaid();
				}
				return answer("200", "银行卡已添加");
			}
			case "dilipay.payment.info.get":
			case "dilipay.trade.payment.check": {
				JSONObject r = answer("200", "成功");
				r.put("hasPaid", false);
				r.put("status", "unpaid");
				r.put("amount", "0");
				return r;
			}
			case "dilipay.bill.list.query":
			case "dilipay.withdraw.list.query":
			case "dilipay.deposit.list.query": {
				JSONObject r = answer("200", "成功");
				r.put("list", new JSONArray());
				r.put("total", 0);
				r.put("totalPage", 0);
				return r;
			}
			case "dili.bill.detail.query":
				return answer("300", "账单不存在");
			case "dilipay.trade.pay":
			case "dilipay.mobile.third.pay":
			case "dilipay.mobile.sms.confirm":
			case "dilipay.mobile.sms.resend":
			case "dilipay.mobile.create.deposit":
			case "dilipay.payment.direct.withdraw":
			case "dilipay.trade.secured.auth":
			case "dilipay.trade.secured.confirmedPay":
			case "dilipay.trade.secured.confirmedRefund":
				return unpaid();
			default:
				return answer("404", "不支持的服务: " + service);
			}
		}
	}

	/** Every payment of this stand-in stays unpaid. */
	private static JSONObject unpaid() {
		JSONObject r = answer("300", "支付未完成：支付服务不可用");
		r.put("hasPaid", false);
		r.put("status", "unpaid");
		return r;
	}

	private static JSONObject answer(String code, String msg) {
		JSONObject r = new JSONObject();
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	private static String first(Map<String, ?> form, String... keys) {
		for (String k : keys) {
			Object v = form.get(k);
			if (v != null && !String.valueOf(v).isEmpty()) {
				return String.valueOf(v);
			}
		}
		return null;
	}

	/** The pay account named by accountId (made on first use, balance 0). */
	private static JSONObject account(Store store, Map<String, String> form) {
		String id = first(form, "accountId", "userId");
		if (id == null) {
			id = "anonymous";
		}
		JSONObject acc = store.first("payAccounts", "accountId", id);
		if (acc == null) {
			acc = new JSONObject();
			acc.put("accountId", id);
			acc.put("balance", "0");
			acc.put("bankCards", new JSONArray());
			store.insert("payAccounts", acc);
		}
		return acc;
	}
}
