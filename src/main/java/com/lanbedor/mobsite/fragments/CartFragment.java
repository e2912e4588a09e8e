/*
 * Shows the logged-in user's cart. onResume chooses between a login prompt and the cart container;
 * when the user is logged in, loadCart posts a cart request whose CartResponseHandler fills the
 * list, the footer and the invalid-goods label. Results from the login screen (code 2001) and the
 * invalid-goods screen (code 3001) come back through onActivityResult and update what is visible.
 * The package-visible views and cartShops are read and written directly by the listener and
 * handler classes, so those fields are usable only after onCreateView has run.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetCartByUserReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;

import java.util.List;

public class CartFragment extends BaseFragment {
	

	static String TAG="CartFragment";
	
	LayoutInflater layoutInflater;
	/**
	 * Shop groups from the latest successful cart response; CartResponseHandler replaces them on
	 * each load.
	 */
	List<CartShopInfo> cartShops;
	/**
	 * Dummy view that CartTouchListener makes focusable and focuses whenever the cart list is
	 * touched.
	 */
	View focusView;
	View footerView = null;
	ListView cartListView;
	RelativeLayout noLoginLayout;
	public Button goButton;
    Button loginButton;
    ImageView noDataImage;
    TextView invalidGoodsText;
    View rootView;
    private View footerLayout;
    private TextView costText;
    /**
     * Last non-null amount passed to setTotalCost; onResume resets it to 0 before each load.
     */
    private Long totalCost;
	
    
    /**
     * Retry action handed to the no-network view; it calls reloadCart.
     */
    View.OnClickListener refreshListener = new CartRefreshClickListener(this);
	
	
	private void loadCart(){
		// The loading view is put into container here, and CartResponseHandler removes it at the
		// start of onSuccess.
		showLoading(container);
		GetCartByUserReq req=new GetCartByUserReq();
		ApiClient.postJson(getActivity(), "/mobsiteApp/cart/getCartByUser.do",
				req, new CartResponseHandler(this));
	}
	
	void setFooterVisible(boolean visible){
		footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		// New layout params replace the container's old ones on every call, so the BELOW rule is
		// added again each time. The bottom margin is cart_footer_height while the footer is
		// visible and 0 when it is hidden.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		float bottomHeight = getActivity().getResources().getDimension(R.dimen.cart_footer_height);
		params.bottomMargin = visible ? (int)bottomHeight : 0;
		params.addRule(RelativeLayout.BELOW, R.id.v_fragment_book_list_top);
		container.setLayoutParams(params);
	}

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_book_list, container, false);
        //add footer to list view
        footerView=layoutInflater.inflate(R.layout.book_list_item_footer, null);
        // The footer and the list are made unfocusable, so touching them does not give them focus.
        footerView.setFocusable(false);
        footerView.setFocusableInTouchMode(false);
        rootView.setOnTouchListener(new FocusClearTouchListener(this));
        // container is reassigned to the list frame in this layout; showLoading, showError and
        // showNoNetwork all target it.
        this.container = (ViewGroup)rootView.findViewById(R.id.fl_list_layout);
        footerLayout = rootView.findViewById(R.id.rl_book_list_footer);
        cartListView = (ListView)rootView.findViewById(R.id.lv_goods_book_list);
        focusView = rootView.findViewById(R.id.v_dummy_to_request_focus);
        cartListView.setFocusable(false);
        cartListView.setFocusableInTouchMode(false);
        cartListView.setOnTouchListener(new CartTouchListener(this));
        invalidGoodsText = (TextView)footerView.findViewById(R.id.tv_invalid_goods);
        // A click on the footer's invalid-goods label opens the invalid-goods screen with request
        // code 3001.
        invalidGoodsText.setOnClickListener(new InvalidGoodsClickListener(this));
        
        //init no log in state layout
        noLoginLayout = (RelativeLayout)rootView.findViewById(R.id.book_list_no_login_layout);
        loginButton = (Button)rootView.findViewById(R.id.book_list_tip_login_btn);
        costText = (TextView)rootView.findViewById(R.id.tv_book_list_cost);
        goButton = (Button)rootView.findViewById(R.id.btn_book_list_go);
        loginButton.setOnClickListener(new CartLoginClickListener(this));
        
        
        // noDataView comes from the base class and must exist by this point; it gets the cart's
        // no-data image.
        noDataImage = (ImageView)noDataView.findViewById(R.id.no_data_iv);
        noDataImage.setImageResource(R.drawable.common_no_data);
        // The footer is added here, before CartResponseHandler sets any adapter; older Android
        // versions require addFooterView to come before setAdapter.
        cartListView.addFooterView(footerView);
        return rootView;
    }
	
	
	/**
	 * Used by CartRefreshClickListener as the retry action; it shows the loading view again and
	 * refetches the cart.
	 */
	public final void reloadCart(){
		loadCart();	
	}
	
	@Override
	public final void onActivityResult (int requestCode, int resultCode, Intent data){
		
		// 2001 is the login request code from CartLoginClickListener. After RESULT_OK, the current
		// login state decides whether the prompt or the cart container is shown.
		if ((requestCode == 2001) && (resultCode == Activity.RESULT_OK) ){
			if(AppUtils.isLoggedIn()){
				noLoginLayout.setVisibility(View.GONE);
				container.setVisibility(View.VISIBLE);
			}else{
				noLoginLayout.setVisibility(View.VISIBLE);
				container.setVisibility(View.GONE);
			}			
		}
		
		// 3001 comes from InvalidGoodsClickListener. The label is hidden when the
		// invalid_goods_clear_flag extra is true and shown otherwise, and a missing extra counts
		// as false. A null data intent leaves the label as it was.
		if (requestCode == 3001 && data != null) {
		    boolean invalidGoodClearFlag = data.getBooleanExtra("invalid_goods_clear_flag", false);
            if (invalidGoodClearFlag) {
                invalidGoodsText.setVisibility(View.GONE);
            } else {
                invalidGoodsText.setVisibility(View.VISIBLE);
            }
            return;
        }
	}
	
	/**
	 * Arguments delivered through this callback are ignored by the cart.
	 */
	@Override
    public final void onReceiveArgs(int requestCode, Bundle codeBundle) {
		
	}	
	
	/**
	 * A null amount leaves both totalCost and the label unchanged. Otherwise the label joins the
	 * cost prefix string, the MoneyUtils.formatYuan result and the currency unit string. A
	 * formatting exception is printed and not rethrown.
	 */
	public final void setTotalCost (Long p){
		if(p!=null){
			totalCost = p;
			String money = null;
	        try {
	        	money = MoneyUtils.formatYuan(totalCost);
	        } catch (Exception ex){
				ex.printStackTrace();
			}
	        costText.setText(getActivity().getString(R.string.str_cart_amount_cost) + money + getActivity().getString(R.string.str_rmb_unit));
		}
	}
	
	
	@Override
	public final void onHiddenChanged(boolean currentIsVisibleToUser) {
		super.onHiddenChanged(currentIsVisibleToUser);
		// The argument is true when the fragment becomes hidden, so the cart reloads only when the
		// fragment is shown again and the user is logged in.
		if(!currentIsVisibleToUser){
			if(AppUtils.isLoggedIn())
				loadCart();
		}
	}
	
	@Override
	public final void onStop(){
		super.onStop();
	}
	
	@Override
    public final void onResume () {
        super.onResume();
        // The cost label is reset to a zero amount before loading, so a total from an earlier
        // visit is not shown during the load.
        setTotalCost(0L);
        
		if(AppUtils.isLoggedIn()){
			
			noLoginLayout.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			loadCart();
		}else{
			noLoginLayout.setVisibility(View.VISIBLE);
			container.setVisibility(View.GONE);
			// When logged out, the footer is hidden as well, which sets the container's bottom
			// margin back to 0.
			setFooterVisible(false);
		}
        
        
	}
	

}
