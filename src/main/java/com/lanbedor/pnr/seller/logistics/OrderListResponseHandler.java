package com.lanbedor.pnr.seller.logistics;

import android.graphics.Color;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class OrderListResponseHandler extends ApiResponseHandler {
	final OrderListFragment owner;

	OrderListResponseHandler(OrderListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable t) {
		// Nothing is touched unless owner is set and isDetached() returns false. With no orders loaded the
		// full error page shows; otherwise a toast appears and the existing list stays.
		if (this.owner != null && !this.owner.isDetached()) {
			super.onFailure(statusCode, headers, bytes, t);
			this.owner.rootLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
			// The failed next page is asked for again on the next load-more.
			if (this.owner.loadingMore) {
				this.owner.pageNum--;
			}
			this.owner.stopLoading();
			if (owner.orders.size() == 0) {	
				OrderListFragment.showNetError(this.owner);
			} else {
				ToastUtil.show(this.owner.getActivity(), "网络异常，请稍后重试", 2000);
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);
		this.owner.rootLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
		if (this.owner != null && !this.owner.isDetached()) {
			OrderListResponse respBean = AppUtils.parseJson(OrderListResponse.class, bytes);
			if (respBean != null && respBean.getCode() == 200) {
				// 如果没有此参数 则清空原来的
				if (!this.owner.loadingMore) {
					this.owner.orders.clear();
				}
				
				// An empty page when no orders are held shows the no-result page and returns
				// before stopLoading runs.
				this.owner.maxPage = respBean.getMaxPageNum();
				if (respBean.getOrders() != null &&  respBean.getOrders().size() > 0) {
					this.owner.orders.addAll(respBean.getOrders());
				} else {
					if (owner.orders.size() == 0) {
						OrderListFragment.showNoResult(this.owner);
						return ;
					}
				}
				
				this.owner.stopLoading();
				this.owner.adapter.setOrders(this.owner.orders);
				OrderListFragment.showList(this.owner);
			} else {
				// An unparsable response or any code other than 200 shows the network-error page,
				// even when orders are already listed.
				OrderListFragment.showNetError(this.owner);
			}
		}
	}
}
