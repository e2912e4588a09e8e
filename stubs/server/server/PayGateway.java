// Stands in for the pay gateway (POST /mobile/gateway.do?service=dilipay.*), billing that can't be
// had: the pay SDK's and the seller funds screens' account, password and bank-card queries answer
// from the in-memory state (table "payAccounts", cards kept per account); every payment, deposit,
// withdrawal or secured-trade confirmation answers unpaid, and the attempt is kept (tables
// "payBills", "payDeposits", "payWithdrawals") for the bill lists.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
				String old = form.get("pwdOld");
				if (old == null || !old.equals(account.getString("tradePwd"))) {
					return answer("300", "原交易密码错误");
				}
				account.put("tradePwd", form.get("pwdNew"));
				return answer("200", "成功");
			}
			case "dilipay.sms.vcode.get": {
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
				// CashPwdResetSmsHandler: 0 goes on to the new password, 1 first asks the ID number on record
				r.put("nextStepType", credentialNo(store, account) == null ? 0 : 1);
				return r;
			}
			case "dilipay.account.password.forget.verifyCard": {
				String token = form.get("token");
				if (token == null || !token.equals(account.getString("resetToken"))) {
					return answer("300", "请先完成身份验证");
				}
				String idNo = credentialNo(store, account);
				if (idNo == null || !idNo.equalsIgnoreCase(form.get("idCardNo"))) {
					return answer("300", "证件号码不正确");
				}
				JSONObject r = answer("200", "成功");
				r.put("token", token);
				return r;
			}
			case "dilipay.account.password.reset": {
				String token = form.get("token");
				if (token == null || !token.equals(account.getString("resetToken"))) {
					return answer("300", "请先完成身份验证");
				}
				account.put("tradePwd", form.get("pwdNew"));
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
				// the market user the account belongs to: its names, mobile and verification
				JSONObject user = store.first("users", "id", account.getString("accountId"));
				JSONObject base = new JSONObject();
				base.put("accountId", account.getString("accountId"));
				base.put("mobile", user == null ? account.getString("mobile") : user.getString("mobile"));
				JSONObject auth = new JSONObject();
				if (user != null) {
					base.put("userName", user.getString("accountName"));
					base.put("realName", user.getString("realName"));
					auth.put("name", user.getString("realName"));
					// authResult 102: verified on the market side (AuthInfo.STATUS_PASS)
					auth.put("certStatus", user.getIntValue("authResult") == 102 ? 2 : 0);
					auth.put("credentialNo", credentialNo(store, account));
				}
				r.put("baseInfo", base);
				r.put("authInfo", auth);
				JSONObject extra = new JSONObject();
				extra.put("bankCardCount", account.getJSONArray("bankCards").size());
				r.put("extraInfo", extra);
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
				JSONObject card = card(account, first(form, "bankCardId", "cardId", "paymentId"));
				if (card == null) {
					return answer("300", "银行卡不存在");
				}
				account.getJSONArray("bankCards").remove(card);
				return answer("200", "成功");
			}
			case "dilipay.bank.info.get": {
				String number = first(form, "bankCardNumber", "cardNumber");
				if (number == null || !number.matches("\\d{12,19}")) {
					return answer("300", "请输入正确的银行卡号");
				}
				JSONObject bank = bank(store, number);
				if (bank == null) {
					return answer("300", "暂不支持该银行卡");
				}
				// the form the app opens next is the one of the card type picked (1 debit, 2 credit)
				if (form.get("type") != null && !form.get("type").equals(bank.getString("type"))) {
					return answer("300", "卡号与所选卡种不符");
				}
				for (Object held : account.getJSONArray("bankCards")) {
					if (number.equals(((JSONObject) held).getString("cardNo"))) {
						return answer("300", "该银行卡已绑定");
					}
				}
				JSONObject r = answer("200", "成功");
				r.putAll(bank);
				return r;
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
				// a quick-payment card is bound with the SMS code ldys.vcode.get sent; any other card straight from this form
				boolean quick = !"false".equals(form.get("isQuickPayment"));
				JSONObject pending = quick ? account.getJSONObject("pendingCard") : new JSONObject(new java.util.LinkedHashMap<String, Object>(form));
				String mobile = pending == null ? null : first(pending, "cardMobile", "mobile");
				if (mobile == null || quick && !store.checkSms(mobile, 201, first(form, "vcode", "verifyCode", "smsCode"))) {
					return answer("300", "验证码错误");
				}
				JSONObject card = new JSONObject();
				// both the funds screens and the pay SDK send the number as cardNo, checked by bank.info.get
				String number = first(pending, "cardNo");
				JSONObject bank = bank(store, number);
				card.put("cardId", String.valueOf(store.newId()));
				card.put("cardNumber", number == null ? null : number.substring(Math.max(0, number.length() - 4)));
				// the whole number, which no card bean reads, so bank.info.get knows the card bound
				card.put("cardNo", number);
				card.put("bankName", bank == null ? null : bank.getString("bankName"));
				// the pay SDK offers a card for quick payment when isQuickPayment is "1", and pays through the channel it was bound with
				card.put("channelId", first(pending, "channelId"));
				card.put("isQuickPayment", quick ? "1" : "0");
				card.put("name", first(pending, "name", "accountName"));
				card.put("cardMobile", mobile);
				card.put("accountId", account.getString("accountId"));
				card.put("usable", 1);
				// the card type the form sent: 1 debit, 2 credit (the pay SDK labels the card by it)
				card.put("type", "2".equals(first(pending, "type")) ? 2 : 1);
				// what the withdraw screen reads of a card: arrival time in hours and today's limits
				card.put("receiveTime", "24");
				card.put("limitBalance", 5000000);
				card.put("limitTimes", 3);
				account.getJSONArray("bankCards").add(card);
				account.remove("pendingCard");
				if (form.get("tradeNo") != null || form.get("tradeNoList") != null || form.get("amount") != null) {
					return unpaidBill(store, account, form);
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
			case "dilipay.bill.list.query": {
				// the account's own payments and those made to it as the orders' seller, in the order kept
				List<JSONObject> bills = new ArrayList<JSONObject>(store.where("payBills", "accountId", account.getString("accountId")));
				bills.addAll(store.where("payBills", "sellerAccount", account.getString("accountId")));
				bills.sort((a, b) -> Long.compare(a.getLongValue("id"), b.getLongValue("id")));
				return page(bills, form);
			}
			case "dilipay.withdraw.list.query":
				return page(store, "payWithdrawals", account, form);
			case "dilipay.deposit.list.query":
				return page(store, "payDeposits", account, form);
			case "dili.bill.detail.query": {
				JSONObject bill = store.first("payBills", "billId", form.get("tradeNo"));
				if (bill == null || !account.getString("accountId").equals(bill.getString("accountId")) && !account.getString("accountId").equals(bill.getString("sellerAccount"))) {
					return answer("300", "账单不存在");
				}
				JSONObject r = answer("200", "成功");
				r.putAll(bill);
				JSONObject user = store.first("users", "id", account.getString("accountId"));
				r.put("userName", user == null ? null : user.getString("realName"));
				r.put("mobile", user == null ? null : user.getString("mobile"));
				return r;
			}
			case "dilipay.mobile.create.deposit": {
				JSONObject deposit = record(store, "payDeposits", account, "depositId", "depositTime", form);
				deposit.put("name", "充值");
				deposit.put("channelName", "支付未完成");
				return unpaid();
			}
			case "dilipay.payment.direct.withdraw": {
				// a wrong pay password is refused before any attempt is kept
				if (form.get("tradePwd") == null || !form.get("tradePwd").equals(account.getString("tradePwd"))) {
					return answer("300", "支付密码错误");
				}
				// so is an amount over the balance
				if (Long.parseLong(form.get("amount")) > account.getLongValue("balance")) {
					return answer("300", "可提现余额不足");
				}
				JSONObject withdrawal = record(store, "payWithdrawals", account, "withdrawId", "withdrawTime", form);
				JSONObject card = card(account, form.get("cardId"));
				withdrawal.put("name", "提现");
				withdrawal.put("channelName", card == null ? null : card.getString("bankName"));
				withdrawal.put("cardNo", card == null ? null : card.getString("cardNumber"));
				// TradeConstants.resultNames: 2 is failed
				withdrawal.put("status", 2);
				return unpaid();
			}
			case "dilipay.trade.pay":
			case "dilipay.mobile.third.pay":
			case "dilipay.mobile.sms.confirm":
				// a wrong pay password (a balance or bank-card payment sends one) is refused before any
				// attempt is kept, with the code the SDK reads as "enter it again" (50)
				if (form.containsKey("tradePwd") && !form.get("tradePwd").equals(account.getString("tradePwd"))) {
					return answer("50", "支付密码错误");
				}
				return unpaidBill(store, account, form);
			case "dilipay.mobile.sms.resend":
				return unpaid();
			case "dilipay.trade.secured.auth":
			case "dilipay.trade.secured.confirmedPay":
			case "dilipay.trade.secured.confirmedRefund":
				// confirming receipt or a refund sends the pay password: a wrong one is refused the same way
				if (form.containsKey("password") && !form.get("password").equals(account.getString("tradePwd"))) {
					return answer("50", "支付密码错误");
				}
				return unpaid();
			default:
				return answer("404", "不支持的服务: " + service);
			}
		}
	}

	/**
	 * A payment of trades left unpaid, kept as the payer's bill waiting for payment (PayStatusNames
	 * "-1"); paying the same trades again (after leaving the pay screen) keeps the one bill.
	 */
	private static JSONObject unpaidBill(Store store, JSONObject account, Map<String, String> form) {
		// a trade of a market order no longer waiting for payment (cancelled while the buyer's
		// order screen still offered 去支付) is refused before any bill is kept
		String trades = first(form, "tradeNoList", "tradeNo");
		for (String no : trades == null ? new String[0] : trades.split(",")) {
			JSONObject order = store.first("orders", "payNo", no);
			if (order != null && order.getIntValue("orderState") != OrderApi.NOT_PAY) {
				return answer("300", "订单状态已改变，不能支付");
			}
		}
		JSONObject bill = null;
		for (JSONObject kept : store.where("payBills", "accountId", account.getString("accountId"))) {
			if (kept.getString("orderNumber") != null && kept.getString("orderNumber").equals(trades)) {
				bill = kept;
			}
		}
		if (bill == null) {
			bill = record(store, "payBills", account, "billId", "tradeTime", form);
		}
		bill.put("billTitle", "订单付款");
		bill.put("buyerAccount", account.getString("accountId"));
		bill.put("status", 1);
		// PayTypeNames: 3 is a secured trade, as the market's orders are
		bill.put("tradeType", "3");
		bill.put("orderNumber", trades);
		// the seller of the (first) market order paid sees it as its income waiting for payment (PayStatusNames "+1")
		JSONObject order = store.first("orders", "payNo", bill.getString("orderNumber") == null ? null : bill.getString("orderNumber").split(",")[0]);
		bill.put("sellerAccount", order == null ? null : order.getString("sellerId"));
		JSONObject r = unpaid();
		bill.put("comment", r.getString("msg"));
		return r;
	}

	/** Keeps one attempt of the account in the table, numbered under idKey and timed under timeKey. */
	private static JSONObject record(Store store, String table, JSONObject account, String idKey, String timeKey, Map<String, String> form) {
		JSONObject row = new JSONObject();
		row.put("accountId", account.getString("accountId"));
		row.put("amount", form.get("amount"));
		store.insert(table, row);
		row.put(idKey, row.getString("id"));
		row.put(timeKey, OrderApi.date(row.getLong("createTime")));
		return row;
	}

	/** One page (currentPage from 1, pageSize) of the account's records in the table, newest first. */
	private static JSONObject page(Store store, String table, JSONObject account, Map<String, String> form) {
		return page(new ArrayList<JSONObject>(store.where(table, "accountId", account.getString("accountId"))), form);
	}

	/** One page of the rows (oldest first), newest first. */
	private static JSONObject page(List<JSONObject> rows, Map<String, String> form) {
		Collections.reverse(rows);
		int size = form.get("pageSize") == null ? 20 : Integer.parseInt(form.get("pageSize"));
		int from = Math.min((form.get("currentPage") == null ? 0 : Integer.parseInt(form.get("currentPage")) - 1) * size, rows.size());
		JSONObject r = answer("200", "成功");
		r.put("list", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(from + size, rows.size())))));
		r.put("total", rows.size());
		r.put("totalPage", (rows.size() + size - 1) / size);
		return r;
	}

	private static JSONObject card(JSONObject account, String cardId) {
		for (Object o : account.getJSONArray("bankCards")) {
			if (((JSONObject) o).getString("cardId").equals(cardId)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** The seed's bank whose card numbers start with the number's prefix, or null. */
	private static JSONObject bank(Store store, String number) {
		for (Object o : store.constant("banks")) {
			if (number != null && number.startsWith(((JSONObject) o).getString("prefix"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** The ID number of the account's user's latest verification on the market side, or null. */
	private static String credentialNo(Store store, JSONObject account) {
		List<JSONObject> auths = store.where("auths", "userId", account.getString("accountId"));
		return auths.isEmpty() ? null : first(auths.get(auths.size() - 1), "idCard", "enterpriseIdNum");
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

	/**
	 * The pay account named by accountId, else the account of the user whose login token the pay
	 * SDK sent as its mlt cookie (made on first use, balance 0).
	 */
	private static JSONObject account(Store store, Map<String, String> form) {
		String id = first(form, "accountId", "userId");
		if (id == null) {
			JSONObject user = store.first("users", "token", form.get("mlt"));
			id = user == null ? "anonymous" : user.getString("id");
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
