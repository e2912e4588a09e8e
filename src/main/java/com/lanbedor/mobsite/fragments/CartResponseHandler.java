/*
 * Handles the cart request started by CartFragment.loadCart and writes the results straight into
 * the fragment's fields and views. A 200 response is parsed with fastjson. A cart with shops or
 * invalid products shows the footer, a new list adapter and the invalid-goods count, while an
 * empty cart shows the empty-cart error. Exceptions while handling the response, and transport
 * failures, both hide the footer and show the no-network view, whose retry reloads the cart.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CartListAdapter;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartByUserResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CartResponseHandler extends AsyncHttpResponseHandler {
	final CartFragment fragment;

	CartResponseHandler(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The loading view placed by loadCart is removed before the body is looked at, whatever
		// the outcome.
		fragment.removeLoadingView();
		try {		
			// Any exception from here on, including one from a null body, lands in the catch block
			// below.
			String res = new String(responseBody,"UTF-8");
			// Other success codes stop here: the loading view has been removed and nothing else is
			// shown.
			if (statusCode == 200) {								
				GetCartByUserResp resp=JSON.parseObject(res.toString(), GetCartByUserResp.class);
				fragment.cartShops = resp.getCartShopInfo();
				// The footer is needed when either list has items. For example, zero shops and two
				// invalid products still show the footer with an empty shop list.
				if((fragment.cartShops!=null &&  fragment.cartShops.size()!=0 ) ||
						(resp.getInvalidProduct()!=null && resp.getInvalidProduct().size()!=0)){
					
					fragment.setFooterVisible(true);
					// A new adapter is built for every response instead of updating the previous
					// one.
					CartListAdapter adapter = new CartListAdapter(fragment.getActivity(), fragment.cartShops);
					fragment.cartListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					
					//show invalid goods count if any
					String invalidNum = fragment.getResources().getString(R.string.str_cart_invalid_goods_amount);
					// The label follows the separate invalidProductNum count, not the list size,
					// and null or 0 hides it. With a count of 3, the format string resource
					// receives 3.
					if(resp.getInvalidProductNum()!=null && resp.getInvalidProductNum()!=0){
						fragment.invalidGoodsText.setVisibility(View.VISIBLE);
						String invalidGoodsInfo = String.format(invalidNum, resp.getInvalidProductNum());
						fragment.invalidGoodsText.setText(invalidGoodsInfo);
					}else{
						fragment.invalidGoodsText.setVisibility(View.GONE);
					}
				}else{
					fragment.setFooterVisible(false);
					// The empty state gets the no-data image and the empty-cart prompt, with no
					// retry action.
					fragment.showError(fragment.container, R.drawable.common_no_data, fragment.getActivity().getString(R.string.str_cart_empty_prompt),
							null, null);
				}
			}	
		}
		catch (Exception ex) {
			// A parse or data error is shown the same way as a network failure, with
			// refreshListener as the retry action.
			ex.printStackTrace();
			fragment.setFooterVisible(false);
			fragment.showNoNetwork(fragment.container, fragment.refreshListener);
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.showNoNetwork(fragment.container, fragment.refreshListener);
		fragment.setFooterVisible(false);
	}
}
