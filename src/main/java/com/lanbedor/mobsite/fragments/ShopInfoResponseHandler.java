/*
 * Receives the shop info response for ShopInfoFragment and draws it into that fragment's views. A
 * failed call or an unparseable body hides the scroll view and, where the layout has a blank
 * panel, shows a network error with a retry button. A parsed body with code 200 shows the scroll
 * view, fills the rows for the shop's source type and then the common fields, and renders the
 * description HTML in the WebView.
 */
package com.lanbedor.mobsite.fragments;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.ShopBasicInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class ShopInfoResponseHandler extends ApiResponseHandler {
	final ShopInfoFragment fragment;

	ShopInfoResponseHandler(ShopInfoFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		if(this.fragment.blankView!=null){
			this.fragment.blankPic.setImageResource(R.drawable.common_fail);
			this.fragment.blankTip.setText(R.string.seller_tip_neterror);
			this.fragment.blankButton.setText("立即重试");
			// The retry listener calls requestShopInfo, which sends the request again with a new
			// handler.
			this.fragment.blankButton.setOnClickListener(new ReloadOnFailClickListener(this));
			this.fragment.blankView.setVisibility(View.VISIBLE);
		}
		this.fragment.scrollView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// A null result is treated like a network failure, except that the retry button gets the
		// empty-response listener.
		ShopBasicInfoRespBean resp = AppUtils.parseJson(ShopBasicInfoRespBean.class, responseBody);
		if (resp == null) {
			if(this.fragment.blankView!=null){
				this.fragment.blankPic.setImageResource(R.drawable.common_fail);
				this.fragment.blankTip.setText(R.string.seller_tip_neterror);
				this.fragment.blankButton.setText("立即重试");
				this.fragment.blankButton.setOnClickListener(new ReloadOnEmptyClickListener(this));
				this.fragment.blankView.setVisibility(View.VISIBLE);
			}
			this.fragment.scrollView.setVisibility(View.GONE);
			return;
		}
		// Any other code leaves the views unchanged.
		if (resp.getCode() == 200) {
			// Hides the error panel left by an earlier failed attempt.
			this.fragment.blankView.setVisibility(View.GONE);
			this.fragment.scrollView.setVisibility(View.VISIBLE);
			String text;
			Resources resources = this.fragment.activity.getResources();
			SpannableStringBuilder style = new SpannableStringBuilder();
			TextView textView;
			// The server's source id overwrites the one passed in the arguments and selects which
			// extra rows appear.
			this.fragment.shopSourceId = resp.getShop().getShopSourceId();
			// Ids 1 to 4 show main products and business type, 1 adds the market row and 4 adds
			// the merchant type; 6 shows logistics type and main lines; other ids show no extra
			// rows.
			switch (this.fragment.shopSourceId) {
			case 1:
				text = "主营产品：" + resp.getShop().getFirstCategory();
				// The one builder is cleared and reused for each row before the next label is
				// appended.
				style.clear();
				style.append(text);
				// Span [0,4) greys the first four characters; in "主营产品：" it covers the four label
				// characters and leaves the colon and the value in the default color.
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_category);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				text = "经营类型：" + resp.getShop().getBusinessType();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_business_type);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				text = "所在市场：" + resp.getShop().getMarketLocation();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_market);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				break;
			case 2:
				text = "主营产品：" + resp.getShop().getFirstCategory();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_category);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				text = "经营类型：" + resp.getShop().getBusinessType();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_business_type);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				break;
			case 3:
				text = "主营产品：" + resp.getShop().getFirstCategory();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_category);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				text = "经营类型：" + resp.getShop().getBusinessType();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_business_type);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);
				break;
			case 4:
				text = "主营产品：" + resp.getShop().getFirstCategory();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_category);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);

				text = "经营类型：" + resp.getShop().getBusinessType();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_business_type);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);

				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_merchants_type);
				// This row is plain text, without the grey label span.
				textView.setText("商户类型：" + resp.getShop().getMerchantsType());
				textView.setVisibility(View.VISIBLE);
				break;
			case 6:
				text = "物流类型：" + resp.getShop().getLogisticsType();
				style.clear();
				style.append(text);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_logistics_type);
				textView.setText(style);
				textView.setVisibility(View.VISIBLE);

				// The main lines container is made visible as well as its text view.
				this.fragment.rootView.findViewById(R.id.logistics_lines).setVisibility(View.VISIBLE);
				textView = (TextView) this.fragment.rootView.findViewById(R.id.shop_info_main_lines);
				textView.setText(resp.getShop().getMainScope());
				textView.setVisibility(View.VISIBLE);
				break;
			}
			// The source id is used directly as an index, e.g. 6 reads merchantTypeNames[6].
			text = "店铺类型：" + TradeConstants.merchantTypeNames[this.fragment.shopSourceId];
			style.clear();
			style.append(text);
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.fragment.shopTypeView.setText(style);
			this.fragment.shopNameView.setText(resp.getShop().getName());
			// The shop link text is the fixed host followed by the returned domain.
			this.fragment.shopUrlView.setText("shop.marketplace.example/" + resp.getShop().getDomain());
			// The label comes from a string resource, and the grey span still covers only its
			// first four characters.
			text = resources.getString(R.string.shop_info_open_time) + resp.getShop().getCreateTime();
			style.clear();
			style.append(text);
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.fragment.openTimeView.setText(style);
			// Saved so that a tap on the contact row can offer to call this number.
			this.fragment.contactNumber = resp.getContact().getContactNumber();
			// Name and number are joined by four spaces.
			this.fragment.contactView.setText(resp.getContact().getContactUser() + "    " + resp.getContact().getContactNumber());
			this.fragment.addressView.setText(resp.getContact().getLocation());
			// 显示详细信息
			String tmpHtml = resp.getDesc();
			// A null or whitespace-only description is replaced by a placeholder, so the WebView
			// shows that text instead of an empty page.
			if (tmpHtml == null || tmpHtml.trim().equals("")) {
				tmpHtml = "暂无数据";
			}
			// The style rule stretches each image to the WebView's width.
			tmpHtml = "<html><body><head><style>img {width:100%;}</style></head>" + tmpHtml + "</body></html>";
			// Set before loading so that links in the description open inside the same WebView.
			this.fragment.detailWebView.setWebViewClient(new ShopDetailWebViewClient(this.fragment));
			// With a null base URL, relative paths in the description have no host to resolve
			// against.
			this.fragment.detailWebView.loadDataWithBaseURL(null, tmpHtml, "text/html", "UTF-8", null);
		}
	}
}
