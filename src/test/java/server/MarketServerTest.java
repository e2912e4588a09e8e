/*
 * Drives the market server over HTTP with the JSON bodies the app's screens post, and checks the
 * codes, totals and states in the replies. A new MarketServer is started before each test and
 * stopped after it. The first test chains the buyer flow: an SMS code, registration, login,
 * search, cart and order. The other two check a failed login, and the order states the seller and
 * buyer move through.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Smoke test of the market stand-in through its HTTP API, posting what the app's screens post. */
public class MarketServerTest {

	private MarketServer server;

	@Before
	public void start() throws Exception {
		server = new MarketServer();
		server.start(0);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Hands the path, the acting user id (null before login) and the JSON body to the shared
	 * helper, which returns the parsed reply.
	 */
	private JSONObject post(String path, Long userId, String json) throws Exception {
		return AppTestSupport.post(server, path, userId, json);
	}

	@Test
	public void registerLoginSearchCartOrder() throws Exception {
		String mobile = "13912345678";
		assertEquals(200, post("/mobsiteApp/user/sendAuthCode.do", null, "{\"mobile\":\"" + mobile + "\",\"msgType\":2}").getIntValue("code"));
		// Reads the code the server kept for this mobile and message type 2 instead of receiving
		// an SMS, so registration can send it back.
		String code = server.store.lastSms(mobile, 2);
		JSONObject reg = post("/mobsiteApp/user/userRegisters.do", null, "{\"mobile\":\"" + mobile + "\",\"veriCode\":\"" + code
				+ "\",\"userType\":1,\"password\":\"" + UserApi.encrypt("pass1234", "CHANGEME") + "\"}");
		assertEquals(1, reg.getIntValue("resultFlag"));
		JSONObject login = post("/mobsiteApp/user/logins.do", null, "{\"accountName\":\"" + mobile + "\",\"password\":\""
				+ UserApi.encrypt("pass1234", "YOUR_KEY") + "\"}");
		assertEquals(200, login.getIntValue("code"));
		// The account id from login is passed as the user id on every later call in this test.
		long uid = login.getLongValue("accountId");

		JSONArray found = post("/mobsiteApp/goods/searchGoodList.do", uid, "{\"keyword\":\"番茄\",\"pageNum\":1}").getJSONArray("products");
		// The keyword must match exactly one product in the server's data, so index 0 below is
		// that product.
		assertEquals(1, found.size());
		long productId = found.getJSONObject(0).getLongValue("id");
		JSONObject added = post("/mobsiteApp/cart/addCartProduct.do", uid, "{\"cartProduct\":{\"productId\":" + productId
				+ ",\"sku\":[21],\"amount\":40}}");
		// cartNum counts cart lines, not units: 40 units of sku 21 still give 1.
		assertEquals(1, added.getIntValue("cartNum"));

		JSONObject cart = post("/mobsiteApp/cart/getCartByUser.do", uid, "{}");
		JSONObject shop = cart.getJSONArray("cartShopInfo").getJSONObject(0);
		// Walks first shop, first product, first attribute entry to get the skuCartId the order
		// item must name as its cartId.
		long cartId = shop.getJSONArray("products").getJSONObject(0).getJSONArray("cartProductAttrs").getJSONObject(0).getLongValue("skuCartId");
		// Expects a unit price of 200 for that sku: 40 × 200 = 8000.
		assertEquals(40 * 200, cart.getLongValue("totalPrice"));

		String order = "{\"payType\":20,\"deliveryType\":10,\"consigneeInfo\":{\"name\":\"A\",\"mobile\":\"" + mobile + "\"},"
				+ "\"orderShopInfos\":[{\"id\":" + shop.getLongValue("id") + ",\"orderItems\":[{\"productId\":" + productId
				+ ",\"cartId\":" + cartId + ",\"amount\":40,\"sku\":\"[21]\"}]}]}";
		JSONObject submitted = post("/mobsiteApp/order/submitOrderNew.do", uid, order);
		assertEquals(200, submitted.getIntValue("code"));
		// The order total must equal the cart total of 8000 computed above.
		assertEquals(8000, submitted.getLongValue("totalPrice"));

		JSONArray orders = post("/mobsiteApp/order/getOrders.do", uid, "{\"pageNum\":1}").getJSONArray("orders");
		assertEquals(1, orders.size());
		assertEquals(10, orders.getJSONObject(0).getIntValue("orderState"));
		// After the order the cart count is 0, so submitting removed the cart line whose cartId
		// the order named.
		assertEquals(0, post("/mobsiteApp/cart/getCartNum.do", uid, "{}").getIntValue("cartNum"));
	}

	@Test
	public void wrongPasswordAnswersTheErrorAndItsMessage() throws Exception {
		JSONObject r = post("/mobsiteApp/user/logins.do", null, "{\"accountName\":\"buyer\",\"password\":\""
				+ UserApi.encrypt("not-it", "YOUR_KEY") + "\"}");
		// A wrong password answers code 300 with an error text, not an HTTP failure.
		assertEquals(300, r.getIntValue("code"));
		assertEquals("用户名或密码错误", r.getString("msg"));
	}

	@Test
	public void sellerMovesTheOrderUntilTheBuyerPicksItUp() throws Exception {
		// Buyer 1, seller 3, shop 102 and product 1005 are accounts and goods the server already
		// holds; this order names no cartId.
		long buyer = 1, seller = 3;
		String order = "{\"payType\":20,\"deliveryType\":10,\"orderShopInfos\":[{\"id\":102,\"orderItems\":[{\"productId\":1005,\"amount\":30,\"sku\":\"[]\"}]}]}";
		long orderId = post("/mobsiteApp/order/submitOrderNew.do", buyer, order).getJSONArray("orderInfos").getJSONObject(0).getLongValue("orderId");
		String id = "{\"orderId\":" + orderId + "}";
		// Confirming pickup before the seller's steps is refused with code 300.
		assertEquals(300, post("/mobsiteApp/order/confirmPickUp.do", buyer, id).getIntValue("code"));
		for (String step : new String[] {"comfirmReceiveMoney", "makeGoodsReady"}) {
			// The step name is the assertion message, so a failure says which seller step was
			// refused.
			assertEquals(step, 200, post("/mobsiteApp/seller/order/" + step + ".do", seller, id).getIntValue("code"));
		}
		// After both seller steps the order is in state 40; pickup then moves it to 50.
		assertEquals(40, post("/mobsiteApp/order/getOrderById.do", buyer, id).getJSONObject("order").getIntValue("orderState"));
		assertEquals(200, post("/mobsiteApp/order/confirmPickUp.do", buyer, id).getIntValue("code"));
		assertEquals(50, post("/mobsiteApp/order/getOrderById.do", buyer, id).getJSONObject("order").getIntValue("orderState"));
		// A picked-up order can no longer be cancelled, and the refusal's message mentions the
		// state.
		assertTrue(post("/mobsiteApp/order/cancelOrder.do", buyer, id).getString("msg").contains("状态"));
	}
}
