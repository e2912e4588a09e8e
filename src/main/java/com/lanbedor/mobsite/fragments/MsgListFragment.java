/*
 * Shows a paged list of messages of one type, with drop-down filters for area and category.
 * onCreateView wires the views, reads the type and keyword from the arguments, builds both popups
 * and starts the first load. loadMsgList builds a GetMsgListReq from the shared filter and page
 * fields and posts it with a MsgListResponseHandler, which reads and writes this fragment's
 * package-private fields to fill the list. Filter picks, pull-to-refresh and the reset listener
 * set page 1 with isRefresh true before loading; load-more raises currPage with isRefresh false so
 * results are appended. Item taps open MessageDetailActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.NewMsgSearchActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.NewMsgAdapter;
import com.lanbedor.mobsite.componets.AttributePopupWindow;
import com.lanbedor.mobsite.componets.TreeSelectListener;
import com.lanbedor.mobsite.domain.NewMsgModel;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.L;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.enums.user.FavoriteType;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.GetMsgListReq;

import java.util.List;

public final class MsgListFragment extends BaseFragment implements OnClickListener, OnItemClickListener, RefreshLoadListener {
    /**
     * Fields are package-private because MsgListResponseHandler reads and changes them directly.
     */
    DragListView listView;
    TextView leftAttrView, rightAttrView;
    AttributePopupWindow leftPopup;
    AttributePopupWindow rightPopup;

    /**
     * Created by the handler on the first successful page and handed to the adapter, so clearing
     * or adding here and calling notifyDataSetChanged updates the list.
     */
    List<NewMsgModel> msgList;
    NewMsgAdapter msgAdapter;

    /**
     * Created only for loads after the adapter exists; the handler dismisses it under the same
     * test.
     */
    LightProgressDialog loadingDialog;

    Long producingAreaId, categoryId;// 产地ID,品类ID
    int msgType; // 信息类型(1.新供 2.采购 3.预售)
    /**
     * currPage is 1-based; maxPage comes from each response and decides whether load-more stays
     * enabled.
     */
    int currPage = 1, maxPage = 1;
    String keyWord;
    /**
     * True makes the handler clear msgList before adding the new page; false appends.
     */
    boolean isRefresh = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_new_msg, container, false);
        // Frame passed to showLoading, showError and showNoNetwork, so those state views replace
        // the list area.
        this.container = (ViewGroup) rootView.findViewById(R.id.fl_msg_list);

        leftAttrView = (TextView) rootView.findViewById(R.id.tv_left_attr);
        rightAttrView = (TextView) rootView.findViewById(R.id.tv_right_attr);

        listView = (DragListView) rootView.findViewById(R.id.lv_msg);

        rootView.findViewById(R.id.ll_left).setOnClickListener(this);
        rootView.findViewById(R.id.ll_right).setOnClickListener(this);
        leftAttrView.setOnClickListener(this);
        rightAttrView.setOnClickListener(this);

        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // Without arguments msgType stays 0 and keyWord null, so requests carry type 0 and the
        // left label uses the origin-place text.
        Bundle args = getArguments();
        if (args != null) {
            msgType = args.getInt("msg_type");
            keyWord = args.getString("msg_key_word");
        }

        leftAttrView.setText(getDefaultAttrText());

        // Popup items are filled later by the handler, only after a load with no area or category
        // filter.
        leftPopup = new AttributePopupWindow(getActivity(), 1);
        leftPopup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                leftAttrView.setSelected(false);
            }
        });
        leftPopup.listener = new TreeSelectListener() {
            @Override
            public void onTreeSelected(BaseTree tree) {
                String name = tree.getName();
                // Only the second comma-separated part is shown, e.g. "A,B" becomes "B".
                if (name.contains(",")) {
                    name = name.split(",")[1];
                }
                // A null id clears the area filter and puts back the default label.
                name = tree.getId() == null ? getDefaultAttrText() : name;
                leftAttrView.setText(name);
                producingAreaId = tree.getId();
                // A new filter always reloads from page 1 and replaces the rows.
                isRefresh = true;
                currPage = 1;
                loadMsgList();
            }
        };

        rightPopup = new AttributePopupWindow(getActivity(), 2);
        rightPopup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                rightAttrView.setSelected(false);
            }
        });
        rightPopup.listener = new TreeSelectListener() {
            @Override
            public void onTreeSelected(BaseTree tree) {
                String name = tree.getName();
                if (name.contains(",")) {
                    name = name.split(",")[1];
                }
                // Same as the left popup, but the null-id label is the category string and the id
                // goes to categoryId.
                name = tree.getId() == null ? getString(R.string.msg_attr_category) : name;
                rightAttrView.setText(name);
                categoryId = tree.getId();
                isRefresh = true;
                currPage = 1;
                loadMsgList();
            }
        };

        // First load: msgAdapter is still null, so the full loading view is shown.
        loadMsgList();

        return rootView;
    }

    /**
     * Type 2 gets the place label; every other type, including 0, gets origin-place.
     */
    final String getDefaultAttrText() {
        String string = getString(R.string.msg_attr_origin_place);
        switch (msgType) {
        case 2:
            string = getString(R.string.msg_attr_place);
            break;

        default:
            break;
        }
        return string;
    }

    final void loadMsgList() {
        GetMsgListReq req = new GetMsgListReq();
        int type = 0;
        // Types 1, 2 and 3 map to SUPPLY, PURCHASE and PRESALE; any other value sends 0.
        switch (msgType) {
        case 1:
            type = FavoriteType.SUPPLY.getType();
            break;
        case 2:
            type = FavoriteType.PURCHASE.getType();
            break;
        case 3:
            type = FavoriteType.PRESALE.getType();
            break;

        default:
            break;
        }
        req.setMsgType(type);
        req.setCategoryId(categoryId);
        req.setCurrPage(currPage);
        req.setKeyWord(keyWord);
        req.setProducingAreaId(producingAreaId);

        // The handler repeats this adapter test to hide the right loading UI, so both must stay in
        // step.
        if (msgAdapter == null) {
            showLoading(container);
        } else {
            loadingDialog = LightProgressDialog.create(getActivity());
            loadingDialog.show();
        }

        req.toString();
        L.network();
        // The response arrives asynchronously; the handler holds this fragment and updates it in
        // place.
        ApiClient.postJson(getActivity(), "/mobsiteApp/supply/getMsgList.do", req, new MsgListResponseHandler(this));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        currPage = 1;
        loadMsgList();
    }

    @Override
    public void onLoadMore() {
        // currPage is raised before the request; the handler compares it with maxPage to decide
        // whether more pages remain.
        isRefresh = false;
        currPage++;
        loadMsgList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_left:
        case R.id.tv_left_attr:
            // The popup opens only when not already showing; the selected state marks the label
            // until the dismiss listener clears it.
            if (leftPopup != null && !leftPopup.isShowing()) {
                leftAttrView.setSelected(true);
                leftPopup.showAsDropDown(leftAttrView);
            }
            break;
        case R.id.ll_right:
        case R.id.tv_right_attr:
            if (rightPopup != null && !rightPopup.isShowing()) {
                rightAttrView.setSelected(true);
                rightPopup.showAsDropDown(leftAttrView);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewMsgModel model = (NewMsgModel) parent.getItemAtPosition(position);

        Intent intent = new Intent();
        intent.setClass(getActivity(), MessageDetailActivity.class);
        int type = 0;

        // Maps list types to detail types: 1 to 3, 2 to 4, 3 to 5; any other type sends 0.
        switch (msgType) {
        case 1:
            type = 3;
            break;
        case 2:
            type = 4;
            break;
        case 3:
            type = 5;
            break;
        default:
            break;
        }

        intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, type);
        intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, model.getMsgId());
        startActivity(intent);
    }

    /**
     * Given to showNoNetwork by the handler; retries with the current filters, keyword and page.
     */
    OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadMsgList();
        }
    };

    /**
     * Given to showError when a page comes back empty. Inside NewMsgSearchActivity it returns to
     * MainActivity with clear-top, single-top and msg_flag; elsewhere it clears both filters and
     * the keyword, resets both labels and reloads page 1.
     */
    OnClickListener backHomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null && getActivity() instanceof NewMsgSearchActivity) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("msg_flag", true);
                intent.setClass(getActivity(), MainActivity.class);
                startActivity(intent);
            } else {
                categoryId = null;
                isRefresh = true;
                currPage = 1;
                keyWord = null;
                producingAreaId = null;
                leftAttrView.setText(getDefaultAttrText());
                rightAttrView.setText(R.string.msg_attr_category);
                loadMsgList();
            }
        }
    };

}
