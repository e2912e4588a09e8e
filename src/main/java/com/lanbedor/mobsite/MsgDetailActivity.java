/*
 * Lists station messages of one group type, taken from the intent, with pull-to-refresh and paged
 * load-more. Pages come from the local StationMsgDao cache when present and otherwise from the
 * list endpoint through loadMessages, whose StationMsgListCallback receives the response. pageNum,
 * totalPages and the shared messages list track paging, and onLoadFinished settles the list view
 * afterwards. Opening or re-opening with read flag 1 reloads from the server and posts a
 * mark-as-read request for the group.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lanbedor.mobsite.adapter.StationMessageAdapter;
import com.lanbedor.mobsite.db.StationMsgDao;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.msg.GetStationMsgListReq;
import com.dradelio.mobsite.getway.domain.protocol.msg.MarkStationMsgReq;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailActivity extends BaseActivity implements ListListener {
	
	XListView	listView;
	StationMessageAdapter	adapter;
	private int readFlag;
	String messageType;
	private String fromWhere;
	/**
	 * Created for page-1 loads and reused by onRefresh and onLoadMore, which only update its page
	 * number. On a cache-first open it stays null until a refresh creates it.
	 */
	private GetStationMsgListReq   refreshReq;
	/**
	 * Holds the request most recently sent by loadMessages.
	 */
	GetStationMsgListReq   loadReq;
	GetStationMsgListReq   moreReq;	
	List<StationMsg> pageMessages;
	private MarkStationMsgReq   markReq;
	
	ViewGroup	container;
	String userId;
	
	/**
	 * Starts at zero, so load-more does nothing until it is set.
	 */
	int totalPages = 0;
	int pageNum = 1; // current page = 1
	
	private long messageTime;
	
	/**
     * true, if user refresh list manually.
     */
    boolean isRefreshing = false;
	
	private final String listUrl = "/mobsiteApp/stationMsg/getStationMsgList.do";
	private final String markUrl = "/mobsiteApp/stationMsg/markStationMsg.do";
	List<StationMsg> messages = new ArrayList<StationMsg>();//列表数据
	StationMsgDao   messageDb = new StationMsgDao();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_detail);
		initHeaderBar(R.layout.activity_msg_detail);
		container = (ViewGroup) findViewById(R.id.msg_detail_view);
		// userId is the owner passed to the cache queries and also the preference key under which
		// the total page count is read.
		userId = PrefsUtil.getString("user_id");
		if (getIntent() != null) {
			messageType =  getIntent().getStringExtra("key_message_type");
			fromWhere = getIntent().getStringExtra("key_message_from_where");
			readFlag = getIntent().getIntExtra("key_message_read", -1);
			messageTime = getIntent().getLongExtra("key_message_time", -1);
		}
		initListView();
		//readFlag==1 标识需要从服务器读取最新消息
		if (readFlag == 1) {
			if (refreshReq == null) {
				refreshReq = new GetStationMsgListReq();
				refreshReq.setPageNum(pageNum);
				refreshReq.setGroupType(messageType);
			}
			loadMessages(refreshReq, true, true);
			markAsRead(messageType);
		} else {
			// Otherwise page 1 is read from the cache and shown only if its first message's time
			// equals the time extra. For example, a cached head with time 1000 and an extra of
			// 1000 is displayed, and total pages come from the int stored under the user id. A
			// mismatch or an empty cache falls back to the server.
			messages = messageDb.queryPage(userId, 1, messageType);
			if (messages != null && messages.size() > 0 ) {
				if (messages.get(0).getTime() == messageTime) {
					totalPages = PrefsUtil.getInt(userId);
					if (adapter == null) {
						adapter = new StationMessageAdapter(this, messages);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					onLoadFinished();
				} else {
					// refreshReq is still null here, so loadMessages builds its own page-1
					// request.
					loadMessages(refreshReq, true, true);
					markAsRead(messageType);
				}
			} else {
				loadMessages(refreshReq, true, true);
				markAsRead(messageType);
			}
		}
		KeyboardUtil.handleAction(this, "action_new_system_msg");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// fromWhere is not read again here, so the back behaviour keeps the value from the first
		// launch.
		if(intent != null ) {
			messageType =  intent.getStringExtra("key_message_type");
			readFlag = intent.getIntExtra("key_message_read", -1);
			messageTime = intent.getLongExtra("key_message_time", -1);
		}
		// initListView only configures the list on first use, so here it changes nothing once
		// onCreate has run.
		initListView();
		//readFlag==1 时重新加载ListView数据
		if (readFlag == 1) {
			//更新view
			pageNum = 1;
			isRefreshing = true;
			// A fresh page-1 request replaces any earlier one and picks up the new group type.
			refreshReq = new GetStationMsgListReq();
			refreshReq.setPageNum(pageNum);
			refreshReq.setGroupType(messageType);
			loadMessages(refreshReq, true, true);
			markAsRead(messageType);
		}
    	KeyboardUtil.handleAction(this, "action_new_system_msg");
	}
	
	/**
	 * A null request is replaced by a new one for the current pageNum and group type. That
	 * replacement lives only in the parameter and does not set the refreshReq field. The request
	 * sent is stored in loadReq, and fromServer is passed to the callback unchanged.
	 */
	final void loadMessages(GetStationMsgListReq refreshReq, boolean showLoadingView, boolean fromServer) {
		if(null == refreshReq) {
            refreshReq = new GetStationMsgListReq();
            refreshReq.setPageNum(pageNum);
            refreshReq.setGroupType(messageType);
		}
        loadReq = refreshReq;
        if (showLoadingView) {
            showLoadingView(container);
        }
        ApiClient.postJson(this, listUrl, refreshReq, new StationMsgListCallback(this, fromServer));
    }
	
	/**
	 * 通知服务器将该类消息标记为已读
	 * @param typeMessage
	 */
	private void markAsRead(String typeMessage) {
		// Built on the first call only; each call sets the group type it marks.
		if(null == markReq) {
			markReq = new MarkStationMsgReq();
		}
		markReq.setGroupType(typeMessage);
		ApiClient.postJson(this, markUrl, markReq, new MarkStationMsgCallback(this, typeMessage));
	}
	
	private void initListView() {
		if(listView == null) {
            listView = (XListView)findViewById(R.id.msg_detail_lv);
            listView.setPullRefreshEnable(true);
            // Load-more starts disabled; onLoadFinished enables it while pages remain.
            listView.setPullLoadEnable(false);
            listView.setAutoLoadEnable(true);
            listView.setXListViewListener(this);
            listView.setRefreshTime(AppUtils.currentDateTime());
        }
	}
	
	@Override
	public final void onRefresh() {
		// Resets to page 1 and marks a manual refresh, then reloads without the full loading view.
		pageNum = 1;
		isRefreshing = true;
		if(refreshReq == null) {
			refreshReq = new GetStationMsgListReq();
			refreshReq.setPageNum(pageNum);
			refreshReq.setGroupType(messageType);
		} else {
			refreshReq.setPageNum(pageNum);
		}
		loadMessages(refreshReq, false, true);
	}

	@Override
	public final void onLoadMore() {
		isRefreshing = false;
		// Advances one page only while pages remain. For example, pageNum 1 of 3 becomes 2, and
		// page 2 is read from the cache and appended to messages. If that page is not cached, it
		// is requested from the server with fromServer false.
		if(pageNum < totalPages) {
			pageNum++;
			pageMessages = messageDb.queryPage(userId, pageNum, messageType);
			if (pageMessages != null && pageMessages.size() > 0 ) {
				messages.addAll(pageMessages);
				if(adapter == null) {
					adapter = new StationMessageAdapter(this, messages);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                onLoadFinished();
			} else {
				if(refreshReq != null) {
					refreshReq.setPageNum(pageNum);
				}
				loadMessages(refreshReq, false, false);
			}
		}
	}
	
    public final void onLoadFinished() {
        // Pull-load stays enabled only while pageNum is below totalPages: page 2 of 3 keeps it on,
        // page 3 of 3 turns it off. Both indicators are stopped either way.
        if(pageNum >= totalPages) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(AppUtils.currentDateTime());
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Coming from the message center just closes. Any other origin, including a missing extra,
		// starts MainActivity before finishing.
		if ("fromMsgCenter".equals(fromWhere)) {
			finish();
		} else {
			Intent intent = new Intent(MsgDetailActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
