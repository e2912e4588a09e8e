/*
 * Fills a seller-info detail screen from a GetSellerInfoResp. onCreateView finds the text views
 * and the container inside the view built by the base class. getLayoutId and getListContainer give
 * the base class its layout and container. onResponse binds the response, so it must run after
 * onCreateView has found the views.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.GetSellerInfoResp;

public final class SellerInfoFragment extends MsgDetailBaseFragment {
    private ViewGroup containerView;

    /**
     * 商品名称
     */
    private TextView productTitleView = null;

    /**
     * 商品数量
     */
	private TextView productCountView = null;

    /**
     * 卖家
     */
	private TextView sellerView = null;

    /**
     * 产地
     */
	private TextView productSiteView = null;

    /**
     * 描述
     */
	private TextView descriptionView = null;

    /**
     * 期望价格
     */
	private TextView priceView = null;

    /**
     * 发布时间
     */
	private TextView publishTimeView = null;

    /**
     * 有效时间
     */
	private TextView expiredTimeView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 商品名称
        productTitleView = (TextView) view.findViewById(R.id.tv_product);
        // 商品数量
        productCountView = (TextView) view.findViewById(R.id.tv_count);
        // 卖家
        sellerView = (TextView) view.findViewById(R.id.tv_seller);
        // 产地
        productSiteView = (TextView) view.findViewById(R.id.tv_place);
        // 商品描述
        descriptionView = (TextView) view.findViewById(R.id.tv_description);
        // 期望价格
        priceView = (TextView) view.findViewById(R.id.tv_price);
        // 发布时间
        publishTimeView = (TextView) view.findViewById(R.id.tv_times);
        containerView = (ViewGroup) view.findViewById(R.id.view_container);
        /*时间*/
        expiredTimeView = (TextView) view.findViewById(R.id.tv_last);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_msg_detail;
    }

    @Override
    protected ViewGroup getListContainer() {
        // Returns the view_container group found in onCreateView, so it is null before that runs.
        return containerView;
    }

    /**
     * 绑定数据
     * @param result
     */
    @Override
    protected void onResponse(com.dradelio.mobsite.getway.domain.protocol.BaseResp result) {
        // The cast fails unless the reply is a GetSellerInfoResp, and getSalerInfoDetail must not
        // be null for any of the lines below.
        GetSellerInfoResp resp = (GetSellerInfoResp) result;
        productTitleView.setText(resp.getSalerInfoDetail().getTitle());
        // Production and unit name are joined with no space, e.g. 20 and "kg" give "20kg".
        productCountView.setText(String.valueOf(resp.getSalerInfoDetail().getProduction() + resp.getSalerInfoDetail().getUnitName()));
        sellerView.setText(resp.getSalerInfoDetail().getCreatorName());
        productSiteView.setText(resp.getSalerInfoDetail().getProducingArea());
        descriptionView.setText(resp.getSalerInfoDetail().getDesc());

        // The price is in cents: it is turned into a string, converted to yuan by
        // AppUtils.centsToYuan, placed with the unit name into the red_price format, and rendered
        // as HTML.
        priceView.setText(Html.fromHtml(String.format(getString(R.string.red_price), AppUtils.centsToYuan(String.valueOf(resp.getSalerInfoDetail().getPrice())), resp.getSalerInfoDetail().getUnitName())));
        // Both times are needed to build the elapsed text from creation to the response's current
        // time; otherwise the field is cleared so text from an earlier binding does not stay.
        if (resp.getSalerInfoDetail().getCreatTime() != null &&
                resp.getSalerInfoDetail().getCurrTime() != null) {
            String avaliableValue = DateUtils.formatElapsed(
                    resp.getSalerInfoDetail().getCreatTime().longValue(), resp.getSalerInfoDetail().getCurrTime().longValue());
            expiredTimeView.setText(avaliableValue);
        } else {
            expiredTimeView.setText("");
        }

    }

}
