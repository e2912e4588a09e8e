/*
 * Shop information screen. onCreateView reads shopId and shopSourceId from the arguments, binds
 * the views and calls requestShopInfo, whose ShopInfoResponseHandler later fills the views or
 * shows the blank error panel. The handler reads and writes this fragment's package-private fields
 * directly, including contactNumber and shopSourceId, and the retry buttons call requestShopInfo
 * again. The activity field is set in onAttach and is used both by the API client and by the call
 * dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.ShopBasicInfoReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;

/**
 * 店铺信息界面
 */
public final class ShopInfoFragment extends ActionFragment implements View.OnClickListener {
	// 店铺id
	private Long shopId;
	// 店铺类型
	int shopSourceId;
	// 联系电话
	String contactNumber;
	/**
	 * Created on the first request and reused for retries.
	 */
	private ApiClient shopInfoLoader;
	// 活动主界面
	Activity activity;
	// 布局全部包含进去
	ScrollView scrollView;
	// 店铺名称
	TextView shopNameView;
	TextView shopUrlView;
	// 店铺类型
	TextView shopTypeView;
	// 开业时间
	TextView openTimeView;
	// 联系人方式
	TextView contactView;
	// 地址
	TextView addressView;
	// 详细信息
	WebView detailWebView;
	View blankView;
	ImageView blankPic;
	TextView blankTip;
	Button blankButton;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		this.container = container;
		// Inflated without a parent, so layout params from the container are not applied.
		this.rootView = inflater.inflate(R.layout.fragment_shop_detail_info, null);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments, shopId stays null and shopSourceId stays 0 in the request.
			shopId = bundle.getLong("shopId");
			shopSourceId = bundle.getInt("shopSourceId");
		}
		scrollView = (ScrollView) rootView.findViewById(R.id.layout_background);
		shopNameView = (TextView) rootView.findViewById(R.id.shop_info_shop_name);
		shopUrlView = (TextView) rootView.findViewById(R.id.shop_info_shop_url);
		shopTypeView = (TextView) rootView.findViewById(R.id.shop_info_shop_type);
		openTimeView = (TextView) rootView.findViewById(R.id.shop_info_open_time);
		contactView = (TextView) rootView.findViewById(R.id.shop_info_contact_and_mobile);
		addressView = (TextView) rootView.findViewById(R.id.shop_info_address);
		rootView.findViewById(R.id.shop_contact_layout).setOnClickListener(this);
		// 显示详细信息
		detailWebView = (WebView) rootView.findViewById(R.id.wv_shop_detail_more);
		// Loads a blank page so the detail area is empty until the response arrives.
		detailWebView.loadDataWithBaseURL("", " ", "text/html", "utf-8", "");

		blankView = rootView.findViewById(R.id.i_blank);
		// The blank panel is optional in the layout; its children are looked up only when it
		// exists.
		if (blankView != null) {
			blankPic = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
			blankTip = (TextView) blankView.findViewById(R.id.tv_blank_tip);
			blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
		}
		requestShopInfo();
		return rootView;
	}

	/**
	 * 请求店铺基本信息
	 */
	public void requestShopInfo() {
		if (this.shopInfoLoader == null) {
			// Relies on onAttach having set activity, which happens before onCreateView in the
			// fragment lifecycle.
			this.shopInfoLoader = new ApiClient(activity, "/mobsiteApp/shop/getShopBasicInfo.do");
		}
		ShopBasicInfoReqBean shopBasicInfoReq = new ShopBasicInfoReqBean();
		shopBasicInfoReq.setShopId(shopId);
		shopBasicInfoReq.setShopSourceId(shopSourceId);
		shopInfoLoader.showDialog = (true);
		shopInfoLoader.cancelable = (true);
		// A new handler is made for each call, so each retry gets its own callbacks.
		shopInfoLoader.requestJson(shopBasicInfoReq, new ShopInfoResponseHandler(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_contact_layout:
			// contactNumber is filled only by a successful response, so taps before that do
			// nothing.
			if (contactNumber != null) {
				AppUtils.showCallDialog(activity, contactNumber);
			}
			break;

		default:
			break;
		}
	}
}
