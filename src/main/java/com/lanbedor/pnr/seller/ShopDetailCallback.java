/*
 * Handles the shop detail reply for StoreDetailActivity and fills its views. Network failures and
 * unparseable bodies both put the activity in its error state, with a retry that calls
 * loadShopDetail. On code 200 the content view is shown first. Next the review state sets the tip
 * and bottom text, and the shop source type picks which optional rows appear. The common fields
 * are filled last. Any other code changes nothing.
 */
package com.lanbedor.pnr.seller;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.ShopDetailResponse;
import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.Category;

import org.apache.http.Header;

final class ShopDetailCallback extends ApiResponseHandler {
    final StoreDetailActivity activity;
    
    ShopDetailCallback(StoreDetailActivity activity) {
		super();
    	this.activity = activity;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// The retry goes through ShopDetailNetErrorListener, which reloads via this callback's
		// activity.
		activity.setNeterror(new ShopDetailNetErrorListener(this));
    }
    
    @Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	    super.onSuccess(statusCode, headers, responseBody);
	    ShopDetailResponse response = AppUtils.parseJson(ShopDetailResponse.class, responseBody);
	    // An unparseable body gets the same error state as a network failure, but with its own
	    // retry listener.
	    if (response == null) {
	    	activity.setNeterror(new ShopDetailParseErrorListener(this));
	    } else if (response.getCode() == 200) {
	    	StoreDetailActivity.showContent(activity);
	    	// State 1 shows a grey pending tip and clears the bottom text. State 2 shows the
	    	// approved tip. State 3 shows a red rejection tip with the audit remark below. Any
	    	// other state leaves both views as they were.
	    	switch (response.getShopState()) {
			case 1:
				activity.tipView.setText("店铺信息审核中");
				activity.tipView.setTextColor(activity.getResources()
						.getColor(R.color.seller_common_black_font));
				activity.tipView.setBackgroundColor(activity.getResources()
						.getColor(R.color.seller_common_grey_font));
				activity.bottomView.setText("");
				break;
			case 2:
				activity.bottomView.setText("暂不支持手机上修改店铺信息,若要修改,请电脑登录www.farm-market.example");
				// The approved tip shows once per shop name. The name is saved under isShowedTitle
				// when the tip is shown, so a later load with the same name hides it, while a new
				// name shows it again.
				if (PrefsUtil.getString("isShowedTitle").equals(response.getShopName())) {
					activity.tipView.setVisibility(View.GONE);
				} else {
					activity.tipView.setText("店铺审核通过,快来发布商品啦!立即发布商品>");
					activity.tipView.setTextColor(activity.getResources()
							.getColor(R.color.seller_white));
					activity.tipView.setBackgroundColor(activity
							.getResources()
							.getColor(R.color.seller_orange));
					PrefsUtil.putString("isShowedTitle", response.getShopName());
					// Only the approved tip gets a click action, which opens the post-goods
					// screen.
					activity.tipView.setOnClickListener(new OpenPostGoodListener(activity));
				}
				break;
			case 3:
				activity.tipView.setText("店铺审核不通过 >");
				activity.tipView.setTextColor(activity.getResources()
						.getColor(R.color.seller_red_font));
				activity.tipView.setBackgroundColor(activity.getResources()
						.getColor(R.color.seller_common_grey_font));
				activity.bottomView.setText(response.getAuditRemark());
				break;
			default:
				break;
			}
	    	// This view is fetched before the switch because source types 5 and 6 retitle the
	    	// introduction heading.
	    	TextView shopIntrodueTitle = (TextView) activity.findViewById(R.id.tv_shop_intro);
	    	// 根据店铺类型显示对应的信息项
	    	switch (response.getShopSourceId()) {
			// Types 1 to 4 all show category and business type. Type 1 adds market location and
			// type 4 adds merchant type. The switch only makes rows visible and never hides one.
			case 1:
				((TextView)activity.findViewById(R.id.tv_category)).setText(response.getSpecCategory());
				activity.findViewById(R.id.category).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_business_type)).setText(response.getBusinessType());
				activity.findViewById(R.id.busi_type).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_market_location)).setText(response.getMarketLocation());
				activity.findViewById(R.id.market).setVisibility(View.VISIBLE);
				break;
			case 2:
				((TextView)activity.findViewById(R.id.tv_category)).setText(response.getSpecCategory());
				activity.findViewById(R.id.category).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_business_type)).setText(response.getBusinessType());
				activity.findViewById(R.id.busi_type).setVisibility(View.VISIBLE);
				break;
			case 3:
				((TextView)activity.findViewById(R.id.tv_category)).setText(response.getSpecCategory());
				activity.findViewById(R.id.category).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_business_type)).setText(response.getBusinessType());
				activity.findViewById(R.id.busi_type).setVisibility(View.VISIBLE);
				break;
			case 4:
				((TextView)activity.findViewById(R.id.tv_category)).setText(response.getSpecCategory());
				activity.findViewById(R.id.category).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_business_type)).setText(response.getBusinessType());
				activity.findViewById(R.id.busi_type).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_merchants_type)).setText(response.getMerchantsType());
				activity.findViewById(R.id.merchants_type).setVisibility(View.VISIBLE);
				break;
			// Type 5 lists purchasing categories and purchase places in place of category and
			// business type.
			case 5:
				TextView typeText = (TextView)activity.findViewById(R.id.tv_purchasing_type);
				StringBuilder types = new StringBuilder();
				// Names are joined with a trailing comma, which is then removed: categories A and
				// B give "A,B," and then "A,B".
				for (Category sub : response.getBuyCategory()) {
					types.append(sub.getName()).append(",");
				}
				if (types.length() >1) {
					types.deleteCharAt(types.length() -1);
				}
				typeText.setText(types.toString());
				activity.findViewById(R.id.purchasing_type).setVisibility(View.VISIBLE);
				
				TextView town = (TextView)activity.findViewById(R.id.tv_purchasing_area);
				StringBuilder towns = new StringBuilder();
				// Markets come first, then areas, in one list: market M and area X give "M,X".
				for (WholesaleMarketItem item : response.getBuyMarket()) {
					towns.append(item.getName()).append(",");
				}
				for(WholesaleMarketItem item: response.getBuyArea()) {
					towns.append(item.getName()).append(",");
				}
				if (towns.length() > 1) {
					towns.deleteCharAt(towns.length() - 1);
				}
				town.setText(towns.toString());
				
				activity.findViewById(R.id.purchasing_area).setVisibility(View.VISIBLE);
				shopIntrodueTitle.setText("服务简介");
				break;
			// Type 6 shows the logistics type and, as its lines, the main scope, and it retitles
			// the introduction.
			case 6:
				((TextView)activity.findViewById(R.id.tv_logistics_type)).setText(response.getLogisticsType());
				activity.findViewById(R.id.logistics_category).setVisibility(View.VISIBLE);
				((TextView)activity.findViewById(R.id.tv_logistics_lines)).setText(response.getMainScope());
				activity.findViewById(R.id.logistics_lines).setVisibility(View.VISIBLE);
				shopIntrodueTitle.setText("服务简介");
				break;
			default:
				break;
			}
	    	// These fields are set for every source type, including types the switch ignores.
	    	activity.shopNameView.setText(response.getShopName());
            // The shop domain is appended to a fixed shop URL prefix.
            activity.domainView.setText("http://shop.farm-market.example/" + response.getShopDomain());
            activity.contactNameView.setText(response.getContactUser());
            activity.contactPhoneView.setText(response.getContactPhone());
            // The two address parts are joined with no separator.
            activity.addressView.setText(response.getShopAddress() + response.getShopAddressText());
            // A null remark becomes an empty string before Html.fromHtml, so the remark's HTML
            // markup is rendered rather than shown as text.
            activity.introduceView.setText(Html.fromHtml(response.getShopRemark() == null ? "" : response.getShopRemark()));
	    }
	}
}
