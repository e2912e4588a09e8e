/*
 * Handles the cart response for InvalidGoodsFragment. A failure shows the no-network view with
 * retry. A success removes the loading view, parses the UTF-8 body with org.json and then again
 * with fastjson into GetCartByUserResp. For status 200 it flattens each invalid product's skus
 * into the fragment's two parallel id lists and gives the products to InvalidSkuAdapter. A missing
 * or empty invalid list shows the empty view, and a null parse result shows a toast.
 */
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

final class InvalidGoodsResponseHandler extends AsyncHttpResponseHandler {

    final InvalidGoodsFragment fragment;

    InvalidGoodsResponseHandler(InvalidGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        // Any failure, whatever the status or body, gets the same no-network view, whose retry
        // reloads the cart.
        this.fragment.showNoNetwork(this.fragment.parentContainer, this.fragment.retryListener);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        try {
            // The loading view is removed first, so every outcome below, including the exceptions,
            // starts without it.
            this.fragment.removeLoadingView();
            // The org.json parse runs before the status check, so malformed text throws
            // JSONException and shows the no-network view whatever the status; the object is
            // turned back into text for fastjson.
            JSONObject json = new JSONObject(new String(responseBody, "UTF-8"));
            // Any other status ends here with no view shown and the list untouched.
            if (statusCode == 200) {
                GetCartByUserResp resp = JSON.parseObject(json.toString(), GetCartByUserResp.class);
                if (resp == null) {
                    // A null parse result gets a short toast, and the list keeps its earlier
                    // contents.
                    Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List invalidProducts = resp.getInvalidProduct();

                if (invalidProducts != null && invalidProducts.size() > 0) {
                    // Both lists are replaced rather than appended to, so each response rebuilds
                    // the row-to-id mapping from scratch.
                    this.fragment.invalidSkuIds = new ArrayList<Long>();
                    this.fragment.invalidGoodsIds = new ArrayList<Long>();
                    Iterator iterator = invalidProducts.iterator();
                    while (iterator.hasNext()) {
                        // One id per CartProductSku across all products, in order, e.g. products
                        // with 2 and 1 skus give 3 ids; the list shows one row per sku likewise.
                        CartProduct cartProduct = (CartProduct) iterator.next();
                        Iterator skuIterator = cartProduct.getCartProductAttrs().iterator();
                        while (skuIterator.hasNext()) {
                            this.fragment.invalidSkuIds.add(((CartProductSku) skuIterator.next()).getSkuCartId());
                            // A product's goods id is repeated once for each of its skus, e.g. a
                            // product with id 7 and 2 skus adds 7 twice.
                            this.fragment.invalidGoodsIds.add(cartProduct.getId());
                        }
                    }

                    // The adapter receives the product list itself, not the flattened id lists.
                    InvalidSkuAdapter adapter = new InvalidSkuAdapter(this.fragment.getActivity(), invalidProducts);
                    this.fragment.listView.setAdapter(adapter);
                } else {
                    // When the list is missing or empty, the two id lists keep any values set by
                    // an earlier response.
                    this.fragment.showEmpty(this.fragment.parentContainer);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed; the loading view is already gone and no other
            // view is shown.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.showNoNetwork(this.fragment.parentContainer, this.fragment.retryListener);
        }
    }
}
