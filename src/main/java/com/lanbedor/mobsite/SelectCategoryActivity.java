/*
 * Loads the top-level product categories through OrderUserRequester and lists them. Tapping a
 * category that has children opens SelectCategoryTwoLevelActivity for result with request code
 * 1008. When that screen returns data, this activity passes the same intent on to its own caller
 * with RESULT_OK and closes, so the deeper choice reaches the original caller in one step. The
 * progress dialog opened in onCreate is closed in onHttpFinish, which treats request id 15 as the
 * category response.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.SelectCategoryOneLevelAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;

import java.util.List;

/**
 * 选择品类界面
 */
public class SelectCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private HeaderBar headerBar;
    private ListView categoryListView;
    private SelectCategoryOneLevelAdapter categoryAdapter;
    private LightProgressDialog loadingDialog;
    private OrderUserRequester categoryRequest = null;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the second-level screen's code is handled; a null intent, such as when that screen
        // is left with its back button, keeps this list open so another category can be picked.
        if (requestCode == 1008) {
            if (data != null) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_carecategory);

        headerBar = (HeaderBar) findViewById(R.id.header_bar);
        headerBar.setTitle("商品品类");
        headerBar.setSetRightBtn2Visible(View.GONE);
        headerBar.setBackLeftBtnClickListener(this);

        categoryListView = (ListView) findViewById(R.id.lv_one_level);
        categoryListView.setOnItemClickListener(this);

        categoryRequest = new OrderUserRequester(this);
        loadingDialog = LightProgressDialog.create(this);
        // Shown before the request starts; onHttpFinish dismisses it on every outcome, including a
        // null result.
        loadingDialog.show();
        categoryRequest.getProductCategory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinish(int requestid, Bundle result) {
        super.onHttpFinish(requestid, result);
        loadingDialog.dismiss();
        // A null result is treated as a failed call: a toast is shown and the list stays without
        // an adapter.
        if (result == null) {
            AppUtils.showLongToast(getResources().getString(R.string.server_busy));
            return;
        }
        switch (requestid) {
            case 15:
                String json = result.getString("json");
                // An empty body ends handling silently, with no toast and no list.
                if (StringUtil.isEmpty(json)) {
                    break;
                }
                GetProductCategoryResp categoryResp = JSON.parseObject(json, GetProductCategoryResp.class);
                List<ProductCategory> categoryList = categoryResp.getProductCategorys();
                // A null or empty category list leaves the ListView without an adapter, so the
                // screen shows nothing to pick.
                if (categoryList != null && categoryList.size() > 0) {
                    categoryAdapter = new SelectCategoryOneLevelAdapter(this, categoryList);
                    categoryListView.setAdapter(categoryAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductCategory categoryOneLevel = (ProductCategory) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // Only categories marked HASNEXT_YES react to a tap; any other value does nothing. The
        // constant is on the left, so a null getHasNext gives false rather than an exception.
        if (ProductCategory.HASNEXT_YES.equals(categoryOneLevel.getHasNext())) {
            intent.setClass(this, SelectCategoryTwoLevelActivity.class);
            intent.putExtra("key_category_id", categoryOneLevel.getId());
            intent.putExtra("key_category_name", categoryOneLevel.getName());
            startActivityForResult(intent, 1008);
        }
    }
}
