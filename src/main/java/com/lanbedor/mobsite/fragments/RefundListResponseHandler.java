/*
 * Applies one page of the refund order list reply to RefundOrderListFragment, reached through the
 * task that sent the request. A successful reply either replaces the held orders (refresh) or
 * appends to them (load more), then updates the page limit and the load-complete flag. It rebuilds
 * the whole bean list from every held order and gives it to a new or existing adapter. A failed
 * result code, invalid JSON or a transport failure shows the no-network view, and an empty result
 * shows a no-match error view.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.adapter.DrawbackListAdapter;
import com.lanbedor.mobsite.domain.MyDrawbackBean;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundOrderListResp;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class RefundListResponseHandler extends AsyncHttpResponseHandler {
    final RefundListRequestTask task;

    RefundListResponseHandler(RefundListRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headerArray, byte[] bytes) {
        try {
            // requestList shows a loading view only for the first page, so only then is there one
            // to remove.
            if (task.fragment.pageNum == 1) {
                task.fragment.removeLoadingView();
            }
            JSONObject replyJson = new JSONObject(new String(bytes, "UTF-8"));
            if (statusCode == 200) {
                GetRefundOrderListResp resp = JSON.parseObject(replyJson.toString(),
                        GetRefundOrderListResp.class);
                // A non-success code shows the server message as a toast, when there is one, then
                // the no-network view with the retry listener.
                if (resp == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
                    if (resp.getMsg() != null)
                        AppUtils.showToast(resp.getMsg());
                    task.fragment.showNoNetwork(task.fragment.parentContainer, task.fragment.refreshListener);
                    return;
                }
                // The maxPageNum sent by the server decides below whether more pages can be
                // loaded.
                task.fragment.maxPageNum = resp.getMaxPageNum();
                // 刷新
                if (task.fragment.refreshing) {
                    task.fragment.dragListView.resetHeader();
                    // The held orders become this page's list; if that list is null, the no-match
                    // view below is shown.
                    task.fragment.refundOrders = resp.getRefundOrder();
                } else {
                    // 加载更多
                    if (resp.getRefundOrder() != null && resp.getRefundOrder().size() > 0) {
                        // Appends in place. A load-more page with no orders changes nothing here
                        // but still updates the load-complete flag.
                        task.fragment.refundOrders.addAll(resp.getRefundOrder());
                    }
                }

                // For example, on page 2 of 3, loading more stays enabled. On page 3 of 3, or
                // whenever maxPageNum is 0, the list is marked complete.
                if (task.fragment.pageNum < task.fragment.maxPageNum) {
                    task.fragment.dragListView.setLoadComplete(false);
                } else {
                    task.fragment.dragListView.setLoadComplete(true);
                }

                // 刷新后显示数据
                if (task.fragment.refundOrders != null && task.fragment.refundOrders.size() != 0) {
                    // The beans are rebuilt from every held order, not just the new page, so the
                    // adapter always gets the full list.
                    task.fragment.drawbackBeans = new ArrayList<MyDrawbackBean>();
                    String[] imgUrls = null;
                    // 数据转换下
                    for (RefundOrder order : task.fragment.refundOrders) {
                        MyDrawbackBean bean = new MyDrawbackBean();
                        bean.setOrderType(order.getOrderType());
                        bean.setDrawbackId(order.getRefundId());
                        bean.setShopName(order.getShopName());
                        bean.setDrawbackState((order.getState()));
                        bean.setDrawbackStateName(order.getStateName());
                        bean.setDrawbackAmount(order.getRefundAmount());
                        bean.setIsAppealEnable(order.getAppealEnable());

                        // Type 30 orders fill the first product's title, the product count and one
                        // picture URL per product, leaving a null slot for a null product. Other
                        // types fill the agent order instead. For example, 3 products give a count
                        // of 3 and a fresh 3-slot URL array.
                        if (order.getOrderType().intValue() == 30) {
                            bean.setGoodsDesc(order.getOrderProducts().get(0).getTitle());
                            int goodsCount = order.getOrderProducts().size();
                            bean.setGoodsCount(goodsCount);
                            imgUrls = new String[goodsCount];
                            for (int i = 0; i < goodsCount; i++) {
                                OrderProduct product = order.getOrderProducts().get(i);
                                if (product != null) {
                                    imgUrls[i] = product.getDefaultPic();
                                }
                            }
                            bean.setGoodsIconUrls(imgUrls);
                        } else {
                            bean.setAgentOrder(order.getAgentOrder());
                        }
                        task.fragment.drawbackBeans.add(bean);
                    }

                    // The adapter is created and attached once. Later replies swap its drawbacks
                    // list and notify it.
                    if (task.fragment.listAdapter == null) {
                        task.fragment.listAdapter = new DrawbackListAdapter(
                                task.fragment.getActivity(), task.fragment.drawbackBeans);
                        task.fragment.dragListView.setAdapter(task.fragment.listAdapter);
                    } else {
                        // 刷新(drawbackBeans)数据
                        task.fragment.listAdapter.drawbacks = task.fragment.drawbackBeans;
                        // 通知绘制
                        task.fragment.listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Reached when the held order list is null or empty after this page is
                    // applied.
                    task.fragment.showError(task.fragment.parentContainer, 0, "没有符合条件的退款单，请尝试其他搜索条件",
                            null, null);
                }
            }
        } catch (UnsupportedEncodingException ex) {
            // Only logged: the screen gets no further update.
            ex.printStackTrace();
        } catch (JSONException ex) {
            // Invalid JSON is treated like a network problem and offers the retry listener.
            ex.printStackTrace();
            task.fragment.showNoNetwork(task.fragment.parentContainer, task.fragment.refreshListener);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // loadMoreListener, like the retry listener, calls requestList with the current page
        // number.
        task.fragment.showNoNetwork(task.fragment.parentContainer, task.fragment.loadMoreListener);
        return;
    }
}
