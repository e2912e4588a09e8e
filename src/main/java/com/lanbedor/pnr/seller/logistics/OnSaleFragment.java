/*
 * loadPage sends the list request whose reply LoadGoodsCallback writes into the package-private
 * fields here, and unshelveGoods sends the batch status update handled by UnshelveCallback. Both
 * callbacks then call updateSelectionControls and notify the adapter. The first load runs from
 * onStart through DelayedLoadTask. Showing the fragment again, pull-to-refresh and load-more each
 * reload by page, and one onClick handles the unshelve button, the confirm dialog's buttons and
 * the select-all box.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.adapter.GoodsListAdapter;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.beans.GoodsListReqBean;
import com.lanbedor.pnr.seller.beans.GoodsListRespBean;
import com.lanbedor.pnr.seller.beans.GoodsStatusUpdateReqBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the seller's on-sale goods with pull-to-refresh paging and multi-select unshelving.
 * pageNum is the last requested page, stepped back when that next page fails to load, and
 * maxPage comes from the latest response.
 */
public final class OnSaleFragment extends ListStateFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        ListListener {
    Activity activity;
    View blankView;
    Button blankButton;
    ImageView blankImage;
    TextView blankText;
    private Button unshelveButton;
    CheckBox selectAllBox;
    private TextView countText;
    private RelativeLayout rootView;
    private ConfirmDialog confirmDialog;
    XListView listView;
    GoodsListAdapter goodsAdapter;
    /**
     * Pids of the selected goods. It is handed to the adapter at creation, rebuilt from goods on
     * select-all or a page-1 reload, and cleared after a successful unshelve.
     */
    List<Long> selectedIds = new ArrayList<>();
    int pageNum = 1;
    /**
     * 0 until the first reply arrives, so a load-more before then only stops the list and turns
     * load-more off.
     */
    int maxPage = 0;
    List<GoodsBean> goods = new ArrayList<>();
    GoodsListRespBean goodsResponse;
    /**
     * Two clients created lazily and reused across calls: slot 0 for the product list, slot 1 for
     * the batch status update.
     */
    private ApiClient[] requests = new ApiClient[2];

    /**
     * Builds a product-list request for the seller from the user_id preference, with status list
     * [3] and the given page. showDialog sets whether the client shows its loading dialog, and the
     * client's flags are set again on every call because the object is reused.
     */
    void loadPage(int page, boolean showDialog) {
        GoodsListReqBean req = new GoodsListReqBean();
        req.setSellerId(AppUtils.parseLongOrZero(PrefsUtil.getString("user_id")));
        List<Integer> list = new ArrayList<>();
        list.add(3);
        req.setStatus(list);
        req.setPageNum(page);
        if (this.requests[0] == null) {
            this.requests[0] = new ApiClient(this.activity, "/mobsiteApp/seller/product/getProducts.do");
        }
        this.requests[0].showDialog = showDialog;
        this.requests[0].cancelable = true;
        this.requests[0].dismissOnTouchOutside = true;
        // The callback receives the page so that it can replace the list for page 1 and append for
        // later pages.
        this.requests[0].requestJson(req, new LoadGoodsCallback(this, page));
    }

