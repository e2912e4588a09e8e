/*
 * Shows a shop's transport lines in an XListView with pull-to-refresh and automatic load-more.
 * Each row is a HashMap whose "check" entry holds "true"/"false" and whose "bean" entry holds a
 * CompanyLineVo. allItems is shared with LineListAdapter. Paging is kept in pageNum, totalPages,
 * currentRequest and lastRequest. loadLines records currentRequest, clears lastRequest and posts
 * the request to LineListResponseHandler. The header's right button switches to an edit mode with
 * a bottom bar for select-all and delete. A confirmed delete goes through deleteSelectedLines. The
 * static helpers let listener and handler classes reset this activity's fields.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ThrottledActivity;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyLineVo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.DeleteLinesReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetLinesReq;

import java.util.ArrayList;
import java.util.HashMap;

public class LineManageActivity extends ThrottledActivity implements ListListener {

    XListView listView;
    HeaderBar headerBar;
    LineListAdapter adapter;
    View bottomView;
    View addLineView;
    ImageView checkAllImage;
    TextView dataText;
    Button deleteButton;
    boolean allChecked;
    /**
     * Rebuilt on each delete tap from rows whose "check" is not "false"; deleteSelectedLines reads
     * it.
     */
    ArrayList<HashMap<String, Object>> selectedItems;
    /**
     * When true, the add-line entry is shown.
     */
    boolean shopEditMode;
    long shopId;
    ArrayList<HashMap<String, Object>> allItems = new ArrayList<HashMap<String, Object>>();

    GetLinesReq initialRequest;
    GetLinesReq currentRequest;
    /**
     * Cleared by every loadLines call. onLoadMore compares its page with currentRequest's page to
     * decide whether to advance.
     */
    GetLinesReq lastRequest;
    /**
     * Starts at 0, so onLoadMore does nothing until this count is raised above pageNum.
     */
    int totalPages = 0;
    int pageNum = 1;
    LightProgressDialog loadingDialog;
    boolean loadingMore = true;
    ConfirmDialog confirmDialog;
    /**
     * Time of the last delete tap, used to ignore taps less than 1500 ms apart.
     */
    long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_manage_layout);
        initHeaderBar(R.layout.line_manage_layout);
        shopId = getIntent().getLongExtra("shopId", 0L);
        shopEditMode = getIntent().getBooleanExtra("isShopEdit", false);
        // The shop is also editable when its id matches the stored "key_shop_id", compared as
        // text; for example 42 is compared as "42". An id of 0 never matches.
        if (shopId != 0L && (shopId + "").equals(PrefsUtil.getString("key_shop_id"))) {
            shopEditMode = true;
        }

        addLineView = findViewById(R.id.add_line);
        dataText = (TextView) findViewById(R.id.tx_data);
        deleteButton = (Button) findViewById(R.id.delete);
        headerBar = (HeaderBar) findViewById(R.id.headerbar);
        bottomView = findViewById(R.id.bottomView);
        checkAllImage = (ImageView) findViewById(R.id.img_check_all);

        bottomView.setVisibility(View.GONE);

        headerBar.setTitle("运输线路");
        headerBar.setCenterTextColor(R.color.text_black);

        // Guarded so that the list is only looked up and configured once. Load-more is not
        // pull-driven but auto-triggered.
        if (listView == null) {
            listView = (XListView) findViewById(R.id.listview);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            listView.setAutoLoadEnable(true);
            listView.setXListViewListener(this);
            listView.setRefreshTime(AppUtils.currentDateTime());
        }

        adapter = new LineListAdapter(this, this, allItems);
        listView.setAdapter(adapter);

        if (!shopEditMode) {
            addLineView.setVisibility(View.GONE);
        } else {
            addLineView.setVisibility(View.VISIBLE);
        }

        // When the request passed in is null, loadLines builds one from pageNum (1) and shopId, so
        // the first page of this shop is requested.
        loadLines(initialRequest, true);
    }

    /**
     * Sets currentRequest before posting so that onRefresh and onLoadMore can reuse and re-page
     * the same request. showDialog is unboxed, so it must not be null.
     */
    final void loadLines(GetLinesReq req, Boolean showDialog) {
        if (req == null) {
            req = new GetLinesReq();
            req.setPageNum(pageNum);
            req.setShopId(shopId);
        }

        if (showDialog) {
            if (loadingDialog == null) {
                loadingDialog = LightProgressDialog.create(this);
            }
            loadingDialog.show();
        }

        currentRequest = req;
        lastRequest = null;
        ApiClient.postJson(this, "/mobsiteApp/seller/logistics/getLines.do", req, new LineListResponseHandler(this));
    }

    /**
     * Each of these static helpers returns the value it just assigned.
     */
    static long resetLastClickTime(LineManageActivity activity) {
        activity.lastClickTime = 0L;
        return 0L;
    }

    // Sends the ids of all checked lines to the server for deletion
    static void deleteSelectedLines(LineManageActivity activity) {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = LightProgressDialog.create(activity);
        }
        activity.loadingDialog.show();
        DeleteLinesReq req = new DeleteLinesReq();
        ArrayList<Long> lineIds = new ArrayList<Long>();
        for (HashMap<String, Object> item : activity.selectedItems) {
            if ("true".equals(item.get("check").toString())) {
                lineIds.add(Long.valueOf(Long.parseLong("" + ((CompanyLineVo) item.get("bean")).getId())));
            }
        }
        req.setLineIds(lineIds);
        ApiClient.postJson(activity, "/mobsiteApp/seller/logistics/deleteLines.do", req, new DeleteLinesResponseHandler(activity));
    }

    /**
     * Replaces the list with the failure picture and a retry button. ShowLinesClickListener
     * receives the activity to retry.
     */
    static void showNetError(LineManageActivity activity) {
        activity.listView.setVisibility(View.GONE);
        activity.mBlankPicIV.setImageResource(R.drawable.common_fail);
        activity.mBlankTipTV.setText(R.string.seller_tip_neterror);
        activity.mBlankBtn.setText("立即重试");
        activity.mBlankBtn.setOnClickListener(new ShowLinesClickListener(activity));
        activity.mBlankV.setVisibility(View.VISIBLE);
    }

    static boolean clearLoadingMore(LineManageActivity activity) {
        activity.loadingMore = false;
        return false;
    }

    static int resetPageNum(LineManageActivity activity) {
        activity.pageNum = 1;
        return 1;
    }

    /**
     * true shows the header's left button and the add-line entry, and false hides both. Entering
     * delete mode passes false.
     */
    public final void setEditingState(boolean state) {
        if (state) {
            headerBar.setLeftBtnVisibility(true);
            addLineView.setVisibility(View.VISIBLE);
        } else {
            headerBar.setLeftBtnVisibility(false);
            addLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses currentRequest so that its other settings are kept, and only resets it to page 1. It
     * relies on loadLines having run once, which onCreate ensures.
     */
    @Override
    public final void onRefresh() {
        pageNum = 1;
        this.loadingMore = false;
        GetLinesReq req = this.currentRequest;
        req.setPageNum(pageNum);
        this.loadLines(req, false);
    }

    @Override
    protected void setBlankData() {
        listView.setVisibility(View.GONE);
        mBlankV.setVisibility(View.VISIBLE);
        mBlankPicIV.setImageResource(R.drawable.common_no_data);
        mBlankTipTV.setText("暂无线路信息");
        mBlankBtn.setText("返回");
        mBlankBtn.setOnClickListener(new LineManageBackClickListener(this));

    }

    /**
     * Stops once pageNum reaches totalPages. The page advances only when lastRequest is null, as
     * loadLines leaves it, or lastRequest is on a different page; otherwise the same page is
     * requested again. For example, with pageNum 2 and totalPages 3, page 3 is requested.
     */
    @Override
    public final void onLoadMore() {
        if (pageNum >= totalPages) {
            return;
        }
        this.loadingMore = true;
        GetLinesReq req = this.currentRequest;
        if (lastRequest == null || lastRequest.getPageNum() != currentRequest.getPageNum()) {
            pageNum++;
            req.setPageNum(pageNum);
        }
        this.loadLines(req, false);
    }

    public void btnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.add_line:
                intent = new Intent(this, AddLineActivity.class); // 增加运线
                intent.putExtra("shopId", shopId);
                startActivityForResult(intent, 100);
                break;
            case R.id.check_all:
                // Flips the select-all state and writes it into every row, then redraws and
                // updates the delete count.
                allChecked = !allChecked;
                if (allChecked) {
                    checkAllImage.setImageResource(R.drawable.newcheckbox);
                } else {
                    checkAllImage.setImageResource(R.drawable.newuncheckbox);
                }
                for (HashMap<String, Object> item : allItems) {
                    if (allChecked) {
                        item.put("check", "true");
                    } else {
                        item.put("check", "false");
                    }
                }
                adapter.notifyDataSetChanged();
                updateDeleteButton();
                break;
            case R.id.delete:
                // Reuses the earlier list when it has entries, and otherwise allocates a new one,
                // so it never carries rows from a previous tap.
                if (selectedItems != null && selectedItems.size() > 0) {
                    selectedItems.clear();
                } else {
                    selectedItems = new ArrayList<HashMap<String, Object>>();
                }
                Boolean proceed = false;
                for (HashMap<String, Object> item : allItems) {
                    String checked = item.get("check").toString();
                    // Any value other than "false" counts as selected.
                    if (checked != null && !"false".equals(checked)) {
                        proceed = true;
                        selectedItems.add(item);
                    }
                }
                if (proceed) {
                    long nowTime = System.currentTimeMillis();
                    // A tap within 1500 ms of the previous one is ignored and still moves the
                    // timestamp. For example, taps at t and t+1000 show one dialog, and the next
                    // dialog needs a tap after t+2500.
                    if (nowTime - lastClickTime > 1500) {
                        // 单击事件
                        proceed = true;
                        lastClickTime = nowTime;
                    } else {
                        proceed = false;
                        lastClickTime = nowTime;
                    }

                    if (proceed) {
                        confirmDialog = new ConfirmDialog(this);
                        confirmDialog.getRightButton().setTextColor(getResources().getColor(R.color.register_auth_color));
                        // 此处可通过链式的方式调用
                        confirmDialog.setCancelable(true).setMessage("确认要删除选定线路？").setLeftText("取消")
                                .setRightText("立即删除").setLeftTextColor(R.color.register_auth_color).getLeftButton()
                                .setOnClickListener(new LineManageCancelListener(this));

                        confirmDialog.getRightButton().setOnClickListener(new LineManageConfirmListener(this));
                        confirmDialog.displayDialog();
                    }

                } else {
                    ToastUtil.show(this, "请选中一个");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts rows whose "check" is "true". It shows "删除" for zero and "删除(n)" otherwise, for
     * example "删除(3)".
     */
    public final void updateDeleteButton() {
        int count = 0;
        for (HashMap<String, Object> item : allItems) {
            if ("true".equals(item.get("check").toString())) {
                count++;
            }
        }
        if (count == 0) {
            deleteButton.setText("删除");
        } else {
            deleteButton.setText("删除(" + count + ")");
        }
    }

    /**
     * Returns true for an empty list, because no row can fail the check.
     */
    public final boolean isAllChecked() {
        for (HashMap<String, Object> item : allItems) {
            String checked = item.get("check").toString();
            if (checked == null || "false".equals(checked)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, such as from AddLineActivity under request 100, reloads from page 1.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onHeaderRightClicked() {
        String btnName = headerBar.getRightText();
        if ("编辑".equals(btnName)) {
            if (allItems.size() == 0) {
                ToastUtil.show(this, "当前没有线路可以编辑");
            } else {
                setEditingState(false);
                headerBar.setRightBtnText("取消");
                bottomView.setVisibility(View.VISIBLE);
                for (HashMap<String, Object> item : allItems) {
                    item.put("check", "false");
                }
                adapter.notifyDataSetChanged();
            }
        } else if ("取消".equals(btnName)) {
            setEditingState(true);
            deleteButton.setText("删除");
            allChecked = false;
            checkAllImage.setImageResource(R.drawable.newuncheckbox);
            headerBar.setRightBtnText("编辑");
            bottomView.setVisibility(View.GONE);
            for (HashMap<String, Object> item : allItems) {
                item.put("check", "false");
            }
            adapter.notifyDataSetChanged();
        }
    }

}
