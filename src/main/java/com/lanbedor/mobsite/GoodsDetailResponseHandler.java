/*
 * Fills GoodsDetailActivity's product detail section from a GetProductDetailResp. It switches
 * among four views: loadingMoreView, the retry view moreClickView, and the content views
 * clickMoreDiv and h5MoreView. A successful parse fills the attribute table and the HTML remark,
 * shows the content views and hides the retry view. A failure or a non-200 status shows only the
 * retry view with a failure text.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductDetailResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;

final class GoodsDetailResponseHandler extends AsyncHttpResponseHandler {

    final GoodsDetailActivity activity;

    GoodsDetailResponseHandler(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable error) {
        // On failure only the retry view stays visible.
        activity.moreClickView.setVisibility(View.VISIBLE);
        activity.loadingMoreView.setVisibility(View.GONE);
        activity.clickMoreDiv.setVisibility(View.GONE);
        activity.h5MoreView.setVisibility(View.GONE);
        // Because && binds tighter than ||, the no-network toast appears either for status 0 with
        // no headers (no HTTP reply at all) or when NetworkUtil finds no network. Otherwise the
        // retry view shows the product-detail failure string.
        if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable())
            AppUtils.showLongToast("\u65e0\u7f51\u7edc\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u672C\u5730\u7F51\u7EDC");
        else
            activity.clickForMoreText.setText(activity.getString(R.string.goods_detail_product_detail_fail));
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        try {
            // The loading view is hidden before the status check, so it goes away on every
            // successful callback.
            activity.loadingMoreView.setVisibility(View.GONE);
            if (statusCode == 200) {
                GetProductDetailResp resp = JSON.parseObject(new String(responseBody, "UTF-8"), GetProductDetailResp.class);
                // A null parse result only shows a toast and leaves the retry and content views as
                // they were.
                if (resp == null)
                    Toast.makeText(activity, "\u5546\u54C1\u8BE6\u60C5\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
                else {
                    List<Attribute> list = resp.getAttributes();
                    activity.showAttrTable(list);
                    activity.showMoreHtml(resp.getRemark());
                    // The content views are shown only after showAttrTable and showMoreHtml have
                    // filled them.
                    activity.clickMoreDiv.setVisibility(View.VISIBLE);
                    activity.h5MoreView.setVisibility(View.VISIBLE);
                    activity.moreClickView.setVisibility(View.GONE);
                }
            } else {
                activity.moreClickView.setVisibility(View.VISIBLE);
                activity.h5MoreView.setVisibility(View.GONE);
                activity.clickMoreDiv.setVisibility(View.GONE);
                activity.clickForMoreText.setText(activity.getString(R.string.goods_detail_product_detail_fail));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
