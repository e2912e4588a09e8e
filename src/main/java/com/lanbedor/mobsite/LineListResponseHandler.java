/*
 * Applies a page of logistics lines to LineManageActivity. A success reply clears allItems unless
 * loadingMore is set, in which case the rows are appended. Each line becomes a map with check
 * "false" and the line as bean. An empty page hides the list and shows blank data, while an error
 * code or transport failure shows the network error. Both callbacks stop the list's refresh and
 * load-more indicators.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLinesResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/** 加载了线路列表的响应处理器  */
final class LineListResponseHandler extends AsyncHttpResponseHandler {
  final LineManageActivity activity;
  
  LineListResponseHandler(LineManageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    this.activity.loadingDialog.dismiss();
    LineManageActivity.showNetError(this.activity);
    // On failure the current request is copied into lastRequest, and no rows are changed.
    this.activity.lastRequest = this.activity.currentRequest;
    this.activity.listView.stopRefresh();
    this.activity.listView.stopLoadMore();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    this.activity.loadingDialog.dismiss();
    GetLinesResp linesResp = AppUtils.parseJson(GetLinesResp.class, responseBody);
    if (linesResp.getCode().intValue() == ResultCode.SUCCESS)
      {
        if (!activity.loadingMore) {
          this.activity.allItems.clear();
        }
        // totalPages is taken from this reply and decides the pull-to-load switch below.
        this.activity.totalPages = linesResp.getMaxPageNum();

        List<CompanyLineVo> lines = linesResp.getLines();
        if ( lines != null && lines.size() != 0) {
            // The Edit label is restored only in shop edit mode, and only when the header is not
            // showing the cancel text of a selection in progress.
            if (activity.shopEditMode && !"取消".equals(activity.headerBar.getRightText())) {
                activity.headerBar.setRightBtnText("编辑");
            }
            activity.listView.setVisibility(View.VISIBLE);
            activity.mBlankV.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);

            for (CompanyLineVo lineVo : lines)
            {
              // A capacity of 2 fits the two keys, check and bean, that the adapter and click
              // listener read.
              HashMap<String, Object> item = new HashMap<>(2);
              item.put("check", "false");
              item.put("bean", lineVo);
              activity.allItems.add(item);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            //如果没有线路，提示空
            activity.headerBar.setRightBtnText("");
            activity.listView.setVisibility(View.GONE);
            activity.setBlankData();
        }
      }
    else
    {
        //如果返回异常，提示空
        LineManageActivity.showNetError(activity);
      AppUtils.showLongToast(linesResp.getMsg());
    }

    //已经加载全部线路时，禁止上拉加载更多
    if (activity.pageNum >= activity.totalPages) {
        activity.listView.setPullLoadEnable(false);
    } else {
        activity.listView.setPullLoadEnable(true);
    }
    activity.listView.stopRefresh();
    activity.listView.stopLoadMore();
    activity.listView.setRefreshTime(AppUtils.currentDateTime());
  }
}
