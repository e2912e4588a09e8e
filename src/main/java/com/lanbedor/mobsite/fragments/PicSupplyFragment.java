/*
 * Hosts a pull-to-refresh list of picture supply messages. onCreateView sets up the XListView with
 * refresh on and load-more off, and registers the fragment as its listener. onActivityCreated
 * reads the goods id and flags from the host intent. It picks the system or regular supply URL
 * from is_public, then shows loading in the container saved earlier. Paging state lives in
 * pageIndex and totalPages.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.SupplyMessageAdapter;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.PicSupplyMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用途:图片供应消息列表
 */
public final class PicSupplyFragment extends BaseFragment implements
        ListListener {
    protected XListView listView;
    private SupplyMessageAdapter adapter;
    /**
     * Saved in onCreateView so that onActivityCreated can show the loading view over it; it may be
     * null if the fragment has no container.
     */
    private ViewGroup parentContainer;
    /**
     * With pageIndex starting at 1 and totalPages at 0, onLoadMore takes the stop branch until
     * totalPages is raised.
     */
    protected int totalPages = 0;
    protected int pageIndex = 1;
    private List<PicSupplyMessage> picMessages;
    private Long goodsId; // 上一页面跳转过来的ID值
    private boolean isPublic; // 是否获取系统供应
    private String url;
    private boolean fromMe;
    private boolean fromMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        parentContainer = container;
        // Inflated with a null parent, so the XML root's layout params are not applied.
        View view = inflater.inflate(R.layout.msg_supply_fragment, null);
        listView = (XListView) view.findViewById(R.id.list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(formatNow());
        listView.setDividerHeight(0);
        picMessages = new ArrayList<>();
        return view;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
    }

    @Override
    public void onLoadMore() {
        // With pageIndex 1 of 3, this moves to page 2 and sets goodsId to 0. At page 3 of 3, it
        // stops both animations and turns load-more off.
        if (pageIndex < totalPages) {
            pageIndex++;
            goodsId = 0L;
        } else {
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setRefreshTime(formatNow());
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goodsId = getActivity().getIntent().getLongExtra("goods_id", 0L);
        isPublic = getActivity().getIntent().getBooleanExtra("is_public", false);
        fromMe = getActivity().getIntent().getBooleanExtra("is_from_me", false);
        fromMessage = getActivity().getIntent().getBooleanExtra("is_from_message",
                false);
        if (isPublic) {
            url = "/mobsiteApp/supply/getSystemPicSupply.do";
        } else {
            url = "/mobsiteApp/supply/getPicSupply.do";
        }
        showLoading(parentContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    private static String formatNow() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date());
    }
}
