/*
 * Builds and posts order, user and catalogue requests for a BaseActivity, each to its own server
 * path with its own response handler that holds this requester. Every public request method first
 * checks the network. When the network is down, every method except getProductCategory reports
 * result code -1 with a null bundle to the activity if it is still alive, and posts nothing.
 * Replies arrive later through the handlers, not as return values.
 */
package com.lanbedor.mobsite.net;

import com.lanbedor.mobsite.BaseActivity;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;
import com.dradelio.mobsite.getway.domain.protocol.login.CheckVeriCodeReq;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeReq;
import com.dradelio.mobsite.getway.domain.protocol.order.CancelOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpReq;
import com.dradelio.mobsite.getway.domain.protocol.order.DelayPickUpReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetCareCategoryReq;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitIdentityAuthReq;

/**
 * 订单相关api请求
 */
public final class OrderUserRequester extends ActivityPresenter {
	/**
	 * True only for a non-null activity that is not finishing, so no callback reaches a page that
	 * is closing.
	 */
	public static boolean isActivityAlive(final BaseActivity activity) {
		return activity != null && !activity.isFinishing();
	}

	/**
	 * 申请实名认证
	 * 
	 * @param req
	 */
	public final void submitIdentityAuth(final SubmitIdentityAuthReq req) {
		// When offline, the activity learns of it at once through code -1, and no request is
		// posted.
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		// Here the caller builds the request, while the other methods fill their request objects
		// from plain arguments.
		ApiClient.postJson(activity, "/mobsiteApp/user/submitIdentityAuth.do", req, 
				new SubmitIdentityAuthResponseHandler(this));
	}

	/**
	 * 根据ID获取订单
	 * 
	 * @param orderId
	 */
	public final void getOrderById(final Long orderId) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		GetOrderReq req = new GetOrderReq();
		req.setOrderId(orderId);
		ApiClient.postJson(activity, "/mobsiteApp/order/getOrderById.do", req, 
				new GetOrderByIdResponseHandler(this));
	}

	/**
	 * 根据id取消订单
	 * 
	 * @param orderId
	 * @param reason
	 */
	public final void cancelOrder(final Long orderId, final String reason) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		CancelOrderReq req = new CancelOrderReq();
		req.setOrderId(orderId);
		req.setReason(reason);
		ApiClient.postJson(activity, "/mobsiteApp/order/cancelOrder.do", req, 
				new CancelOrderResponseHandler(this));
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param mobile
	 * @param msgType
	 */
	public final void sendAuthCode(final String mobile, final int msgType) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		SendVeriCodeReq req = new SendVeriCodeReq();
		req.setMsgType(msgType);
		req.setMobile(mobile);
		ApiClient.postJson(activity, "/mobsiteApp/user/sendAuthCode.do", req, 
				new SendAuthCodeResponseHandler(this));
	}

	/**
	 * 比对验证码
	 * 
	 * @param mobile
	 * @param veriCode
	 * @param msgType
	 */
	public final void checkAuthCode(final String mobile, 
			final String veriCode, final int msgType) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		CheckVeriCodeReq req = new CheckVeriCodeReq();
		req.setMobile(mobile);
		req.setVeriCode(veriCode);
		req.setMsgType(msgType);
		ApiClient.postJson(activity, "/mobsiteApp/user/checkAuthCode.do", req, 
				new CheckAuthCodeResponseHandler(this));
	}

	/**
	 * 图片上传
	 */
	public final void uploadImage(final byte[] bytes, final int n) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		// The image goes out as raw bytes rather than JSON, and n is handed to the handler, not to
		// the server.
		ApiClient.postBytes(activity, "/mobsiteApp/common/uploadImg.do", bytes, 
				new UploadImageResponseHandler(this, n));
	}

	/**
	 * 获取关注类目
	 */
	public final void getCareCategory() {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		// The care category request is posted with no fields set.
		GetCareCategoryReq req = new GetCareCategoryReq();
		ApiClient.postJson(activity, "/mobsiteApp/care/getCareCategory.do", req, 
				new GetCareCategoryResponseHandler(this));
	}

	/**
	 * 延迟提货
	 */
	public final void delayPickUp(final Long orderId) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		DelayPickUpReq req = new DelayPickUpReq();
		req.setOrderId(orderId);
		ApiClient.postJson(activity, "/mobsiteApp/order/delayPickUp.do", req, 
				new DelayPickUpResponseHandler(this));
	}

	/**
	 * 确认提货
	 */
	public final void confirmPickUp(final Long orderId, final String deliveryToken) {
		if (!isNetworkAvailable()) {
			if (isActivityAlive(activity)) {
				activity.onHttpFinish(-1, null);
			}
			return;
		}
		ConfirmPickUpReq req = new ConfirmPickUpReq();
		req.setOrderId(orderId);
		// The delivery token is sent in the request's pay token field.
		req.setPayToken(deliveryToken);
		ApiClient.postJson(activity, "/mobsiteApp/order/confirmPickUp.do", req, 
				new ConfirmPickUpResponseHandler(this));
	}

	/**
	 * 商品大类
	 */
	public final void getProductCategory() {
		if (!isNetworkAvailable()) {
			// Unlike the other methods, this one reports no -1, so a caller gets no callback at
			// all when offline.
			return;
		}
		GetProductCategoryReq req = new GetProductCategoryReq();
		// Id and range are fixed as 0 and RANGE_ALL, since the method takes no arguments.
		req.setId(0L);
		req.setRange(GetProductCategoryReq.RANGE_ALL);
		ApiClient.postJson(activity, "/mobsiteApp/goods/getProductCategory.do", req, 
				new GetProductCategoryResponseHandler(this));
	}

	/**
	 * 构造器
	 * 
	 * @param activity
	 */
	public OrderUserRequester(final BaseActivity activity) {
		// The request methods use the inherited activity field as their HTTP context, and all but
		// getProductCategory use it as the target of the offline callback.
		super(activity);
	}

}
