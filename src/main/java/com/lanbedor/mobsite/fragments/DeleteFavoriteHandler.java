/*
 * Handles the HTTP reply for deleting the favorite at one list position of a
 * DeletableListFragment. A reply parsed as DelFavoriteInfoResp with a SUCCESS code removes that
 * row, refreshes the adapter and reloads the first page. Any other reply, a parse error or an HTTP
 * failure shows a toast and dismisses the loading indicator.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.sdk.common.util.ToastUtil;

final class DeleteFavoriteHandler extends AsyncHttpResponseHandler
{
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
    		try
        {
          DelFavoriteInfoResp response = JSON.parseObject(new String(bytes, "utf-8"), DelFavoriteInfoResp.class);
          // A null code makes intValue throw, and the catch below treats that as a failed delete.
          if ( (response != null) && (response.getCode().intValue() == ResultCode.SUCCESS))
          {
            // Removes by index, so position must still point at the deleted row when the reply
            // arrives.
            outer.getAdapter().items.remove(position);
            outer.getAdapter().notifyDataSetChanged();
            outer.loadFirstPage();
          } else {
        	  ToastUtil.show(outer.getActivity(), "删除失败");
        	  outer.dismissLoading();
          }
        }catch(Exception e){
        	  ToastUtil.show(outer.getActivity(), "删除失败");
        	  outer.dismissLoading();
        }
        
    }
    
    final int position;
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable cause)
    {
		// Status 0 with no headers means no connection was made, so it is reported as no network,
		// the same as when NetworkUtil finds none.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			ToastUtil.show(outer.getActivity(), "删除失败");
		}
        outer.dismissLoading();
    }

	DeleteFavoriteHandler(DeletableListFragment deletableListFragment, int position)
    {
		this.outer = deletableListFragment;
	  this.position = position;
	}
    final DeletableListFragment outer;
}
