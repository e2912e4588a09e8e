/*
 * Handles one page of the credit VIP list: a first-page reply replaces the list, later pages
 * append, and the adapter, header tip and page count are updated. On errors it shows a full error
 * view when nothing is loaded yet; otherwise it stops the load-more footer and keeps the rows
 * already shown.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetVIPUserResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class VipListResponseHandler extends ApiResponseHandler {
    final CreditSettingActivity activity;
    VipListResponseHandler(CreditSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onFailure(int code, Header[] headers, byte[] error, Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
        if (activity.vipList.size() == 0){
            activity.showNetError();
        } else {
            activity.listView.stopLoadMore();
            ToastUtil.show(activity, "网络异常，请稍后重试", 2000);
        }
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        GetVIPUserResp vipResp = AppUtils.parseJson(GetVIPUserResp.class, response);
        if (vipResp != null && code == 200) {
            // currentPage 0 marks the first page, so a reload replaces the rows instead of
            // duplicating them.
            if (activity.currentPage == 0) {
                activity.vipList.clear();
            }
            if (vipResp.getVipList()!=null) {
                activity.vipList.addAll(vipResp.getVipList());
                activity.adapter.setItems(activity.vipList);
            }
            if (vipResp.getMaxPageNum() != null) {
                // Converts the server count to a zero-based last index: maxPageNum 5 gives
                // totalPages 4.
                activity.totalPages = vipResp.getMaxPageNum().intValue() - 1;
            }
            // The list tip is visible only while there are rows.
            if (activity.vipList == null || activity.vipList.size() == 0) {
                activity.headerView.findViewById(R.id.tv_viplist_tip).setVisibility(View.GONE);
            } else {
                activity.headerView.findViewById(R.id.tv_viplist_tip).setVisibility(View.VISIBLE);
            }
            activity.showList();
            activity.finishLoading();
        } else if (activity.vipList.size() == 0) {
            activity.showNetError();
        } else {
            activity.listView.stopLoadMore();
            ToastUtil.show(activity, "网络异常，请稍后重试", 2000);
        }
    }
}
