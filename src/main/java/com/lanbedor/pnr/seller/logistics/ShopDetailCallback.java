package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.ShopDetailResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * Callback of the shop detail request, fills the result into the owning fragment.
 */
final class ShopDetailCallback extends ApiResponseHandler {
    /**
     * Fragment that receives every result of this request; nothing is applied anywhere else.
     */
    final ShopDetailFragment owner;

    ShopDetailCallback(ShopDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // A network failure shows the error view with the retry listener, whose click only calls
        // requestShopDetail on the owner.
        ShopDetailFragment.showNetError(owner, new ShopDetailRetryListener(this));
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        ShopDetailResponse resp = AppUtils.parseJson(ShopDetailResponse.class, responseBody);
        // A body that does not parse shows the same error view, but with the reload listener.
        if (resp == null) {
            // parse error
            ShopDetailFragment.showNetError(owner, new ShopDetailReloadListener(this));
            return;
        }
        // return normal data
        if (resp.getCode() == 200) {
            // Code 200 shows the form again and the response is kept on the
            // fragment before it is bound.
            ShopDetailFragment.showContent(owner);
            owner.shopDetail = resp;
            ShopDetailFragment.bindShopDetail(owner, resp);
        } else {
            ShopDetailFragment.showNetError(owner, new ShopDetailReloadListener(this));
        }
    }
}
