/*
 * Handles the server reply to a logistics-line delete request from LineManageActivity, and both
 * callbacks first dismiss the activity's loading dialog. On failure the toast tells a network
 * problem apart from a failed delete. On success with body code 200, the selected rows are dropped
 * locally and the list is reloaded from the reset page number. The screen then leaves its
 * selecting state and shows the blank view when no rows remain.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetLinesReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.DeleteLogisticsLineResp;
import com.lanbedor.mobsite.util.AppUtils;

import org.apache.http.Header;

final class DeleteLinesResponseHandler
  extends ApiResponseHandler
{
  final LineManageActivity activity;

  DeleteLinesResponseHandler(LineManageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    super.onFailure(statusCode, headers, responseBody, error);
    this.activity.loadingDialog.dismiss();
    // When getNetworkType returns 0, the network-error message is shown; any other value gives the
    // delete-failed message.
    if (AppUtils.getNetworkType() == 0)
    {
      AppUtils.showLongToast("网络异常，请检查你的网络设置");
      return;
    }
    AppUtils.showLongToast("删除物流线路失败");
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    super.onSuccess(statusCode, headers, responseBody);
    this.activity.loadingDialog.dismiss();
    // Only a body code of 200 counts as success, so an HTTP-successful reply with another code
    // still ends with the delete-failed toast.
    if (AppUtils.parseJson(DeleteLogisticsLineResp.class, responseBody).getCode().intValue() == 200)
    {
      AppUtils.showLongToast("删除物流线路成功");
      // The size check below reads allItems after this removal. For example, deleting 3 of 3 rows
      // leaves size 0, which shows the blank view and hides the list.
      this.activity.allItems.removeAll(this.activity.selectedItems);
      GetLinesReq linesReq = new GetLinesReq();
      linesReq.setShopId(this.activity.shopId);
      LineManageActivity.resetPageNum(this.activity);
      // A reload replaces the rows (loadingMore starts true, which would append them again).
      LineManageActivity.clearLoadingMore(this.activity);
      linesReq.setPageNum(this.activity.pageNum);
      this.activity.loadLines(linesReq, Boolean.valueOf(true));
      if (this.activity.allItems.size() == 0) {
        this.activity.mBlankV.setVisibility(View.VISIBLE);
        this.activity.listView.setVisibility(View.GONE);
        this.activity.setBlankData();
      }else {
          this.activity.listView.setVisibility(View.VISIBLE);
      }
      // These steps and the hidden bottom bar restore the non-selecting look: the Delete label and
      // an unchecked check-all image. shopEditMode decides whether the header offers Edit again.
      this.activity.setEditingState(true);
      this.activity.deleteButton.setText("删除");
      this.activity.checkAllImage.setImageResource(R.drawable.newuncheckbox);
      if (activity.shopEditMode) {
          this.activity.headerBar.setRightBtnText("编辑");
      }
      this.activity.bottomView.setVisibility(View.GONE);
      this.activity.updateDeleteButton();
      return;
    }
    AppUtils.showLongToast("删除物流线路失败");
  }
}
