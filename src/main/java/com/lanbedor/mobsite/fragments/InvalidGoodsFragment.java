/*
 * Lists the invalid items in the user's cart and opens the goods detail page for a tapped row.
 * loadInvalidGoods shows the loading view and posts a GetCartByUserReq.
 * InvalidGoodsResponseHandler then fills the two id lists and sets the adapter, or shows the empty
 * or no-network view. The retry on the no-network view calls loadInvalidGoods again.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartByUserReq;

import java.util.List;

public final class InvalidGoodsFragment extends BaseStatusFragment implements
        AdapterView.OnItemClickListener {

    ListView listView;

    /**
     * Cart sku id for each row, parallel to invalidGoodsIds; it stays null until a response with
     * invalid products arrives.
     */
    public List<Long> invalidSkuIds;

    /** The goods id of each row, in the list's order (one row per sku). */
    List<Long> invalidGoodsIds;

    /**
     * Container given to onCreateView; the loading, empty and no-network views are drawn into it.
     */
    ViewGroup parentContainer;

    View.OnClickListener retryListener = new InvalidGoodsRetryClickListener(this);

    void loadInvalidGoods() {
        showLoading(this.parentContainer);
        // Posted as a freshly constructed object with no fields set.
        GetCartByUserReq getCartByUserReq = new GetCartByUserReq();
        ApiClient.postJson(getActivity(), "/mobsiteApp/cart/getCartByUser.do",
                getCartByUserReq, new InvalidGoodsResponseHandler(this));
    }

    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.parentContainer = container;
        View view = inflater.inflate(R.layout.invalid_goods_fragment, null);
        this.listView = ((ListView) view.findViewById(R.id.lv_invalid_goods_list));
        this.listView.setOnItemClickListener(this);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Loading starts before super.onActivityCreated; onCreateView has already set
        // parentContainer and listView by then.
        loadInvalidGoods();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position,
            long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        // position indexes invalidGoodsIds directly, so it assumes rows follow the same per-sku
        // order; "" + turns the Long into text, e.g. 42 becomes "42".
        intent.putExtra("goods_id", "" + this.invalidGoodsIds.get(position));
        startActivity(intent);
    }
}
