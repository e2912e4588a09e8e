/*
 * Lets the seller choose a value for each attribute of a product category and hands the result
 * back. onCreate reads the category id cid from the extras, and loadAttributes posts it as JSON,
 * with GoodAttributeLoadHandler receiving the answer. Chosen values are kept in valueMap, keyed by
 * attribute id. The header's right button checks that every attribute has a value, copies the
 * description values into attrResponse and returns it with RESULT_OK.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.GoodAttAdapter;
import com.lanbedor.pnr.seller.beans.GoodAttResponse;
import com.lanbedor.pnr.seller.beans.GoodAttValue;
import com.lanbedor.pnr.seller.beans.RquestGoodAttributeBean;
import com.lanbedor.mobsite.componets.ListViewInScollView;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodAttributeActivityNew extends ThrottledActivity {

    /**
     * Each loadAttributes call replaces this client.
     */
    ApiClient apiClient;
    Long cid = null;
    // 描述属性列表
    ListViewInScollView descListView = null;
    // 售卖属性列表
    ListViewInScollView saleListView = null;
    // 描述属性适配器
    GoodAttAdapter descAdapter = null;
    // 售卖属性适配器
    GoodAttAdapter saleAdapter = null;
    // 选择的属性数据集合
    SparseArray<GoodAttValue> valueMap = new SparseArray<GoodAttValue>();
    // 属性相关数据
    GoodAttResponse attrResponse = new GoodAttResponse();
    // 保存原始数据
    GoodAttResponse initialResponse = null;

    /**
     * 显示网络错误
     */
    static void showNetError(GoodAttributeActivityNew activity) {
        // Shows the network error state, with a GoodAttributeNetErrorListener bound to this
        // activity.
        activity.setNeterror(new GoodAttributeNetErrorListener(activity));
    }

    /**
     * 加载商品属性
     * 
     * @param cid
     */
    public final void loadAttributes(Long cid) {
        RquestGoodAttributeBean rquestGoodAttributeBean = new RquestGoodAttributeBean();
        rquestGoodAttributeBean.setCid(cid);

        // Every load uses a new client and shows a loading dialog the user can cancel.
        apiClient = new ApiClient(this, "/mobsiteApp/seller/product/getProductAttr.do");
        apiClient.showDialog = true;
        apiClient.cancelable = true;
        apiClient.requestJson(rquestGoodAttributeBean, new GoodAttributeLoadHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_attribute_activity_new);
        initHeaderBar(R.layout.good_attribute_activity_new);

        // Turns the right header button into the done button that onHeaderRightClicked handles.
        headerBar.setRightBtnText(" 完成 ");

        Bundle bundle = this.getIntent().getExtras();

        // getLong returns 0 when the bundle has no cid, and that 0 is then sent as the category.
        cid = bundle.getLong("cid");

        descListView = (ListViewInScollView) findViewById(R.id.listviewDesc);
        saleListView = (ListViewInScollView) findViewById(R.id.listviewSale);

        // 加载属性
        loadAttributes(cid);

    }

    /**
     * Done only when every attribute has a chosen value. For example, 3 description and 2 sale
     * attributes need 5 entries in valueMap. The count relies on attribute ids being distinct
     * across both lists. Until the attributes have loaded (a failed load leaves attrResponse null
     * or without attrMap) nothing counts as done.
     */
    @Override
    public void onHeaderRightClicked() {
        // 判断是否完成所有属性设置
        if (attrResponse != null && attrResponse.getAttrMap() != null
                && attrResponse.getAttrMap().getDescAtt().size() + attrResponse.getAttrMap().getSaleAtt().size() == valueMap
                .size()) {

            // Closes the soft keyboard before the screen finishes, using the window's decor view
            // token so it works whichever view has focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            // 获取选择的数据,返回给上一界面
            for (int i = 0; i < attrResponse.getAttrMap().getDescAtt().size(); i++) {
                // Each description attribute with a chosen value receives it as a one-element
                // list, and the others keep their existing values.
                if (valueMap.get(attrResponse.getAttrMap().getDescAtt().get(i).getAttId()) != null) {
                    List<GoodAttValue> values = new ArrayList<GoodAttValue>();
                    values.add(valueMap.get(attrResponse.getAttrMap().getDescAtt().get(i).getAttId()));
                    attrResponse.getAttrMap().getDescAtt().get(i).setValues(values);
                }
            }

            for (int i = 0; i < attrResponse.getAttrMap().getSaleAtt().size(); i++) {
                if (valueMap.get(attrResponse.getAttrMap().getSaleAtt().get(i).getAttId()) != null) {
                    List<GoodAttValue> values = new ArrayList<GoodAttValue>();
                    values.add(valueMap.get(attrResponse.getAttrMap().getSaleAtt().get(i).getAttId()));
                    initialResponse.getAttrMap().getSaleAtt().get(i).setValues(values);
                }
            }

            Intent intent = new Intent();
            // Returns attrResponse, now carrying the chosen description values, under the key
            // GoodAttResponse.
            intent.putExtra("GoodAttResponse", attrResponse);
            this.setResult(RESULT_OK, intent);
            this.finish();

        } else {
            ToastUtil.show(this, "请完成属性设置", 500);
        }
    }

}
