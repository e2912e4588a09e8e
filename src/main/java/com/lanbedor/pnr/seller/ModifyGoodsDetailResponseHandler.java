/*
 * Handles the goods detail reply for ModifyGoodsInfoActivity. A failed request shows the load
 * error. A 200 reply is parsed into activity.detailResp and, when it has SKUs or quotations,
 * copied into goodsBean before the edit list is built and then shown.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodsDetailRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class ModifyGoodsDetailResponseHandler extends ApiResponseHandler {
    final ModifyGoodsInfoActivity activity;
    ModifyGoodsDetailResponseHandler(ModifyGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body,
            Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        ModifyGoodsInfoActivity.showLoadError(activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        
        // A success callback with any other status does nothing.
        if(statusCode == HttpURLConnection.HTTP_OK) {
            // The parsed value is stored even when it is null, so detailResp no longer holds an
            // earlier reply after this line.
            activity.detailResp = AppUtils.parseJson(GoodsDetailRespBean.class, body);
            if(activity.detailResp == null) {
                return;
            }
            // A null list counts as empty. Blank data is shown when both lists are null or
            // empty. Otherwise both lists are copied to goodsBean and shown.
            if ((activity.detailResp.getSkuInfoList() == null || activity.detailResp.getSkuInfoList().size() == 0)
                    && (activity.detailResp.getQuotationList() == null || activity.detailResp.getQuotationList().size() == 0)) {
                // Shows a two-second toast and blank data instead of an empty edit list.
                ToastUtil.show(activity, "网络异常，请重试", 2000);
                activity.setBlankData();
            }else{
                activity.goodsBean.setSkuInfoList(activity.detailResp.getSkuInfoList());
                activity.goodsBean.setQuotationList(activity.detailResp.getQuotationList());
                // initEditList runs only after both lists are on goodsBean, and before
                // showEditList.
                ModifyGoodsInfoActivity.initEditList(activity);
                ModifyGoodsInfoActivity.showEditList(activity);
            }
        }
    }
}
