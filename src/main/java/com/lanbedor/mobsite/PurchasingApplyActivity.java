/*
 * Builds a list of goods to request from an agent shop, then hands that list to the apply-info
 * page. The shop id, name, phone, delivery support and allowed categories arrive as intent extras.
 * Categories picked in the category picker become list rows. Quantities typed into each row's
 * EditText are copied back into the row objects at three points: before submitting, before opening
 * the picker, and before entering edit mode. The header's second right button toggles between
 * browse and edit states; edit mode swaps submit for delete, hides the shop bar and the add link,
 * and lets rows be selected for removal.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.PurchaseGoodsAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.OnlineDialog;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.beans.AgentOrderProduct;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.beans.UnitReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请代购列表页面
 */
public class PurchasingApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row model: the product fields plus a selected flag that the delete action reads. As a
     * non-static inner class, each instance holds a reference to this activity.
     */
    public class PurchaseGoodsInfo extends AgentOrderProduct {
   
        /**
         * Boxed Boolean starting at false; btn_del removes every row whose flag is true.
         */
        public Boolean selected = false;

		
    }

    /**
     * Request codes that let onActivityResult tell unit-picker results from category-picker
     * results.
     */
    private final int unitRequestCode = 1000;
    private final int categoryRequestCode = 1001;
    /**
     * The two states of the header toggle: browse shows submit and add, edit shows delete.
     */
    private final int stateBrowse = 1;
    private final int stateEdit = 2;
    private String shopName; // 商铺名称
    private String sellerMobile; // 代购商电话
    private int editState = stateBrowse;
    private long shopId; // 商铺id
    private HeaderBar headerWidget; // 头部
    private OnlineDialog tipDialog;
    private ListView goodsListView; // 商品的listview
    private List<PurchaseGoodsInfo> purchaseGoods; // 商品列表
    private List<BaseTree> categoryList;
    /**
     * Starting category for the picker. It is "1" when the shop sends no categories, otherwise the
     * first shop category id.
     */
    private String defaultCategoryId = "1";
    private PurchaseGoodsAdapter goodsAdapter;
    // 品种的集合
    private String[] categoryIds = new String[] { "0" };
    // 从选择单位的页面返回传递过来的
    public AgentOrderProduct selectedProduct;

    /**
     * Forwarded to the apply-info page as ek_support_daifahuo; false when the extra is absent.
     */
    private boolean supportsLogistics; //是否支持送货
    /**
     * 取消编辑
     */
    private void cancelEdit() {
        // The edit button is only shown while there is at least one row.
        if (purchaseGoods == null || purchaseGoods.size() == 0) {
            headerBar.setSetRightBtn2Visible(false);
        } else {
            headerBar.setSetRightBtn2Visible(true);
            headerWidget.setRightBtn2Text("编辑");
        }
        findViewById(R.id.btn_submit).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_del).setVisibility(View.GONE);
        findViewById(R.id.ll_shop_info).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_add_goods).setVisibility(View.VISIBLE);
        // Refills each visible row's quantity field from its model, so text typed during edit mode
        // is replaced by the value synced when edit mode began.
        for (int i = 0; i < goodsListView.getCount(); i++) {
            View v = goodsListView.getChildAt(i);
            if (v != null) {
                EditText et = (EditText) v.findViewById(R.id.et_quantities);
                et.setText(purchaseGoods.get(i).getBuyNum().toString());
            }
        }
        // Back to browse mode; the adapter is switched out of edit mode as well.
        editState = stateBrowse;
        goodsAdapter.setEditMode(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker leaves the list unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == unitRequestCode) {
            if (null != intent) {
                // -1 means no unit was chosen, and in that case the row keeps its unit.
                int unitId = intent.getIntExtra("unit_selection", -1);
                String unitName = intent.getStringExtra("unit_name");
                if (unitId != -1) {
                    // selectedProduct must already point at a row when the unit picker returns;
                    // that row's unit is changed in place and the list is redrawn.
                    selectedProduct.setUnit(unitName);
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == categoryRequestCode) {
            if (null != intent) {
                List<ChooseCategoryActivity.LocalCategory> categoryList = intent.getParcelableArrayListExtra("ek_categorylist");
                // Each chosen category becomes a new row carrying the default unit (or null), the
                // category id and the category name.
                for (ProductCategory category : categoryList) {
                    PurchaseGoodsInfo info = new PurchaseGoodsInfo();
                    info.setUnit(unitEntity != null ? unitEntity.getName() : null);
                    info.setCategoryId(category.getId());
                    info.setCategoryName(category.getName());
                    // Duplicates are skipped through contains, which uses the row class's equals.
                    if (!purchaseGoods.contains(info)) {
                        purchaseGoods.add(info);
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Checked again after adding, so the edit button appears once the first row exists.
            if (purchaseGoods == null || purchaseGoods.size() == 0) {
                headerBar.setSetRightBtn2Visible(false);
            } else {
                headerBar.setSetRightBtn2Visible(true);
                headerWidget.setRightBtn2Text("编辑");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            // Copies each row's quantity text into its model. An empty field counts as 0, and
            // BigDecimal accepts decimals, so "2.7" becomes 2 through intValue.
            for (int i = 0; i < goodsListView.getCount(); i++) {
                EditText et = (EditText) goodsListView.getChildAt(i).findViewById(R.id.et_quantities);
                String quantitiesStr = et.getText().toString();
                if (quantitiesStr.equals("")) {
                    quantitiesStr = "0";
                }
                purchaseGoods.get(i).setBuyNum(new BigDecimal(quantitiesStr).intValue());
            }
            if (purchaseGoods.size() != 0) {
                boolean isExist = false;
                for (PurchaseGoodsInfo info : purchaseGoods) {
                    // Any row with quantity 0 blocks submission; for example, rows with 3 and 0
                    // show the toast and nothing is sent.
                    if (info.getBuyNum() == 0) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    ToastUtil.show(PurchasingApplyActivity.this,
                            "代购商品数量不能为空或0", 2000);
                } else {
                    Intent intent = new Intent(PurchasingApplyActivity.this,
                            PurchaseApplyInfoActivity.class);
                    Bundle extras = new Bundle();
                    // The cast needs purchaseGoods to be an ArrayList, which onCreate guarantees;
                    // the rows travel in the bundle as parcelables.
                    extras.putParcelableArrayList("ek_purchase_list", (ArrayList<PurchaseGoodsInfo>) purchaseGoods);
                    extras.putLong("ek_shop_id", shopId);
                    extras.putBoolean("ek_support_daifahuo", supportsLogistics);
                    extras.putString("ek_seller_mobile", sellerMobile);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            } else {
                ToastUtil.show(PurchasingApplyActivity.this, "请添加代购商品", 2000);
            }
            break;
        case R.id.btn_del:
            // Selected rows are collected first and then removed in one call, so the list is not
            // modified while it is being iterated.
            if (purchaseGoods.size() != 0) {
                List<PurchaseGoodsInfo> removeGoods = new ArrayList<PurchaseGoodsInfo>();
                for (PurchaseGoodsInfo info : purchaseGoods) {
                    if (info.selected) {
                        removeGoods.add(info);
                    }
                }
                purchaseGoods.removeAll(removeGoods);
                goodsAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(PurchasingApplyActivity.this, "请添加代购商品", 2000);
            }
            break;
        case R.id.im_call:
            AppUtils.showCallDialogCancelable(this, sellerMobile);
            break;
        case R.id.tv_add_goods:
            // Quantities are saved to the models before leaving, so typed numbers survive the
            // redraw after new rows are added.
            for (int i = 0; i < goodsListView.getCount(); i++) {
                EditText et = (EditText) goodsListView.getChildAt(i).findViewById(R.id.et_quantities);
                String quantitiesStr = et.getText().toString();
                if (quantitiesStr.equals("")) {
                    quantitiesStr = "0";
                }
                purchaseGoods.get(i).setBuyNum(new BigDecimal(quantitiesStr).intValue());
            }
            Intent mIntent = new Intent(this, ChooseCategoryActivity.class);
            mIntent.putExtra("categoryId", defaultCategoryId);
            // The shop's category ids bound the picker, and the multi-choose flag lets several
            // rows be added in one trip.
            mIntent.putExtra("categoryIdlist", categoryIds);
            mIntent.putExtra("ek_multi_choose", true);
            startActivityForResult(mIntent, categoryRequestCode);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_apply);
        initHeaderBar(R.layout.activity_purchase_apply);
        headerBar.setSetRightBtn2Visible(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shopId = extras.getLong("ek_shop_id");
            shopName = extras.getString("ek_shop_name");
            String phone = extras.getString("ek_shop_phone", "");
            // Only the first number of a list separated by full-width commas is kept; for example,
            // "A，B" gives "A".
            String[] numbers = phone.split("，");
            if (numbers[0] != null)
                sellerMobile = numbers[0];
            // Category ids become strings for the picker. A missing or empty list falls back to
            // {"0"} with default "1", which are also the values kept when there are no extras at
            // all.
            categoryList = (ArrayList<BaseTree>) extras.getSerializable("ek_category_list");
            if (categoryList != null && categoryList.size() != 0) {
                categoryIds = new String[categoryList.size()];
                int index = 0;
                for (BaseTree category : categoryList) {
                    categoryIds[index] = category.getId() + "";
                    index++;
                }
            } else {
                categoryIds = null;
            }
            if (categoryIds == null || categoryIds.length == 0) {
                categoryIds = new String[] { "0" };
                defaultCategoryId = "1";
            } else {
                defaultCategoryId = categoryIds[0];
            }
            supportsLogistics = extras.getBoolean("ek_logistics_support", false); //是否支持送货
        }
        goodsListView = (ListView) findViewById(R.id.lv_goods_list);
        // Rows are added to and removed from this list, and each change is followed by
        // notifyDataSetChanged on the adapter built from it.
        purchaseGoods = new ArrayList<PurchaseGoodsInfo>();
        goodsAdapter = new PurchaseGoodsAdapter(this, purchaseGoods);

        goodsListView.setAdapter(goodsAdapter);
        // 点击事件
        findViewById(R.id.tv_add_goods).setOnClickListener(this);
        findViewById(R.id.im_call).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_store_name)).setText(shopName);
        // 底下两个按钮
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_del)).setOnClickListener(this);

        headerWidget = (HeaderBar) findViewById(R.id.headerbar);
        // The flow tip is shown only while the stored flag is false; the flag is set to true right
        // after showing it.
        boolean isTipShowed = PrefsUtil.getBooleanOrDefault("is_tip_showed", false);
        if (!isTipShowed) {
            tipDialog = new OnlineDialog(this);
            tipDialog.setTitle("申请代购流程");
            tipDialog.titleView.setTextColor(getResources().getColor(R.color.seller_green));
            String tip = "1.申请代购\n2.等待代购商报价\n3.支付订单\n4.代购商买货";
            tipDialog.setContent(tip);
            tipDialog.show();
            // 下一次不再显示该提示框
            PrefsUtil.putBoolean("is_tip_showed", true);
        }
        // The client is created only if none exists yet; a unit-info request is then sent with a
        // new UnitReq, and its handler is given this activity.
        if (unitInfoRequest == null) {
            unitInfoRequest = new ApiClient(this, "/mobsiteApp/common/getUnitInfo.do");
        }
        UnitReq req = new UnitReq();
        unitInfoRequest.showDialog = true;
        unitInfoRequest.requestJson(req, new PurchasingUnitResponseHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private ApiClient unitInfoRequest;
    /**
     * Default unit for rows added from the category picker; when it is null, new rows get no unit.
     */
    UnitListEntity.UnitEntity unitEntity;
    
    @Override
    public void onHeaderRight2Clicked() {
        // 更改按钮显示
        if (editState == stateBrowse) {
            headerWidget.setRightBtn2Text("完成");
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
            findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_shop_info).setVisibility(View.GONE);
            findViewById(R.id.tv_add_goods).setVisibility(View.GONE);
            for (int i = 0; i < goodsListView.getCount(); i++) {
                EditText et = (EditText) goodsListView.getChildAt(i).findViewById(R.id.et_quantities);
                String quantitiesStr = et.getText().toString();
                if (quantitiesStr.equals("")) {
                    quantitiesStr = "0";
                }
                purchaseGoods.get(i).setBuyNum(new BigDecimal(quantitiesStr).intValue());
            }
            editState = stateEdit;
            goodsAdapter.setEditMode(true);
        } else {
            cancelEdit();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
