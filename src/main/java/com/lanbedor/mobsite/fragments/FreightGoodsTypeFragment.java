/*
 * Shows a picker list of goods types fetched from the server and hands the chosen type back to the
 * host activity. onCreate reads any preselected type from the arguments, so GoodsTypeAdapter can
 * highlight it. onCreateView builds the list once and starts a load whenever goodsTypes is empty.
 * GoodsTypeListHandler then fills goodsTypes, dismisses the loading dialog and switches between
 * the list, the empty state and a retry page. The handler, adapter and retry listener read and
 * change this fragment's package-private fields directly, so these fields are shared state across
 * those classes.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.FreightOrderGoodsTypeActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.GoodsType;

import java.util.ArrayList;

/**
 * 货物类型列表
 */
public final class FreightGoodsTypeFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	
	private View rootView;
	XListView listView;
	GoodsTypeAdapter adapter;
	/**
	 * Created on the first load and reused after that. GoodsTypeListHandler dismisses it when the
	 * response arrives.
	 */
	LightProgressDialog loadingDialog = null;
	/** 已选择货物类型 */
	GoodsType selectedType;

	/**
	 * 商品类型
	 */
	ArrayList<GoodsType> goodsTypes = new ArrayList<>();
	/**
	 * Stays null when the layout has no i_blank view, and then the three views below stay null
	 * too. Callers check blankView before touching them.
	 */
	protected View blankView;
	protected Button blankButton;
	protected TextView blankText;
	protected ImageView blankImage;

	/**
	 * Arguments are set only for a non-null selection. With null, onCreate finds no bundle,
	 * selectedType stays null and no row is highlighted.
	 */
	public static FreightGoodsTypeFragment newInstance(GoodsType selected) {
		FreightGoodsTypeFragment fragment = new FreightGoodsTypeFragment();
		if (selected != null) {
			Bundle args = new Bundle();
			args.putSerializable("chose", selected);
			fragment.setArguments(args);
		}
		return fragment;
	}

	/**
	 * 加载商品类型
	 */
	void loadGoodsTypes() {
		// An empty BaseReq is posted. The request is sent only while the fragment is attached to
		// an activity.
		BaseReq req = new BaseReq();
		if (getActivity() != null) {
			
			if(getActivity() != null){
				// Reusing one dialog and showing it only when it is hidden means a retry tapped
				// during a load does not stack a second dialog.
				if(loadingDialog == null){
					loadingDialog = LightProgressDialog.create(getActivity());
				}
				if(!loadingDialog.isShowing()){
					loadingDialog.show();
				}
			}
			// The reply goes to GoodsTypeListHandler, which fills goodsTypes and updates the
			// views.
			ApiClient.postJson(getActivity(),
					"/mobsiteApp/buyer/logistics/getGoodTypeList.do", req,
					new GoodsTypeListHandler(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is kept across view recreation, so the list, adapter and loaded data
		// survive. Because of this, the code below detaches it from any earlier parent before
		// returning it.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_freight_order_address_list, null);

			listView = (XListView) rootView.findViewById(R.id.address_list);
			listView.setDividerHeight(1);
			// The cast requires the list to sit inside a LinearLayout in this layout. The left
			// margin insets the list, and so its rows, by common_padding.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
			params.leftMargin = getResources().getDimensionPixelSize(R.dimen.common_padding);
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(false);
			adapter = new GoodsTypeAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);

			blankView = rootView.findViewById(R.id.i_blank);
			if (blankView != null) {
				blankImage = (ImageView) blankView
						.findViewById(R.id.iv_blank_pic);
				blankText = (TextView) blankView
						.findViewById(R.id.tv_blank_tip);
				blankButton = (Button) blankView
						.findViewById(R.id.btn_blank_op);
			}
		}
		// The list is requested only while nothing is loaded, so coming back to a filled page
		// sends no new request.
		if (goodsTypes == null || goodsTypes.size() <= 0) {
			loadGoodsTypes();
		}

		// A view that still has a parent cannot be added to a new container, so the cached root is
		// removed from its previous one first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 初始化已选择货类型
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			selectedType = (GoodsType) bundle.getSerializable("chose");
		}
	}

	/**
	 * The empty state hides the list and shows the no-data picture and tip. The retry button is
	 * hidden because retry is offered only after a failed load.
	 */
	public void showEmptyState() {
		if (blankView != null) {
			blankImage.setImageResource(R.drawable.common_no_data);
			String emptyTip = "暂无商品类型，请稍候再试";
			if (TextUtils.isEmpty(emptyTip)) {
				blankText.setText(R.string.seller_tip_no_data);
			} else {
				blankText.setText(emptyTip);
			}
			blankButton.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		}
		listView.setVisibility(View.GONE);
	}

	/**
	 * Called by GoodsTypeListHandler once types arrive, and by GoodsTypeRetryClickListener before
	 * it reloads.
	 */
	protected void hideBlankView() {
		blankView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are shifted down by one, so position 1 maps to goodsTypes index 0.
		GoodsType type = goodsTypes.get(position - 1);
		if (getActivity() != null) {
			// The host must be a FreightOrderGoodsTypeActivity. The chosen type goes back under
			// the "request" extra with RESULT_OK, then the activity closes.
			FreightOrderGoodsTypeActivity activity = (FreightOrderGoodsTypeActivity) getActivity();
			// 回填
			Intent intent = new Intent();
			intent.putExtra("request", type);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
