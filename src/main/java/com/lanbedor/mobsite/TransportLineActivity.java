/*
 * Lists the logistics lines of one shop. onCreate reads the shop id and shows the phone button
 * only when not editing the shop. It then binds a LineAdapter over the lines list and calls
 * requestLines, which posts the shop id to the line-list endpoint through SellerLineRequest with a
 * LineRequestCallback. The no-data and network-error states both hide the list and reuse the base
 * class's empty layout with different image, text and button actions.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.f.ToastUtil;
import com.lanbedor.pnr.seller.BaseActivity;
import com.lanbedor.pnr.seller.b.SellerLineRequest;
import com.lanbedor.pnr.seller.beans.LineReqBean;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LineInfo;

import java.util.ArrayList;
import java.util.List;

public class TransportLineActivity extends BaseActivity {
    TextView lineTitleView;
    TextView lineCountView;
    ListView listView;
    LineAdapter lineAdapter;
    /**
     * Passed to the adapter by reference.
     */
    List<LineInfo> lines = new ArrayList<LineInfo>();
    private Long shopId;;

    // 网络错误时显示重试
    static void showNetError(TransportLineActivity activity) {
        activity.listView.setVisibility(View.GONE);
        activity.emptyImage.setImageResource(R.drawable.seller_pic_neterror);
        activity.emptyText.setText(R.string.seller_tip_neterror);
        activity.emptyButton.setText("立即重试");
        activity.emptyButton.setOnClickListener(new RetryClickListener(activity));
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transport_line_layout);
        setBaseLayout(R.layout.transport_line_layout);
        // A missing extra leaves shopId null, which is sent in the request as is.
        shopId = (Long) getIntent().getSerializableExtra("shopId");
        // In shop-edit mode the call button is hidden; otherwise it dials the number from the
        // phone extra.
        if (getIntent().getBooleanExtra("isShopEdit", false)) {
            findViewById(R.id.phone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.phone).setVisibility(View.VISIBLE);
        }
        lineTitleView = (TextView) findViewById(R.id.tx_line);
        lineCountView = (TextView) findViewById(R.id.tx_line_count);
        listView = (ListView) findViewById(R.id.listview);
        lineAdapter = new LineAdapter(this, this, lines);
        listView.setAdapter(lineAdapter);
        requestLines();

    }

    public void btnClick(View v) {
        switch (v.getId()) {
        case R.id.phone:
            ToastUtil.callPhone(this, getIntent().getStringExtra("phone"));
            break;

        default:
            break;
        }
    }

    final void requestLines() {
        LineReqBean req = new LineReqBean();
        req.setShopId(shopId);
        SellerLineRequest request = new SellerLineRequest(this, "/mobsiteApp/shop/line/listLogisticsLineMore.do");
        // The request is told to show a loading indicator and to report errors itself.
        request.showLoading = true;
        request.showError = true;
        request.send(req, new LineRequestCallback(this));
    }

    @Override
    protected final void showEmptyState() {
        listView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.seller_pic_nodata);
        emptyText.setText("暂无线路信息");
        // The no-data button leaves the screen through BackClickListener rather than retrying.
        emptyButton.setText("返回");
        emptyButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered from the application before the base teardown runs.
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
