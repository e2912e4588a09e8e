/*
 * Shows the user's favorite shops in a pull-to-refresh list and lets them pick shops and delete
 * them from favorites. onCreate shows a loading dialog and asks ShopRequestHelper for the current
 * page. Results come back through onTaskResult, keyed by task id: -1 means no network, 34 is a
 * page of shops and 35 is a delete. The selectedShops map is handed to each ShopListAdapter. The
 * delete button turns its keys into the request, and a successful delete removes its values from
 * shopList. shopList is the one list every adapter is built over, so changes to it followed by
 * notifyDataSetChanged update what is shown.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.a.ShopListAdapter;
import com.lanbedor.mobsite.b.ApiClient;
import com.lanbedor.mobsite.b.ShopDeleteCallback;
import com.lanbedor.mobsite.b.ShopRequestHelper;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.f.ToastUtil;
import com.lanbedor.mobsite.third.pulltorefresh.PullToRefreshListView;
import com.lanbedor.mobsite.widget.LoadingDialog;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteShopReq;
import com.dradelio.mobsite.getway.domain.protocol.user.GetFavoriteShopResp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 我的收藏商铺
 */
public class FavShopsActivity extends BaseActivity implements OnClickListener {
    private HeaderBar headerBar;
    private PullToRefreshListView pullRefreshList;
    private ShopListAdapter shopListAdapter;
    /**
     * The same instance is passed to every new adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private LinkedList<ShopIntroduction> shopList = new LinkedList<>();
    private View emptyView;
    ShopRequestHelper shopRequestHelper;
    @SuppressLint("UseSparseArrays")
    private Map<Long, ShopIntroduction> selectedShops = new HashMap<Long, ShopIntroduction>();
    private LoadingDialog loadingDialog;

    // ////分页功能字段
    boolean isLoadingMore = false;
    /**
     * Starts at 1 and only advances when a load-more returns a non-empty page; a refresh leaves it
     * unchanged.
     */
    int currentPage = 1;
    /**
     * Overwritten from every page response, including empty ones.
     */
    int maxPage = 1;

    // ////分页功能字段

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favshops);
        headerBar = (HeaderBar) this.findViewById(R.id.favshops_content_header_bar);
        headerBar.setTitleCenterTxtVisible(View.VISIBLE);
        headerBar.setTitleCenterTxt(getResources().getString(R.string.title_fav_shops));
        headerBar.setBackLeftBtnClickListener(this);
        headerBar.setSetRightText(R.string.label_delete);
        headerBar.setSetRightBtnClickListener(this);
        emptyView = findViewById(R.id.view_nodata);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.fav_shop_list);
        pullRefreshList.setOnRefreshListener(new PullRefreshListener(this));
        pullRefreshList.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
        shopRequestHelper = new ShopRequestHelper(this);
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        shopRequestHelper.loadFavoriteShops(currentPage);
    }

    @Override
    public final void onTaskResult(int taskId, Bundle bundle) {
        super.onTaskResult(taskId, bundle);
        // Dismissed before any branch, so every early return below also leaves the dialog closed.
        loadingDialog.dismiss();
        // 无网络
        if (taskId == -1) {
            ToastUtil.showErrorToast(getResources().getString(R.string.no_network_tip));
            return;
        }
        switch (taskId) {
        case 34: // 分页
            if (bundle == null) {
                ToastUtil.showErrorToast(getResources().getString(R.string.server_busy));
                pullRefreshList.onRefreshComplete();
                return;
            }
            // getInt returns 0 when the key is absent, so a bundle without errorCode counts as
            // success; only positive codes are failures.
            if (bundle.getInt("errorCode") > 0) {
                ToastUtil.showErrorToast(getResources().getString(R.string.server_busy));
                pullRefreshList.onRefreshComplete();
                return;
            }
            String json = bundle.getString("json");
            GetFavoriteShopResp shopResp = JSON.parseObject(json, GetFavoriteShopResp.class);
            maxPage = shopResp.getMaxPageNum();
            // An empty page clears the list unless it is a load-more, and the empty view is shown
            // when nothing remains listed.
            if (shopResp.getShopIntroductions() == null || shopResp.getShopIntroductions().size() == 0) {
                // A refresh that returns nothing empties the list, but an empty load-more keeps
                // what is already shown. For example, 10 listed shops plus an empty page 2 still
                // show 10 shops and no empty view.
                if (!isLoadingMore) {
                    shopList.clear();
                    if (shopListAdapter != null) {
                        shopListAdapter.notifyDataSetChanged();
                    }
                }
                if (shopList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                pullRefreshList.onRefreshComplete();
                return;
            }
            emptyView.setVisibility(View.GONE);
            // Load-more appends and advances the page. For example, 10 shops on page 1 plus 10
            // more give 20 shops and currentPage 2. A refresh replaces the whole list instead.
            if (isLoadingMore) {
                currentPage = currentPage + 1;
                shopList.addAll(shopResp.getShopIntroductions());
            } else {
                shopList.clear();
                shopList.addAll(0, shopResp.getShopIntroductions());
            }
            // A fresh adapter is built over the same shopList and selectedShops on every non-empty
            // page.
            shopListAdapter = new ShopListAdapter(shopList, this, selectedShops);
            ((ListView) pullRefreshList.getRefreshableView()).setAdapter(shopListAdapter);
            shopListAdapter.notifyDataSetChanged();
            pullRefreshList.onRefreshComplete();
            break;
        case 35: // 删除
            if (bundle == null) {
                ToastUtil.showErrorToast(getResources().getString(R.string.server_busy));
                return;
            }
            if (bundle.getInt("errorCode") > 0) {
                ToastUtil.showErrorToast(getResources().getString(R.string.server_busy));
                return;
            }
            // LinkedList.remove(Object) matches by equals and drops only the first match for each
            // selected shop.
            for (Entry<Long, ShopIntroduction> m : selectedShops.entrySet()) {
                shopList.remove(m.getValue());
            }
            shopListAdapter.notifyDataSetChanged();
            // Cleared after the list update, so the next delete starts from an empty selection.
            selectedShops.clear();
            ToastUtil.showToast(R.string.tip_delete_success);
            if (shopList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back_left_btn:
            finish();
            break;
        case R.id.set_right_btn:
            int list_size = selectedShops.size();
            // With nothing selected, a toast is shown and no request is built.
            if (list_size == 0) {
                ToastUtil.showToast(R.string.error_tip_nochose_data);
                return;
            }
            Long list[] = new Long[list_size];
            // The ids are copied into an array, and Arrays.asList wraps that array as a fixed-size
            // list for the request.
            selectedShops.keySet().toArray(list);
            ShopRequestHelper helper = shopRequestHelper;
            List<Long> shopIds = Arrays.asList(list);
            // When offline, nothing is sent. Instead -1 is delivered to the helper's listener,
            // provided it is available, so the no-network handling in onTaskResult runs.
            if (!ShopRequestHelper.isNetworkAvailable()) {
                // 无网络时直接回调 -1
                if (ShopRequestHelper.isListenerAvailable(helper.listener)) {
                    helper.listener.onTaskResult(-1, null);
                }
                break;
            }
            DelFavoriteShopReq req = new DelFavoriteShopReq();
            req.setShopIds(shopIds);
            // The helper's listener is passed to the post, and ShopDeleteCallback wraps the same
            // helper.
            ApiClient.post(helper.listener, "/mobsiteApp/user/delFavoriteShop.do", req,
                    new ShopDeleteCallback(helper));
            break;

        }
    }
}
