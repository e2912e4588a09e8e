/*
 * Handles the getMsgList response for MsgListFragment; all state it touches lives on that
 * fragment. onSuccess hides the loading UI, parses the body as UTF-8 JSON into GetMsgListResp,
 * then shows the empty-state view, or maps each BaseMsg to a NewMsgModel, replaces or appends rows
 * according to isRefresh, updates paging and fills the filter popups. Error codes and failures
 * keep existing rows and only toast; with no rows they show the no-network view with the
 * fragment's retry listener.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.NewMsgSearchActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.NewMsgAdapter;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.domain.NewMsgModel;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgListResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model.BaseMsg;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;

final class MsgListResponseHandler extends AsyncHttpResponseHandler {
    private final MsgListFragment fragment;

    public MsgListResponseHandler(MsgListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Same test loadMsgList used: no adapter means the full loading view was shown, otherwise
        // the dialog.
        if (fragment.msgAdapter == null) {
            fragment.removeLoadingView();
        } else {
            fragment.loadingDialog.dismiss();
        }
        try {
            String json = new String(responseBody, "UTF-8");
            // The body goes through org.json and back to text before fastjson maps it; text that
            // is not a JSON object throws and ends in the catch.
            JSONObject jsonObject = new JSONObject(json);
            GetMsgListResp resp = JSON.parseObject(jsonObject.toString(), GetMsgListResp.class);

            if (resp != null && resp.getCode().intValue() == ResultCode.SUCCESS) {
                // An empty page, at any page number, marks loading complete and shows the error
                // view; the return skips the popup filling below.
                if (resp.getMsgList() == null || resp.getMsgList().size() == 0) {
                    fragment.listView.setLoadComplete(true);
                    fragment.listView.resetHeader();

                    String backTitle = fragment.getString(R.string.msg_query_all_btn_text);
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof NewMsgSearchActivity) {
                        backTitle = fragment.getString(R.string.msg_back_home_btn_text);
                    }

                    fragment.showError(fragment.container, 0, null, backTitle, fragment.backHomeListener);
                    return;
                }

                // E.g. currPage 2 with maxPage 3 keeps load-more on; at page 3 or beyond it is
                // marked complete.
                fragment.maxPage = resp.getMaxPageNum();
                if (fragment.isRefresh) {
                    fragment.listView.resetHeader();
                }
                if (fragment.currPage < fragment.maxPage) {
                    fragment.listView.setLoadComplete(false);
                } else {
                    fragment.listView.setLoadComplete(true);
                }
                fragment.removeNoDataView();
                fragment.removeNoNetworkView();
                if (fragment.msgList == null) {
                    fragment.msgList = new ArrayList<NewMsgModel>();
                }

                if (resp.getMsgList() != null && resp.getMsgList().size() > 0) {
                    // Refresh replaces the rows with this page; load-more appends after the
                    // earlier pages.
                    if (fragment.isRefresh)
                        fragment.msgList.clear();
                    for (BaseMsg msg : resp.getMsgList()) {
                        NewMsgModel model = new NewMsgModel();
                        model.setMsgId(msg.getId());
                        model.setTitle(msg.getTitle());
                        model.setDesc(msg.getDesc());
                        model.setAddress(msg.getProducingArea());
                        // Elapsed text is measured from the creation time to the server's current
                        // time in the same item.
                        model.setMsgTime(DateUtils.formatElapsed(msg.getCreatTime(), msg.getCurrTime()));
                        // Type 1 shows price per unit, as formatted yuan then "/" and the unit
                        // name; type 3 shows "begin~end" month-day dates; type 2 leaves the field
                        // unset.
                        if (fragment.msgType == 1) {
                            StringBuilder price = new StringBuilder();
                            price.append(AppUtils.formatYuan(msg.getPrice()));
                            price.append("/").append(msg.getUnitName());
                            model.setPriceDate(price.toString());
                        } else if (fragment.msgType == 3) {
                            StringBuilder date = new StringBuilder();
                            date.append(DateUtils.formatMonthDay(msg.getOnLineTimeBegin()));
                            date.append("~").append(DateUtils.formatMonthDay(msg.getOnLineTimeEnd()));
                            model.setPriceDate(date.toString());
                        }
                        fragment.msgList.add(model);
                    }

                    // The adapter wraps msgList itself, so later pages only need a notify; its
                    // existence also switches later loads to the dialog.
                    if (fragment.msgAdapter == null) {
                        fragment.msgAdapter = new NewMsgAdapter(fragment.getActivity(), fragment.msgList);
                        fragment.listView.setAdapter(fragment.msgAdapter);
                    } else {
                        fragment.msgAdapter.notifyDataSetChanged();
                    }

                }

                // Popups are filled only on loads with neither filter set, such as the first load
                // or a reset; each list gets a catch-all entry at the front.
                if (fragment.producingAreaId == null && fragment.categoryId == null) {
                    BaseTree allTree = new BaseTree();
                    allTree.setName("不限");
                    allTree.setHasNext(2);
                    resp.getProvinces().add(0, allTree);
                    fragment.leftPopup.setItems(resp.getProvinces());

                    allTree = new BaseTree();
                    allTree.setName("全部");
                    allTree.setHasNext(2);
                    resp.getCategorys().add(0, allTree);
                    fragment.rightPopup.setItems(resp.getCategorys());
                }

            } else {
                // With rows already shown, an error code only toasts and keeps the list (the pull
                // header put back). Otherwise the no-network view with retry replaces it.
                if (fragment.msgList != null && fragment.msgList.size() != 0) {
                    ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.server_busy), 2000);
                    fragment.listView.setLoadComplete(false);
                    fragment.listView.resetHeader();
                } else {
                    AppUtils.showToast(resp.getMsg());
                    fragment.showNoNetwork(fragment.container, fragment.retryListener);
                }
            }
        } catch (Exception e) {
            // Any parse or mapping error lands here; the loading UI was already hidden at the top.
            e.printStackTrace();
            fragment.showNoNetwork(fragment.container, fragment.retryListener);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (fragment.msgList != null && fragment.msgList.size() != 0) {
            // && binds before ||: the no-network toast shows when status is 0 with no headers, or
            // when the device reports no network; otherwise the server-busy toast.
            if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
                AppUtils.showLongToast("无网络，请检查您的本地网络");
            } else {
                ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.server_busy), 2000);
            }
            fragment.listView.setLoadComplete(false);
            fragment.listView.resetHeader();
        } else {
            fragment.showNoNetwork(fragment.container, fragment.retryListener);
            if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
                AppUtils.showLongToast("无网络，请检查您的本地网络");
            } else if (fragment.msgAdapter != null) {
                AppUtils.showToast(fragment.getString(R.string.server_busy));
            }
        }
        // Unlike onSuccess, the loading UI is hidden last, using the same adapter test as
        // loadMsgList.
        if (fragment.msgAdapter == null) {
            fragment.removeLoadingView();
        } else {
            fragment.loadingDialog.dismiss();
        }
    }

}
