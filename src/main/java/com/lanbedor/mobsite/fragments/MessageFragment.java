/*
 * Shows the message center, which is either a login prompt or a list of locally stored messages
 * for the prefs user id. onCreateView builds the views and an empty adapter, then requests the
 * home info. HomeMessageResponseHandler stores that response and broadcasts action_new_system_msg.
 * onResume chooses the logged-in or logged-out layout and refills the shared messages list from
 * TcpMessageDao. It also toggles the empty view and the no-network banner. The activity field
 * comes from onAttach, which the framework calls before onCreateView.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MsgDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.MessageAdapter;
import com.lanbedor.mobsite.db.TcpMessageDao;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.KeyboardUtil;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public final class MessageFragment extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

    private View noLoginView;
    private View loginView;
    private View noMessageView;
    private View noNetworkBanner;

    private ListView listView;
    private MessageAdapter adapter;
    /**
     * Backs the adapter, and onItemClick reads from it by position, so it must stay the same list
     * object.
     */
    private List<TcpMessage> messages;
    private TcpMessageDao messageDao = new TcpMessageDao();

    /**
     * Set by onAttach(Activity). The view setup below needs it for the adapter, the request and
     * the handler's broadcast.
     */
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message2, container,
                false);
        view.setOnTouchListener(this);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        noLoginView = view.findViewById(R.id.message_no_login_layout);
        loginView = view.findViewById(R.id.message_login_layout);
        noMessageView = view.findViewById(R.id.message_system_no_msg_layout);
        noNetworkBanner = view.findViewById(R.id.message_no_network);
        listView = (ListView) view.findViewById(R.id.message_system_listview);
        messages = new ArrayList<TcpMessage>();
        adapter = new MessageAdapter(activity, messages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // 加载一次用户的首页信息
        ApiClient apiClient = new ApiClient(activity,
                "/mobsiteApp/stationMsg/getHomeInfo.do");
        // A null BaseRequest is passed, so the call carries no request object.
        apiClient.requestJson((BaseRequest) null, new HomeMessageResponseHandler(this));
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 处理点击事件
        switch (v.getId()) {
        case R.id.btn_login:
            Intent loginIntent = new Intent();
            loginIntent.setClass(activity, LoginActivity.class);
            // Login is started plainly here, without a request code, unlike the MeFragment
            // runnables.
            startActivity(loginIntent);
            break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes each touch the root view receives, so the event goes no further
        // than this layout.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this == null || isDetached()) {
            return;
        }
        // 判断是否登录
        String userId = PrefsUtil.getString("user_id");
        // A null or empty user id counts as logged out.
        if (userId == null || userId.equals("")) {
            // 未登录
            loginView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
        }
        // 加载本地保存的消息
        if (messages != null) messages.clear();
        messages.addAll(messageDao.listByUser(PrefsUtil.getString("user_id")));
        if (messages == null || messages.size() == 0) {
            noMessageView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noMessageView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The adapter is notified only in this branch; when the result is empty the list view
            // is hidden instead.
            adapter.notifyDataSetChanged();
            // Type 0 shows the no-network banner. It is shown only when messages exist, and it is
            // hidden again once the network is back.
            if (AppUtils.getNetworkType() == 0) {
                noNetworkBanner.setVisibility(View.VISIBLE);
            } else {
                noNetworkBanner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 点击事件
        TcpMessage message = messages.get(position);
        KeyboardUtil.hideKeyboard(activity);
        Intent intent = new Intent(activity, MsgDetailActivity.class);
        // 传递数据 到消息详情 去显示
        intent.putExtra("key_message_type", message.getGroupType());
        intent.putExtra("key_message_read", message.getIsRead());
        intent.putExtra("key_message_time", message.getTime());
        intent.putExtra("key_message_from_where",
                "fromMsgCenter");
        startActivity(intent);
    }

}
