/*
 * Shows a list of topic products. onResume requests them whenever the list is empty and shows a
 * loading view over shareMsgView. onPause cancels requests and clears the state views, so a load
 * cut short by a pause is retried on return. A response handler created in loadGoods receives the
 * result. showEmptyState and showNetworkError take the activity as a parameter, so code holding
 * only an activity reference can drive the state views. Tapping a row opens GoodsDetailActivity
 * with the id read from that row's view.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.GoodsListAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicProductsReq;

import java.util.Collections;
import java.util.List;

/**
 * 编辑推荐
 */
public class EditorChoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    static final String TAG = EditorChoiceActivity.class.getSimpleName();

    private ListView goodsListView;

    ViewGroup shareMsgView;

    /**
     * Starts as the immutable Collections.emptyList(), which rejects additions, and is the same
     * list the adapter is built with.
     */
    List<Goods> goodsList = Collections.emptyList();

    GoodsListAdapter adapter = new GoodsListAdapter(goodsList, this);

    View.OnClickListener networkRetryListener = new RetryClickListener(this);

    View.OnClickListener noDataListener = new GoHomeClickListener(this);

    final void hideAllStateViews()
    {
        dismissLoadingView();
        dismissNoDataView();
        dismissNoNetworkView();
    }

    /**
     * 获取编辑推荐商品
     */
    final void loadGoods()
    {
        final GetTopicProductsReq req = new GetTopicProductsReq();
        dismissNoDataView();
        dismissNoNetworkView();
        // The other state views are cleared first so only the loading view is visible while the
        // request runs; the model code sent is a fixed value.
        showLoadingView(shareMsgView);
        req.setModelCode("NFYX");
        ApiClient.postJson(this, "/mobsiteApp/topic/getTopicProducts.do", req, new TopicProductsResponseHandler(this));
    }

    /**
     * 显示无数据页面
     */
    static void showEmptyState(EditorChoiceActivity activity)
    {
        // Unlike showNetworkError, this does not dismiss the loading view or the no-network view
        // itself.
        activity.showNoDataView(activity.shareMsgView, R.drawable.common_no_data,
                activity.getString(R.string.editorChoice_auth_no_data_tip),
                activity.getString(R.string.no_data_btn_text), activity.getString(R.string.no_data_desc), activity.noDataListener);
    }

    /**
     * 显示无网络页面
     */
    static void showNetworkError(EditorChoiceActivity activity)
    {
        activity.dismissLoadingView();
        activity.dismissNoDataView();
        activity.showNoNetworkView(activity.shareMsgView, activity.networkRetryListener);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_choice);
        shareMsgView = (ViewGroup) findViewById(R.id.share_msg);
        goodsListView = (ListView) findViewById(R.id.goods_listview);
        ((HeaderBar) findViewById(R.id.header)).setTitle(R.string.editor_choice_title);
        ((HeaderBar) findViewById(R.id.header)).setSetRightBtn2Visible(View.INVISIBLE);
        findViewById(R.id.tv_headerbar_left).setOnClickListener(new EditorChoiceBackClickListener(this));
        goodsListView.setAdapter(adapter);
        goodsListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id comes from the text of the row's goods_id_tv view rather than from goodsList, so
        // every row must render it.
        TextView goodsIdView = (TextView) view.findViewById(R.id.goods_id_tv);
        Intent intent = new Intent();

        intent.setClass(this, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsIdView.getText().toString());

        startActivity(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Hiding every state view after cancelling leaves no spinner behind, and onResume starts
        // the load again if nothing was loaded.
        ApiClient.cancelAllRequests();
        hideAllStateViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (goodsList == null || goodsList.size() <= 0)
        {
            loadGoods();
        }
    }
}
