/*
 * Lists the seller's goods for a second fixed set of status codes in a paged pull-to-refresh list,
 * where checked goods can be deleted in a batch after a confirm dialog. A delayed task posted in
 * onStart, pull-down, load-more and the fragment being shown again all call loadGoods, whose
 * callback receives the requested page. The goods, the selected ids, the paging numbers and the
 * views are package-visible for those callbacks. The static show helpers switch between the list
 * and the blank view. The stored activity comes from onAttach, which Android calls before
 * onCreateView.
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
import com.lanbedor.pnr.seller.adapter.GoodsStatusAdapter;
import com.lanbedor.pnr.seller.beans.DeleteGoodsReqBean;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.beans.GoodsListReqBean;
import com.lanbedor.pnr.seller.beans.GoodsListRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public final class GoodsStatusFragment extends ListStateFragment implements View.OnClickListener, ListListener {
    /**
     * Reusable clients, each created on first use. Slot 0 lists goods and slot 1 deletes.
     */
    private ApiClient[] requests;
    CheckBox selectAllBox;
    GoodsStatusAdapter adapter;
    private Button deleteButton;
    View blankView;
    ImageView blankImage;
    TextView blankText;
    Button blankButton;
    private TextView countText;
    private ConfirmDialog confirmDialog;
    Activity activity;
    private RelativeLayout rootView;
    /**
     * Pids of the checked goods. This list is passed to the adapter when the view is built.
     */
    List<Long> selectedIds;
    XListView listView;
    List<GoodsBean> goods;
    GoodsListRespBean respBean;
    /**
     * pageNum is the last page asked for, and maxPage starts at 0. finishLoading turns load-more
     * on only while pageNum is below maxPage.
     */
    int pageNum;
    int maxPage;

    public GoodsStatusFragment() {
        selectedIds = new ArrayList<Long>();
        requests = new ApiClient[2];
        pageNum = 1;
        maxPage = 0;
        goods = new ArrayList<GoodsBean>();
    }

    void loadGoods(final int page, boolean showDialog) {
        final GoodsListReqBean bean = new GoodsListReqBean();
        // The seller id is read from the stored user_id preference on every call.
        bean.setSellerId(AppUtils
                .parseLongOrZero(PrefsUtil.getString("user_id")));
        List<Integer> status = new ArrayList<>();
        // This is the fixed set of status codes this list asks for.
        status.add(1);
        status.add(2);
        bean.setStatus(status);
        bean.setPageNum(page);
        if (requests[0] == null) {
            requests[0] = new ApiClient(activity, "/mobsiteApp/seller/product/getProducts.do");
        }
        // The flags are set on each call because the first load shows a dialog while refresh and
        // load-more do not.
        requests[0].showDialog = showDialog;
        requests[0].cancelable = true;
        requests[0].dismissOnTouchOutside = true;
        // The callback receives the fragment together with the requested page.
        requests[0].requestJson(bean, new LoadRecycleGoodsCallback(this, page));
    }

    private void deleteGoods(List<GoodsBean> deletedGoods) {
        DeleteGoodsReqBean bean = new DeleteGoodsReqBean();
        List<Long> pids = new ArrayList<>();
        // Pids follow the order of the given goods, and the goods themselves go to the callback
        // along with the request.
        for (final GoodsBean p : deletedGoods) {
            pids.add(p.getPid());
        }
        bean.setPids(pids);
        if (requests[1] == null) {
            requests[1] = new ApiClient(activity, "/mobsiteApp/seller/product/batchDeleteProduct.do");
        }
        requests[1].showDialog = true;
        requests[1].cancelable = true;
        requests[1].requestJson(bean, new DeleteGoodsCallback(this, deletedGoods));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragmet_goods_status, null);
        adapter = new GoodsStatusAdapter(activity, selectedIds);
        listView = (XListView) rootView.findViewById(R.id.xlv_goodslist);
        listView = (XListView) rootView.findViewById(R.id.xlv_goodslist);
        // enable pull-down refresh
        listView.setPullRefreshEnable(true);
        // can't pull for load more
        listView.setPullLoadEnable(false);
        // Load-more stays off until finishLoading sees maxPage above pageNum.
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setRefreshTime(AppUtils.currentDateTime());
        listView.setAdapter(adapter);
        deleteButton = (Button) rootView.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.cb_all);
        selectAllBox.setOnClickListener(this);
        countText = (TextView) rootView.findViewById(R.id.tv_count);
        countText.setText("(0/0)");
        // The blank view's parts are kept in fields for the static show helpers.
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
        // Android passes true when the fragment becomes hidden, so this reloads page 1 with a
        // dialog each time the fragment is shown again.
        if (!isVisible) {
            pageNum = 1;
            loadGoods(pageNum, true);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Restarts at page 1 without a progress dialog.
        loadGoods(pageNum, false);
    }

    @Override
    public void onLoadMore() {
        // Example: with pageNum 1 and maxPage 2, page 2 is requested. At pageNum 2, nothing is
        // sent and the indicators only stop.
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
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
        // The box is checked only when the counts match and the list is not empty. The check
        // compares sizes, not the ids themselves.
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
        // Runs the first load 550 ms after onStart on the calling thread's Handler, with the
        // current pageNum and a dialog.
        new Handler().postDelayed(new GoodsStatusDelayedLoad(this), 550);
    }


    @Override
    public void onClick(View v) {
        List<GoodsBean> actionGoods;
        switch (v.getId()) {
            // The left dialog button confirms the delete. It arrives here because the delete
            // branch registers this fragment on both dialog buttons.
            case R.id.btn_dialog_left:
                actionGoods = new ArrayList<GoodsBean>();
                // Goods are taken in list order, and selected ids no longer in the list are
                // skipped.
                for (int i = 0; i < goods.size(); i++) {
                    if (selectedIds.contains(goods.get(i).getPid()))
                        actionGoods.add(goods.get(i));
                }
                deleteGoods(actionGoods);
                // fall through to dismiss the dialog
            case R.id.btn_dialog_right:
                confirmDialog.dismissDialog();
                break;
            // A fresh dialog is built per click, so dismissDialog acts on the dialog shown last.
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
                break;
            // The CheckBox toggles before its click listener runs, so isChecked already gives the
            // new state.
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

    /**
     * Hides the list and shows the blank view with a retry button. That button reloads the
     * fragment's current pageNum with a dialog.
     */
    static void showNetworkError(GoodsStatusFragment fragment) {
        fragment.listView.setVisibility(View.GONE);
        fragment.blankImage.setImageResource(R.drawable.common_fail);
        fragment.blankText.setText(R.string.seller_tip_neterror);
        fragment.blankButton.setText("立即重试");
        fragment.blankButton.setOnClickListener(new GoodsStatusRetryClick(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and shows the no-data blank view. Its button text and listener replace any
     * retry listener set earlier.
     */
    static void showEmptyState(GoodsStatusFragment fragment) {
        fragment.listView.setVisibility(View.GONE);
        fragment.blankImage.setImageResource(R.drawable.common_no_data);
        fragment.blankText.setText(R.string.seller_tip_no_data);
        fragment.blankButton.setText("返回");
        fragment.blankButton.setOnClickListener(new FinishClickListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses either blank state by showing the list and hiding the blank view.
     */
    static void showListState(GoodsStatusFragment fragment) {
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.blankView.setVisibility(View.GONE);
    }

    public final void finishLoading() {
        // Example: pageNum 2 with maxPage 2 turns load-more off, and pageNum 1 with maxPage 2
        // turns it on.
        if (pageNum >= maxPage) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        // Both indicators are stopped whichever one started the load, and the adapter redraws from
        // goods.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(AppUtils.currentDateTime());
        adapter.notifyDataSetChanged();
    }
}
