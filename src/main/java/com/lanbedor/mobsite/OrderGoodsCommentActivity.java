/*
 * Lets a buyer rate each product in an order and rate the order overall, then posts the ratings.
 * onCreate parses the order from the "json" intent extra, lists its products through
 * OrderGoodsCommentAdapter, and adds a list footer with three rating bars. On submit, each
 * product's appraisal is read from the appraises map by SKU, given defaults where missing,
 * validated and posted with the footer ratings. onHttpFinish handles request id 53 as the comment
 * result, and -1, which the submit path itself passes when there is no network.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.PublishProductAppraiseResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;
import com.dradelio.mobsite.getway.domain.protocol.order.AppraiseGoodsReq;
import com.dradelio.mobsite.getway.domain.protocol.order.AppraiseGoodsResp;
import com.dradelio.mobsite.getway.domain.protocol.product.model.AppraiseRate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: OrderGoodsCommentActivity
 * @Description: 订单商品评论
 */
public class OrderGoodsCommentActivity extends BaseActivity implements OnClickListener {
    private HeaderBar headerBar;

    private Order order;
    private ListView commentListView;

    private RatingBar goodsRatingBar;
    private RatingBar serviceRatingBar;
    private RatingBar speedRatingBar;
    
    private Button submitButton;

    private LightProgressDialog loadingDialog;

    /**
     * Appraisals keyed by product SKU. On submit, a product with no entry gets a default
     * appraisal.
     */
    Map<String, ProductAppraise> appraises = new HashMap<String, ProductAppraise>();
    /**
     * Created in onCreate. Submit uses its activity field as the context for the post and for the
     * no-network callback.
     */
    private OrderUserRequester commentService;
    private View noDataView;

    /**
     * 隐藏软键盘
     */
    void hideSoftInput() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The window token comes from
        // the currently focused view.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onHttpFinish(int requestId, Bundle data) {
        super.onHttpFinish(requestId, data);
        // The dialog is dismissed first, for every request id, including the no-network -1 path.
        loadingDialog.dismiss();
        if (requestId == -1) {
            AppUtils.showLongToast(this.getResources().getString(R.string.no_network_tip));
            return;
        }
        switch (requestId) {
            case 53://评论回调
                if(data == null){
                    AppUtils.showLongToast(this.getResources().getString(R.string.server_busy));
                    return;
                }
                // A positive errorCode is treated as a server-busy failure before any JSON is
                // parsed.
                if(data.getInt("errorCode") > 0){
                    AppUtils.showLongToast(this.getResources().getString(R.string.server_busy));
                    return;
                }
                String json = data.getString("json");
                // An empty JSON body is ignored with no toast, and the screen stays open.
                if(!TextUtils.isEmpty(json)){
                    AppraiseGoodsResp resp =  JSON.parseObject(json, AppraiseGoodsResp.class);
                    // Only a success code closes the screen. On any other code the server message
                    // is shown when present.
                    if (resp != null&& resp.getCode().intValue()==ResultCode.SUCCESS) {// success
                        finish();
                    } else {// failure
                        if(resp.getMsg() != null) {
                            AppUtils.showToast(resp.getMsg());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordergoods_comment);
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        
        headerBar = (HeaderBar) this.findViewById(R.id.ogcomment_header_bar);
        headerBar.setTitleCenterTxtVisible(View.VISIBLE);
        headerBar.setTitle(this.getResources().getString(R.string.title_goods_comment));
        headerBar.setBackLeftBtnClickListener(this);
        headerBar.setSetRightBtn2Visible(View.GONE);
         noDataView = this.findViewById(R.id.view_nodata);
        commentListView = (ListView) this.findViewById(R.id.goods_comment_list);

        // 添加listview尾部
        View footer = LayoutInflater.from(this).inflate(R.layout.ordergoods_comment_footer, null);
        commentListView.addFooterView(footer);
        // The rating bars live in the list footer, so they are looked up in the footer view, not
        // in the activity.
        goodsRatingBar = (RatingBar) footer.findViewById(R.id.rb_goods_degree);
        serviceRatingBar = (RatingBar) footer.findViewById(R.id.rb_service_degree);
        speedRatingBar = (RatingBar) footer.findViewById(R.id.rb_speed_degree);

        submitButton = (Button) this.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        // The order comes only from the "json" extra, and its product list feeds both the adapter
        // and the submit loop.
        order = JSON.parseObject(this.getIntent().getStringExtra("json"), Order.class);
        OrderGoodsCommentAdapter adapter = new OrderGoodsCommentAdapter(this, this, order.getOrderProducts());
        commentListView.setAdapter(adapter);

        commentService = new OrderUserRequester(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                finish();
                break;

            case R.id.btn_submit://提交评论
                List<ProductAppraise>productAppraises=new ArrayList<ProductAppraise>();
                for (OrderProduct product : order.getOrderProducts()) {
                    ProductAppraise appraise = appraises.get(product.getSku());
                    // A product the buyer did not touch gets score 5 and the text "非常满意". An
                    // existing appraisal with empty text gets the same text and keeps its score.
                    if (appraise == null) {
                        appraise = new ProductAppraise();
                        appraise.setProductId(product.getId());
                        appraise.setSku(product.getSku());
                        appraise.setScore(5);
                        appraise.setAppraise("非常满意");
                    } else if (StringUtil.isEmpty(appraise.getAppraise())) {
                        appraise.setAppraise("非常满意");
                    }
                    // One invalid appraisal text cancels the whole submission with a toast, and no
                    // request is sent.
                    if (!InputValidator.isValid( appraise.getAppraise())) {
                        AppUtils.showToastRes(R.string.et_invalid_error_tip);
                        return;
                    }
                    appraise.setSellerId(order.getSellerId());
                    productAppraises.add(appraise);
                }
                
                AppraiseRate appraiseRate=new AppraiseRate();
                // The overall rates are read from the rating bars at submit time, not stored as
                // the bars change.
                appraiseRate.setProductRate(goodsRatingBar.getRating());
                appraiseRate.setServiceRate(serviceRatingBar.getRating());
                appraiseRate.setDeliveryRate(speedRatingBar.getRating());
                
                // The dialog is shown before the network check. The no-network path reaches
                // onHttpFinish(-1), which dismisses it.
                loadingDialog.show();
                OrderUserRequester requester = commentService;
                Long orderId = order.getOrderId();
                if (!OrderUserRequester.isNetworkAvailable()) {
                    // The -1 callback goes out only if the requester's activity is still alive,
                    // and the click then ends without posting.
                    if (OrderUserRequester.isActivityAlive(requester.activity)) {
                        requester.activity.onHttpFinish(-1, null);
                    }
                    break;
                }
                AppraiseGoodsReq req = new AppraiseGoodsReq();
                req.setProductAppraises(productAppraises);
                req.setOrderId(orderId);
                req.setAppraiseRate(appraiseRate);
                ApiClient.postJson(requester.activity, "/mobsiteApp/order/publishProductAppraise.do", req, new PublishProductAppraiseResponseHandler(requester));
                break;
            default:
                break;
        }
    }
    
}
