/*
 * Handles one page of station messages for MsgDetailActivity and keeps the activity's paging
 * state, list, adapter and local stores in step. A failure keeps the request for a retry, then
 * shows a no-network view with retry or a toast. A success records the page count and appends the
 * page, clearing the list first on refresh. It builds or refreshes the adapter and saves the page.
 * When fromPush is set, it first replaces the group's latest-message row and deletes the user's
 * stored station messages.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.adapter.StationMessageAdapter;
import com.lanbedor.mobsite.db.StationMsgDao;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.domain.GetStationMsgListResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.http.Header;

final class StationMsgListCallback extends AsyncHttpResponseHandler {
    final MsgDetailActivity activity;
    /**
     * Turns on the extra database rewrite in onSuccess.
     */
    final boolean fromPush;

    StationMsgListCallback(MsgDetailActivity parent, boolean fromPush) {
        activity = parent;
        this.fromPush = fromPush;
    }

    @Override
    public final void onFailure(
        int statusCode, Header[] headers, byte[] responseBody, Throwable error
    ) {
        activity.dismissLoadingView();
        // 请求出错时，加载更多需要重用当前的请求参数
        activity.moreReq = activity.loadReq;
        // pageNum names the failed page, which the retry view re-sends.
        activity.pageNum = activity.loadReq.getPageNum();
        // 列表数据为空时，展示无网络页面，否则Toast指示错误原因
        if (activity.messages == null || activity.messages.size() == 0) {
            // The retry listener holds this callback, so its click reaches the same activity and
            // re-sends moreReq.
            activity.showNoNetworkView(activity.mContainer, new StationMsgRetryListener(this));
        } else {
            // A failed next page is asked for again on the next load-more.
            if (activity.loadReq.getPageNum() > 1) {
                // Example: a failed page 3 leaves pageNum at 2, while a failed page 1 leaves it at
                // 1.
                activity.pageNum--;
            }
            // Both indicators are stopped, since the failed call may have been either a refresh or
            // a load-more.
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            // 判断错误原因是否为没有网络
            if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
                AppUtils.showLongToast("无网络，请检查您的本地网络");
            } else {
                AppUtils.showLongToast(
                    activity.getString(R.string.message_no_network_tip));
            }
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.dismissLoadingView();
        try {
            String result = new String(responseBody, "utf-8");
            GetStationMsgListResp response =
                JSON.parseObject(result, GetStationMsgListResp.class);
            // A null reply shows the default empty text; otherwise the server's message fills the
            // no-data view.
            if (response == null || response.getCode() != ResultCode.SUCCESS) {
                activity.showNoDataView(activity.container,
                    response == null ? "暂无消息" : response.getMsg());
            } else {
                // 保存消息分页数据
                if (response.getMaxPageNum() != null) {
                    // A reply without maxPageNum keeps the previous totalPages.
                    activity.totalPages = response.getMaxPageNum();
                }
                if (activity.userId == null || "".equals(activity.userId)) {
                    // A missing id is filled from preferences before it serves as both the
                    // page-count key and the database owner.
                    activity.userId = PrefsUtil.getString("user_id");
                }
                // The user id itself is the preference key for the page count.
                PrefsUtil.putInt(activity.userId, activity.totalPages);
                if (activity.isRefreshing && activity.messages != null) {
                    // On refresh the old items are dropped before the new page is appended;
                    // otherwise pages accumulate.
                    activity.messages.clear();
                }
                // 新增的数据保存至消息列表
                activity.pageMessages = response.getMessages();
                if (activity.pageMessages != null && activity.pageMessages.size() > 0) {
                    if (activity.messages == null) {
                        activity.messages = new ArrayList<StationMsg>();
                    }
                    activity.messages.addAll(activity.pageMessages);
                    if (activity.adapter == null) {
                        // The adapter is created on the first non-empty page and is only notified
                        // after that.
                        activity.adapter = new StationMessageAdapter(
                            activity, activity.messages);
                        activity.listView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                    if (fromPush) {
                        // 保存最新的消息记录到数据库
                        TcpMessage tcpMessage = new TcpMessage();
                        tcpMessage.setGroupType(activity.messageType);
                        tcpMessage.setIsRead(2);
                        // The saved time and content come from the first item of the whole
                        // accumulated list, not of this page.
                        tcpMessage.setTime(activity.messages.get(0).getTime());
                        tcpMessage.setContent(activity.messages.get(0).getContent());
                        tcpMessage.setUserId(activity.userId);
                        TcpMessageDao tcpMessageDao = new TcpMessageDao();
                        // Deleting this user's row for the group before inserting keeps one stored
                        // entry per user and message type.
                        tcpMessageDao.deleteByUserAndGroup(activity.userId, activity.messageType);
                        tcpMessageDao.insert(tcpMessage);
                        // 删除该用户已保存的站内消息
                        StationMsgDao stationMsgDao = activity.messageDb;
                        String userId = activity.userId;
                        DeleteBuilder<StationMsg, Integer> builder = stationMsgDao.dao.deleteBuilder();
                        try {
                            builder.where().eq("userId", userId);
                            // A failed delete is only logged, and the save below still runs.
                            builder.delete();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // 保存消息列表记录到数据库
                    activity.messageDb.saveAll(activity.pageMessages, activity.userId);
                    activity.onLoadFinished();
                } else {
                    // An empty page shows the no-data view even when earlier pages are already
                    // listed.
                    activity.showNoDataView(activity.container, "暂无消息");
                }
            }
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
    }
}
