/*
 * Issues the market app's API requests for one fragment and pairs each with a handler that reports
 * back to that fragment. Every request method checks network availability first and then posts
 * through ApiClient with the fragment's activity as context. The handler later calls onReceiveArgs
 * with one of the RQ_ codes, or sends non-200 statuses through notifyResult. isFragmentAlive is
 * the shared guard the handlers use before touching the fragment.
 */
package com.lanbedor.mobsite.net;

import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityReq;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpReq;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.product.GetCategorysReq;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitEnterpriseAuthReq;
import com.lanbedor.mobsite.fragments.BaseStatusFragment;

import java.util.List;

public final class MarketApiPresenter extends CallbackPresenter {

    public MarketApiPresenter(BaseStatusFragment fragment) {
		super(fragment);
	}

	/**
     *  Kinds of request
     */
    public static final int RQ_SUBMIT = 5;
    /**
     * The fragment gets these codes in onReceiveArgs and uses them to tell which request a result
     * belongs to. The -1 sent when the network is down is not one of them.
     */
    public static final int RQ_GET_COUNTRY_PLACE = 18;
    public static final int RQ_UPLOAD_IMAGE = 30;
    public static final int RQ_GET_USER_INTRODUCTION = 29;
    public static final int RQ_SEARCH_ORDERS = 45;
    public static final int RQ_CONFIRM_PICKUP = 54;
    public static final int RQ_ENTERPRISE_AUTH = 38;
    public static final int RQ_GET_CATEGORIES = 15;

    /**
     * Returns false when the fragment is null, has no activity, or its activity is finishing.
     */
    public static boolean isFragmentAlive(BaseStatusFragment fragment) {
    	return fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

	public final void getCountry(long parentId) {
		// Unlike the other request methods, this one returns silently when offline and sends no -1
		// result.
		if (!isNetworkAvailable()) {
			return;
		}
		GetCityReq getPlacesReq = new GetCityReq();
		getPlacesReq.setCityId(parentId);
		// The fragment's activity becomes the request's context, so ApiClient.cancelRequests with
		// that activity cancels it.
		ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/common/getCountry.do",
				getPlacesReq, new CountryPlacesHandler(this));
	}

	public final void submitEnterpriseAuth(SubmitEnterpriseAuthReq enterpriseAuthReq) {
		if (!isNetworkAvailable()) {
			if (isFragmentAlive(fragment)) {
				// A -1 code with a null Bundle tells the fragment the request was never sent.
				fragment.onReceiveArgs(-1, null);
			}
			return;
		}
		ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/user/submitEnterpriseAuth.do",
				enterpriseAuthReq, new SubmitEnterpriseAuthHandler(this));
	}

	public final void getOrders(Integer orderState, int pageNum, List<Integer> payType) {
		if (!isNetworkAvailable()) {
			if (isFragmentAlive(fragment)) {
				fragment.onReceiveArgs(-1, null);
			}
			return;
		}
		SearchOrderReq getOrdersReq = new SearchOrderReq();
		getOrdersReq.setOrderState(orderState);
		getOrdersReq.setPageNum(pageNum);
		getOrdersReq.setPayType(payType);
		// orderState is unboxed here, so a null value throws. For the finished state the request
		// also sets isCommented to 0.
		if(orderState.intValue() == OrderStateEnum.ORDER_STATE_FINISH.getOrderState()) {
		    /*待评价*/
		    getOrdersReq.setIsCommented(0);
		}
		ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/order/getOrders.do", getOrdersReq,
				new OrdersHandler(this));
	}

	public final void confirmPickUp(Long orderId, String payToken) {
		if (!isNetworkAvailable()) {
			if (isFragmentAlive(fragment)) {
				fragment.onReceiveArgs(-1, null);
			}
			return;
		}
		ConfirmPickUpReq confirmPickUpReq = new ConfirmPickUpReq();
		confirmPickUpReq.setOrderId(orderId);
		confirmPickUpReq.setPayToken(payToken);
		ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/order/confirmPickUp.do", confirmPickUpReq,
				new ConfirmPickUpHandler(this));
	}

	/**
	 * The fragment always receives RQ_UPLOAD_IMAGE, and the caller's rqCode comes back inside the
	 * Bundle as "rqCode", which is how separate uploads are told apart.
	 */
	public final void uploadImage(byte[] data, int rqCode) {
		if (!isNetworkAvailable()) {
			if (isFragmentAlive(fragment)) {
				fragment.onReceiveArgs(-1, null);
			}
			return;
		}
		ApiClient.postBytes(fragment.getActivity(), "/mobsiteApp/common/uploadImgFullUrl.do",
				data, new UploadImageHandler(this, rqCode));
	}

	public final void getCategories() {
		if (!isNetworkAvailable()) {
			if (isFragmentAlive(fragment)) {
				fragment.onReceiveArgs(-1, null);
			}
			return;
		}

		GetCategorysReq getCategorysReq = new GetCategorysReq();
		getCategorysReq.setId(0L);

		ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/goods/getCategorys.do", getCategorysReq,
				new CategoriesHandler(this));
	}
}
