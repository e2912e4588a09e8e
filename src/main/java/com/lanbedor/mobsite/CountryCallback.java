/*
 * HTTP callback for a city-list request in CountrySelectionActivity, built with type 1 or 2. Both
 * callbacks dismiss the owner's loading dialog. The no-network layout is shown on failure, on a
 * non-200 status or on any exception. A 200 reply with a non-empty city list builds a
 * CountryParentFragment from the raw JSON and the owner's display settings. That fragment is
 * stored in overseaFragment for type 2 or inlandFragment for type 1, added to R.id.container under
 * a tag, and pushed onto the back stack.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.fragments.CountryParentFragment;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

final class CountryCallback extends AsyncHttpResponseHandler {
	final CountrySelectionActivity owner;
	final int type;
	
	CountryCallback (CountrySelectionActivity owner, int type) {
		this.owner = owner;
		this.type = type;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		owner.loadingDialog.dismiss();
		owner.noNetworkLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.loadingDialog.dismiss();
		// The no-network layout is hidden first and shown again below if the status check or
		// parsing fails.
		owner.noNetworkLayout.setVisibility(View.GONE);
		try {
			String result = new String(responseBody, "utf-8");
			if (statusCode == 200) {
				GetCityResp resp = JSON.parseObject(result, GetCityResp.class);
				new StringBuilder("resp=").append(resp);
				// A null or empty city list, or a type other than 1 or 2, adds no fragment and
				// leaves the layout hidden.
				List<City> citys = resp.getCitys();
				if (citys != null && citys.size() > 0) {
					if (type == 2) {//海外地区
						owner.overseaFragment = new CountryParentFragment();
						Bundle args = new Bundle();
						// The fragment receives the whole raw response JSON rather than the parsed
						// list.
						args.putString("key_city_parent_json_string", result);
						args.putInt("key_city_parent_type", 2);
						args.putString("chooseLastAddress", owner.lastAddress);
						args.putString("productPlace", owner.productPlace);
						args.putString("ek_headertip", owner.headerTip);
						args.putInt("ek_headerbar_themecolor", owner.themeColor);
						args.putString("ek_headerbar_isopenstore", owner.storeOpenType);
						args.putInt("ek_listselector", owner.listSelector);
						owner.overseaFragment.setArguments(args);

						FragmentTransaction transaction = owner.fragmentManager.beginTransaction();
						transaction.add(R.id.container, owner.overseaFragment, "oversea");
						transaction.addToBackStack((String) null);

                        // Only one of the two fragments is visible. A storeOpenType of "oversea"
                        // shows the overseas fragment and hides the inland one, and any other
                        // value does the reverse; for example, a null storeOpenType hides this
                        // one.
                        if ("oversea".equals(owner.storeOpenType)) {
                            transaction.show(owner.overseaFragment);
                        } else {
                            transaction.hide(owner.overseaFragment);
                        }

						transaction.commit();
					} else if (type == 1) {//国内地区
						owner.inlandFragment = new CountryParentFragment();
						Bundle args = new Bundle();
						args.putString("key_city_parent_json_string", result);
						args.putInt("key_city_parent_type", 1);
						args.putString("chooseLastAddress", owner.lastAddress);
						args.putString("productPlace", owner.productPlace);
						args.putString("ek_headertip", owner.headerTip);
						args.putInt("ek_headerbar_themecolor", owner.themeColor);
						args.putString("ek_headerbar_isopenstore", owner.storeOpenType);
						args.putInt("ek_listselector", owner.listSelector);
						owner.inlandFragment.setArguments(args);

						FragmentTransaction transaction = owner.fragmentManager.beginTransaction();
						transaction.add(R.id.container, owner.inlandFragment, "inland");

                        // This mirrors the overseas branch: the inland fragment is hidden only
                        // when storeOpenType is "oversea".
                        if ("oversea".equals(owner.storeOpenType)) {
                            transaction.hide(owner.inlandFragment);
                        } else {
                            transaction.show(owner.inlandFragment);
                        }

						// Here the back-stack entry is added after show or hide, while the
						// overseas branch adds it before; both end up in the same committed
						// transaction.
						transaction.addToBackStack((String) null);
						transaction.commit();
					}
				}
			} else {
				owner.noNetworkLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}
}
