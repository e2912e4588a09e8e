package com.lanbedor.mobsite.fragments;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.adapter.InvalidSkuAdapter;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartByUserResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the invalid goods list from the cart response and collects the sku cart ids of every
 * invalid product.
 */
final class InvalidGoodsResponseHandler extends AsyncHttpResponseHandler {

    final InvalidGoodsFragment fragment;

    InvalidGoodsResponseHandler(InvalidGoodsFragment paramInvalidGoodsFragment) {
        this.fragment = paramInvalidGoodsFragment;
    }

    @Override
    public final void onFailure(int paramInt, Header[] headers,
            byte[] responseBody, Throwable error) {
        // Any failure shows the no-network view with a retry.
        this.fragment.showNoNetwork(this.fragment.container7, this.fragment.retryListener);
    }

    @Override
    public final void onSuccess(int paramInt, Header[] headers,
            byte[] responseBody) {
        try {
            // The loading view goes first, whatever the parsing below does.
            this.fragment.removeLoadingView();
            // The body goes through JSONObject and back to a string before fastjson maps it; a
            // malformed body fails here.
            JSONObject localJSONObject = new JSONObject(new String(responseBody, "UTF-8"));
            // Only status 200 is handled; other success statuses change nothing more.
            if (paramInt == 200) {
                GetCartByUserResp localGetCartByUserResp = (GetCartByUserResp) JSON.parseObject(localJSONObject.toString(), GetCartByUserResp.class);
                if (localGetCartByUserResp == null) {
                    Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List localList = localGetCartByUserResp.getInvalidProduct();

                // A null or empty invalid list shows the empty state.
                if (localList != null && localList.size() > 0) {
                    // Replaced on each non-empty load, not appended to; an empty load keeps the
                    // previous ids.
                    this.fragment.invalidSkuIds = new ArrayList<Long>();
                    this.fragment.invalidGoodsIds = new ArrayList<Long>();
                    Iterator localIterator = localList.iterator();
                    while (localIterator.hasNext()) {
                        // One id per CartProductSku across all products, in order, e.g. products
                        // with 2 and 1 skus give 3 ids; the list shows one row per sku likewise.
                        CartProduct localCartProduct = (CartProduct) localIterator.next();
                        Iterator localIterator2 = localCartProduct.getCartProductAttrs().iterator();
                        while (localIterator2.hasNext()) {
                            this.fragment.invalidSkuIds.add(((CartProductSku) localIterator2.next()).getSkuCartId());
                            this.fragment.invalidGoodsIds.add(localCartProduct.getId());
                        }
                    }

                    InvalidSkuAdapter localInvalidSkuAdapter = new InvalidSkuAdapter(this.fragment.getActivity(), localList);
                    this.fragment.listView.setAdapter(localInvalidSkuAdapter);
                } else {
                    this.fragment.showEmpty(this.fragment.container7);
                }
            }
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            this.fragment.showNoNetwork(this.fragment.container7, this.fragment.retryListener);
        }
    }
}
