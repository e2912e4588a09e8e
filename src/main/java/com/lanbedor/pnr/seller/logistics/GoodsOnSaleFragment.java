/*
 * Shows the seller's goods in a paged pull-to-refresh list whose rows can be checked and then
 * shelved or deleted in a batch after a confirm dialog. Loads start from a delayed task posted in
 * onStart, and also from pull-down, load-more and the fragment being shown again. Each request
 * hands its page to a response handler, which replaces or appends to goods. The goods, the
 * selected ids and the paging numbers are package-visible, so the handlers and click classes
 * change them directly and then call updateSelectionControls, finishLoading or the adapter. The
 * stored activity comes from onAttach, which Android calls before onCreateView.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.adapter.GoodsListAdapter;
import com.lanbedor.pnr.seller.beans.DeleteGoodsReqBean;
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

public final class GoodsOnSaleFragment extends ListStateFragment implements View.OnClickListener, ListListener {
    /**
     * Holds one reusable client per call, each created on first use. Slot 0 lists goods, slot 1
     * deletes, and slot 2 is used by shelveGoods.
     */
    private ApiClient[] requests;
    CheckBox selectAllBox;
    GoodsListAdapter adapter;
    private Button shelveButton;
    private Button deleteButton;
    View blankView;
    ImageView blankImage;
    TextView blankText;
    Button blankButton;
    private TextView countText;
    private ConfirmDialog confirmDialog;
    // action confirmed by the dialog: 1 shelve, 2 delete
    private int pendingAction;
    Activity activity;
    private RelativeLayout rootView;
    /**
     * Pids of the checked goods. This list is handed to the adapter and is emptied by the response
     * handlers after a successful batch action.
     */
    List<Long> selectedIds;
    XListView listView;
    List<GoodsBean> goods;
    GoodsListRespBean listResp;
    /**
     * pageNum is the last page requested, stepped back when that next page fails to load. maxPage
     * comes from the latest list response and starts at 0.
     */
    int pageNum;
    int maxPage;

    public GoodsOnSaleFragment() {
        selectedIds = new ArrayList<>();
        requests = new ApiClient[3];
        pageNum = 1;
        // With maxPage at 0, a finishLoading call before any reply sees pageNum 1 >= 0 and keeps
        // load-more off.
        maxPage = 0;
        goods = new ArrayList<>();
    }

    void loadGoods(final int page, boolean showDialog) {
        final GoodsListReqBean bean = new GoodsListReqBean();
        // The seller id is read from the stored user_id preference on every request, so it follows
        // whatever value is stored at that moment.
        bean.setSellerId(AppUtils
                .parseLongOrZero(PrefsUtil.getString("user_id")));
        List<Integer> status = new ArrayList<>();
        status.add(4);
        status.add(5);
        status.add(6);
        status.add(7);
        bean.setStatus(status);
        bean.setPageNum(page);
        if (requests[0] == null) {
            // The client is created once and then reused. The dialog flags are set again on each
            // call because the first load shows a dialog while refresh and load-more do not.
            requests[0] = new ApiClient(activity, "/mobsiteApp/seller/product/getProducts.do");
        }
        requests[0].showDialog = showDialog;
        requests[0].cancelable = true;
        requests[0].dismissOnTouchOutside = true;
        // The handler keeps the requested page, so a page 1 reply replaces the list and a later
        // page is appended.
        requests[0].requestJson(bean, new LoadGoodsResponseHandler(this, page));
    }

    private void shelveGoods(List<GoodsBean> shelvedGoods) {
        GoodsStatusUpdateReqBean bean = new GoodsStatusUpdateReqBean();
        bean.setSellerId(AppUtils
                .parseLongOrZero(PrefsUtil.getString("user_id")));
        List<Long> pids = new ArrayList<>();
        // Pids follow the order of the given goods. The goods themselves go to the handler so that
        // a success can remove them from the list.
        for (final GoodsBean p : shelvedGoods) {
            pids.add(p.getPid());
        }
        bean.setPids(pids);
        bean.setStatus(3);
        if (requests[2] == null) {
            requests[2] = new ApiClient(activity, "/mobsiteApp/seller/product/batchUpdateStatus.do");
        }
        requests[2].showDialog = true;
        requests[2].cancelable = true;
        requests[2].requestJson(bean, new ShelveResponseHandler(this, shelvedGoods));
    }

    private void deleteGoods(List<GoodsBean> deletedGoods) {
        DeleteGoodsReqBean bean = new DeleteGoodsReqBean();
        List<Long> pids = new ArrayList<>();
        for (final GoodsBean p : deletedGoods) {
            pids.add(p.getPid());
        }
        bean.setPids(pids);
        if (requests[1] == null) {
            requests[1] = new ApiClient(activity, "/mobsiteApp/seller/product/batchDeleteProduct.do");
        }
        requests[1].showDialog = true;
        requests[1].cancelable = true;
        // The deleted goods travel with the handler, so only those rows leave the list, and only
        // once the server confirms.
        requests[1].requestJson(bean, new DeleteResponseHandler(this, deletedGoods));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragmet_forsale, null);
        adapter = new GoodsListAdapter(activity, selectedIds);
        listView = (XListView) rootView.findViewById(R.id.xlv_goodslist);
        // enable pull-down refresh
        listView.setPullRefreshEnable(true);
        // can't pull for load more
        listView.setPullLoadEnable(false);
        // Load-more stays off until finishLoading sees that pageNum is below maxPage.
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setRefreshTime(AppUtils.currentDateTime());
        listView.setAdapter(adapter);
        shelveButton = (Button) rootView.findViewById(R.id.btn_shelve);
        shelveButton.setOnClickListener(this);
        deleteButton = (Button) rootView.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.cb_all);
        selectAllBox.setOnClickListener(this);
        countText = (TextView) rootView.findViewById(R.id.tv_count);
        countText.setText("(0/0)");
        // The blank view and its parts are kept in fields because the response handlers swap the
        // list for this view on an error or when there is no data.
        blankView = rootView.findViewById(R.id.i_blank);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        // Android passes true when the fragment becomes hidden, so this branch reloads page 1 with
        // a dialog each time the fragment is shown again.
        if (!isVisible) {
            pageNum = 1;
            loadGoods(pageNum, true);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Page 1 makes the response replace the goods, and no progress dialog is requested.
        loadGoods(pageNum, false);
    }

    @Override
    public void onLoadMore() {
        // Example: with pageNum 2 and maxPage 3, page 3 is requested. With pageNum 3 and maxPage
        // 3, nothing is sent and the indicators just stop.
        if (pageNum < maxPage) {
            pageNum = pageNum + 1;
            loadGoods(pageNum, false);
        } else {
            finishLoading();
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void updateSelectionControls() {
        if (selectedIds.size() == 0) {
            shelveButton.setEnabled(false);
            deleteButton.setEnabled(false);
        } else {
            shelveButton.setEnabled(true);
            deleteButton.setEnabled(true);
        }
        // Select-all is ticked only when the number selected equals the number listed. It stays
        // unticked for an empty list, even though 0 equals 0. For example, 3 of 5 selected shows
        // (3/5).
        if (selectedIds.size() == goods.size() && selectedIds.size() != 0) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        final String countStr = "(" + selectedIds.size() + "/" + goods.size() + ")";
        countText.setText(countStr);
    }

    @Override
    public void notifyGoodsChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The Handler is bound to the thread calling onStart, so the first load runs 550 ms later
        // with the current pageNum and a dialog.
        new Handler().postDelayed(new OnSaleDelayedLoad(this), 550);
    }


    @Override
    public void onClick(View v) {
        List<GoodsBean> actionGoods;
        switch (v.getId()) {
            // Dialog buttons reach this method because both the shelve and delete branches
            // register this fragment on the dialog's buttons.
            case R.id.btn_dialog_left:
                // user confirmed the pending action
                actionGoods = new ArrayList<>();
                // The loop walks goods rather than selectedIds, so the batch keeps list order and
                // skips any id no longer in the list.
                for (int i = 0; i < goods.size(); i++) {
                    if (selectedIds.contains(goods.get(i).getPid())) {
                        actionGoods.add(goods.get(i));
                    }
                }
                // Any value other than 1, including the initial 0, leads to delete.
                if (pendingAction == 1) {
                    shelveGoods(actionGoods);
                } else {
                    deleteGoods(actionGoods);
                }
                // fall through to dismiss the dialog
            case R.id.btn_dialog_right:
                // user cancel
                confirmDialog.dismissDialog();
                break;
            // Each click builds a new dialog. The pendingAction value set at the end of the branch
            // decides what the dialog's left button does.
            case R.id.btn_shelve:
                // user want shelve goods
                confirmDialog = new ConfirmDialog(activity);
                confirmDialog
                        .setMessage(activity.getString(R.string.seller_confirm_msg_shelve));
                confirmDialog.setLeftText(activity.getString(R.string.seller_shelve_now));
                confirmDialog.setRightText(activity.getString(R.string.cancel));
                confirmDialog.displayDialog();
                confirmDialog.getLeftButton().setOnClickListener(this);
                confirmDialog.getRightButton().setOnClickListener(this);
                pendingAction = 1;
                break;
            case R.id.btn_delete:
                // user want delete goods
                confirmDialog = new ConfirmDialog(activity);
                confirmDialog
                        .setMessage(activity.getString(R.string.seller_confirm_msg_delete));
                confirmDialog.setLeftText(activity.getString(R.string.seller_delete_now));
                confirmDialog.setRightText(activity.getString(R.string.cancel));
                confirmDialog.displayDialog();
                confirmDialog.getLeftButton().setOnClickListener(this);
                confirmDialog.getRightButton().setOnClickListener(this);
                pendingAction = 2;
                break;
            // The CheckBox has already toggled by the time its click listener runs, so isChecked
            // gives the new state.
            case R.id.cb_all:
                // user click check all
                if (selectAllBox.isChecked()) {
                    // select all
                    selectedIds.clear();
                    for (int i = 0; i < goods.size(); i++) {
                        selectedIds.add(goods.get(i).getPid());
                    }
                } else {
                    // deselect all
                    selectedIds.clear();
                }
                updateSelectionControls();
                adapter.notifyDataSetChanged();
                break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void finishLoading() {
        // Example: pageNum 1 with maxPage 3 enables load-more, and pageNum 3 with maxPage 3
        // disables it.
        if (pageNum >= maxPage) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        // Both indicators are stopped whichever one started the load, and the adapter then redraws
        // from the current goods.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(AppUtils.currentDateTime());
        adapter.notifyDataSetChanged();
    }
}
