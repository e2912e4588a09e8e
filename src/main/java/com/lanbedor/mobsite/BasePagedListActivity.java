/*
 * Base class for list screens that load pages from a JSON API into a DragListView. Subclasses
 * supply the request, API path, response check, entity parsing, adapter and empty-state text, and
 * this class wires up the list, the adapter and the state views. On resume with an empty adapter
 * it shows the loading view and posts the first-page request, whose reply goes to PageLoadCallback
 * along with this activity. pageIndex and pageCount track loading progress, and isAllLoaded tells
 * the list when no more pages remain. The loading, no-network and no-data views share one message
 * container, and each is shown only after hideAllViews clears the others.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.DragListView;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

public abstract class BasePagedListActivity<REQ extends BaseListReq, RESP extends BaseListResp, ENTITY, ADAPTER extends ActivityBaseAdapter<ENTITY>> extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * 设置布局ID,默认: R.layout.fragment_abstract_list
     */
    public int getLayoutId() {
        // A subclass that overrides this must still provide views with the IDs list and
        // container_msg, because onCreate and getMessageContainer look them up by those IDs.
        return R.layout.fragment_abstract_list;
    }
    
    private ViewGroup getMessageContainer() {
        return  (ViewGroup) findViewById(R.id.container_msg);
    }

    private static final String TAG = BasePagedListActivity.class.getSimpleName();

    /**
     * 判断接口返回的数据是否合法
     */
    public abstract boolean isResponseValid(RESP response);

    /**
     * 组装每页的请求参数
     */
    public abstract REQ buildRequest();

    /**
     * 解析列表数据
     */
    public abstract List<ENTITY> parseEntities(RESP response);

    /**
     * 请求路径
     */
    public abstract String getApiPath();

    /**
     * 加载完成后,通知页面
     */
    public abstract void refreshData();

    /**
     * 空数据文案
     */
    public abstract String getEmptyMessage();

    /**
     * List view Adapter的实现
     */
    public abstract ADAPTER createAdapter();

    private DragListView listView;
    ADAPTER adapter = null;
    /**
     * Total page count known so far. With pageIndex at -1 before any load, isAllLoaded checks -1
     * >= 1, which is false, so the list still allows loading.
     */
    int pageCount = 1;
    /**
     * Index of the last loaded page. It is -1 before any request, becomes 0 when the first page is
     * requested, and isAllLoaded compares it with pageCount.
     */
    int pageIndex = -1;
    /**
     * The runtime class of RESP, which cannot be recovered from the type parameter because Java
     * erases generic types.
     */
    Class<RESP> respClass;

    public final ADAPTER getAdapter() {
        // The adapter is created on first use, so every call returns the same instance. onCreate
        // stores that instance and gives it to the list.
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    public BasePagedListActivity(final Class<RESP> respClass) {
        this.respClass = respClass;
    }

    /**
     * Marks page 1 as loaded. With the default pageCount of 1, isAllLoaded becomes true after this
     * call (1 >= 1).
     */
    static int resetPageIndex(BasePagedListActivity activity) {
        activity.pageIndex = 1;
        return 1;
    }

    // 重新索引
    protected final void requestFirstPage() {
        // Page numbers sent to the server start at 1, so pageIndex 0 is sent as pageNum 1.
        pageIndex = 0;
        REQ request = buildRequest();
        request.setPageNum(pageIndex + 1);
        // The callback holds this activity, and the reply is handled there rather than here.
        ApiClient.postJson(this, getApiPath(), request, new PageLoadCallback<REQ, RESP, ENTITY, ADAPTER>(this));
    }

    final void updateListState() {
        listView.resetHeader();
        // Example: pageIndex 2 with pageCount 3 keeps loading enabled, while 3 of 3 marks the list
        // as complete.
        listView.setLoadComplete(isAllLoaded());
    }

    final boolean isAllLoaded() {
        return pageIndex >= pageCount;
    }

    // 各种状态的显示
    protected final void showLoading() {
        hideAllViews();
        showLoadingView(getMessageContainer());
    }

    protected final void showNoNetwork() {
        hideAllViews();
        // The retry button's listener receives this activity.
        showNoNetworkView(getMessageContainer(), new ButtonClickListener(this));
    }

    protected final void showNoData() {
        hideAllViews();
        showNoDataView(getMessageContainer(), getEmptyMessage());
    }

    protected final void hideAllViews() {
        // Every state view passes through here first, so only one of the loading, no-network and
        // no-data views is visible at a time, and the list header is reset as well.
        updateListState();
        dismissLoadingView();
        dismissNoNetworkView();
        dismissNoDataView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        adapter = getAdapter();
        listView = (DragListView) findViewById(R.id.list);
        // Pull-to-refresh and load-more events go to GoodListLoadMoreListener, which holds this
        // activity.
        listView.setOnRefreshListener(new GoodListLoadMoreListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load starts only when the adapter's item list exists and is empty. Returning to a
        // screen that already has rows does not reload it, and a null item list also skips the
        // load.
        if (adapter != null && adapter.items != null && adapter.items.size() <= 0) {
            showLoading();
            requestFirstPage();
        }
    }
}