    /**
     * Sends one batch request setting status 7 for every pid in goodsList. The same list goes to
     * UnshelveCallback, which removes exactly those items from goods on success.
     */
    private void unshelveGoods(List<GoodsBean> goodsList) {
        GoodsStatusUpdateReqBean req = new GoodsStatusUpdateReqBean();
        req.setSellerId(AppUtils.parseLongOrZero(PrefsUtil.getString("user_id")));
        List<Long> pids = new ArrayList<>();
        for (GoodsBean goodsBean : goodsList) {
            pids.add(goodsBean.getPid());
        }
        req.setPids(pids);
        req.setStatus(7);
        if (this.requests[1] == null) {
            this.requests[1] = new ApiClient(getActivity(), "/mobsiteApp/seller/product/batchUpdateStatus.do");
        }
        this.requests[1].showDialog = true;
        this.requests[1].cancelable = true;
        this.requests[1].requestJson(req, new UnshelveCallback(this, goodsList));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragmet_insale, null);
        listView = (XListView) rootView.findViewById(R.id.xlv_goodslist);
        listView.setPullRefreshEnable(true);
        // Load-more starts disabled; finishListRefresh enables it once a reply leaves pageNum
        // below maxPage.
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setRefreshTime(AppUtils.currentDateTime());
        // The adapter receives selectedIds and goods from these fields, and each change made to
        // them in this class is followed by notifyDataSetChanged.
        this.goodsAdapter = new GoodsListAdapter(getActivity(), this.selectedIds);
        this.goodsAdapter.setGoods(this.goods);
        listView.setAdapter(this.goodsAdapter);
        listView.setOnItemClickListener(this);
        unshelveButton = (Button) rootView.findViewById(R.id.btn_unshelve);
        unshelveButton.setOnClickListener(this);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.cb_all);
        selectAllBox.setOnClickListener(this);
        countText = (TextView) rootView.findViewById(R.id.tv_count);
        // Placeholder until updateSelectionControls writes the selected and loaded counts.
        countText.setText("(0/0)");
        blankView = rootView.findViewById(R.id.i_blank);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
        return rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because loadPage builds its client with it and the callbacks use it for toasts.
        this.activity = activity;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a false hidden value resets to page 1 and reloads with the dialog shown.
        if (!hidden) {
            pageNum = 1;
            loadPage(pageNum, true);
        }
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh always restarts at page 1 without the loading dialog. UnshelveCallback
        // also calls this when a removal empties the list.
        pageNum = 1;
        loadPage(pageNum, false);
    }

    @Override
    public final void onLoadMore() {
        // pageNum advances before the request, and LoadGoodsCallback steps it back if that page
        // fails. With pageNum 2 and maxPage 3, page 3 is requested; with pageNum 3, the list just
        // stops and load-more is turned off.
        if (pageNum < maxPage) {
            pageNum += 1;
            loadPage(pageNum, false);
        } else {
            finishListRefresh();
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public final void updateSelectionControls() {
        // Unshelve is enabled only when at least one item is selected.
        if (selectedIds.size() == 0) {
            unshelveButton.setEnabled(false);
        } else {
            unshelveButton.setEnabled(true);
        }
        // Only sizes are compared: 5 selected of 5 loaded checks the box, 4 of 5 clears it, and an
        // empty list always clears it.
        if (selectedIds.size() == goods.size() && selectedIds.size() != 0) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        // Shows selected/loaded, e.g. (3/20).
        countText.setText("(" + selectedIds.size() + "/" + goods.size() + ")");
    }

    @Override
    public final void notifyGoodsChanged() {
        this.goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new Handler posts to the calling thread's looper; since this runs on every onStart,
        // each return to the screen reloads the current pageNum with the dialog after 550 ms.
        new Handler().postDelayed(new DelayedLoadTask(this), 550L);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The unshelve button, both dialog buttons and the select-all box all land here and are
        // told apart by view id.
        if (id == R.id.btn_unshelve) {
            confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setMessage(getActivity().getString(R.string.seller_confirm_msg_unshelve));
            confirmDialog.setLeftText(getActivity().getString(R.string.seller_unshelve_now));
            confirmDialog.setRightText(getActivity().getString(R.string.cancel));
            confirmDialog.displayDialog();
            // The dialog's buttons are wired to this same listener, so their clicks return to the
            // branches below.
            confirmDialog.getLeftButton().setOnClickListener(this);
            confirmDialog.getRightButton().setOnClickListener(this);
        } else if (id == R.id.btn_dialog_left) {
            List<GoodsBean> selectedGoods = new ArrayList<>();
            // Selected goods are collected by matching each loaded item's pid against selectedIds,
            // so only goods still in the list are sent.
            for (int i = 0; i < goods.size(); ++i) {
                if (selectedIds.contains(goods.get(i).getPid())) {
                    selectedGoods.add(goods.get(i));
                }
            }
            unshelveGoods(selectedGoods);
            // confirming also closes the dialog
            confirmDialog.dismissDialog();
        } else if (id == R.id.btn_dialog_right) {
            confirmDialog.dismissDialog();
        } else if (id == R.id.cb_all) {
            // A CheckBox has already toggled when its click listener runs, so checked here means
            // the user just selected all.
            if (selectAllBox.isChecked()) {
                selectedIds.clear();
                for (int i = 0; i < goods.size(); ++i) {
                    selectedIds.add(goods.get(i).getPid());
                }
            } else {
                selectedIds.clear();
            }
            updateSelectionControls();
            this.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0) {
            Intent intent = new Intent();
            // The position is shifted back by one for the header, and the pid is passed as a
            // string extra.
            intent.putExtra("goods_id", String.valueOf(this.goods.get(position - 1).getPid()));
            intent.setClass(this.activity, GoodsDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void finishListRefresh() {
        // Load-more stays on only while pages remain; e.g. pageNum 2 with maxPage 2 turns it off.
        if (pageNum >= maxPage) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        // Both indicators are stopped, whichever gesture started the load, and the refresh time is
        // stamped.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(AppUtils.currentDateTime());
        goodsAdapter.notifyDataSetChanged();
    }
}
