/*
 * Credit settings screen: it shows the shop's VIP users in a paged XListView below an inflated
 * header and lets the seller edit, delete or toggle them, or close credit. onResume loads the
 * current page. Load-more advances currentPage while it is below totalPages, and finishLoading
 * switches load-more on or off to match. Tapping a row opens AddCreditVipActivity with that VIP's
 * details. A long press asks before deleting, and the header's right button asks before closing
 * credit. Each endpoint has its own ApiClient slot, created on first use.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.adapter.VipInfoAdapter;
import com.lanbedor.pnr.seller.beans.CreditFunctionReqBean;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.beans.VIPUsersReqBean;
import com.lanbedor.pnr.seller.beans.VipInfoBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 赊账设置
 */
public class CreditSettingActivity extends ThrottledActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, ListListener {

	LinearLayout headerView;// 头部
	VipInfoAdapter adapter;// 数据适配器
	List<VipInfoBean> vipList = new ArrayList<VipInfoBean>();// vip用户列表
	/**
	 * Slots: 0 for the list query, 1 for the VIP status toggle, 2 for VIP delete and 3 for the
	 * credit close; each client is built on first use and then reused.
	 */
	ApiClient[] requests = new ApiClient[4];
	// 分页显示的当前页索引
	int currentPage = 0;
	/**
	 * Paging starts at page 0, and currentPage is only advanced while it is below totalPages.
	 */
	int totalPages = 0;
	Long shopId;
	XListView listView;

	View blankView;
	ImageView blankPicView;
	TextView blankTipView;
	Button blankButton;


    /**
     * 获取VIP联系人列表
     */
    void loadVips(int page) {
        VIPUsersReqBean req = new VIPUsersReqBean();//商户id和分页数
        req.setShopId(shopId);
        req.setPage(page);

        if (requests[0] == null) {
            requests[0] = new ApiClient(this,
                    "/mobsiteApp/seller/user/queryVipUser.do");
        }
        // These options are set before every request, so they also apply to the reused client.
        requests[0].showDialog = false;
        requests[0].cancelable = true;
        requests[0].dismissOnTouchOutside = true;
        requests[0].requestJson(req, new VipListResponseHandler(this));
    }

	/**
	 * 从VIP名单中删除联系人
	 */
	void deleteVip(VipInfoBean bean) {
		if (requests[2] == null) {
			requests[2] = new ApiClient(this,
					"/mobsiteApp/seller/user/deleteVipUser.do");
		}
		requests[2].showDialog = false;
		requests[2].cancelable = true;
		requests[2].dismissOnTouchOutside = true;
		// The bean itself is the request body, and the same bean is handed to the handler.
		requests[2].requestJson(bean, new VipRemoveResponseHandler(this, bean));
	}

	/**
	 * 显示列表，隐藏空白提示
	 */
	void showList() {
		listView.setVisibility(View.VISIBLE);
		blankView.setVisibility(View.GONE);
	}

	/**
	 * 显示网络错误提示和重试按钮
	 */
	void showNetError() {
		listView.setVisibility(View.GONE);
		blankPicView.setImageResource(R.drawable.common_fail);
		blankTipView.setText(R.string.seller_tip_neterror);
		blankButton.setText("\u7acb\u5373\u91cd\u8bd5");
		// A new retry listener is attached each time the error is shown; setOnClickListener
		// replaces any earlier one.
		blankButton.setOnClickListener(new CreditSettingRetryClickListener(this));
		blankView.setVisibility(View.VISIBLE);
	}

	/**
	 * 关闭店铺赊账功能
	 */
	void closeCredit() {
		CreditFunctionReqBean req = new CreditFunctionReqBean();
		req.setShopId(shopId);
		// Sends the close state for the shop stored in shopId.
		req.setOpenOrClose(GetUserInfoRespBean.CREADITSTATE_CLOSE);
		if (requests[3] == null) {
			requests[3] = new ApiClient(this,
					"/mobsiteApp/seller/user/openOrCloseShopCredit.do");
		}
		requests[3].showDialog = false;
		requests[3].cancelable = true;
		requests[3].dismissOnTouchOutside = true;
		requests[3].requestJson(req, new CloseCreditStateResponseHandler(this));
	}

	/**
	 * 开启关闭某个VIP用户状态
	 * 
	 * @param bean
	 */
	public final void toggleVip(final VipInfoBean bean) {
		if (requests[1] == null) {
			requests[1] = new ApiClient(this,
					"/mobsiteApp/seller/user/closeOrOpenVipUser.do");
		}
		requests[1].showDialog = false;
        requests[1].cancelable = true;
        requests[1].dismissOnTouchOutside = true;
		// As with deleteVip, the VIP bean is both the request body and the handler's argument.
		requests[1].requestJson(bean, new VipStatusToggleResponseHandler(this, bean));
	}

	/**
	 * Pull-to-refresh is turned off in onCreate, and this callback does nothing.
	 */
	@Override
	public final void onRefresh() {
	}

    @Override
    public final void onLoadMore() {
        // With totalPages 3, a currentPage of 2 advances to 3 and loads that page. At 3, no
        // request is sent and load-more is switched off.
        if(currentPage < totalPages){
            currentPage++;
            loadVips(currentPage);
        }else {
            finishLoading();
            listView.setPullLoadEnable(false);
        }
    }
	/**
	 * 结束加载并刷新列表
	 */
	public final void finishLoading() {
		// Load-more stays on only while pages remain: currentPage 1 of totalPages 2 keeps it on.
		// Stopping both the refresh and load-more indicators covers whichever one started.
		if (currentPage >= totalPages) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_setting);
		initHeaderBar(R.layout.activity_credit_setting);
		// Long.valueOf throws NumberFormatException if the stored shop id is missing or not
		// numeric.
		shopId = Long.valueOf(PrefsUtil.getString("key_shop_id"));

		headerView = (LinearLayout) LayoutInflater.from(CreditSettingActivity.this).inflate(
                R.layout.seller_credit_setting_header_layout, null);
		listView = (XListView) this.findViewById(R.id.lv_vips);
		// If the extra is missing the default is false, so the first-time tip is hidden.
		boolean isfirst = getIntent().getBooleanExtra("isFirstTime", false);
		if (isfirst) {
			headerView.findViewById(R.id.tv_firstTip).setVisibility(View.VISIBLE);
		} else {
			headerView.findViewById(R.id.tv_firstTip).setVisibility(View.GONE);
		}
		// Adding the header shifts the data rows, which the click handlers allow for with their
		// position checks.
		listView.addHeaderView(headerView);
		adapter = new VipInfoAdapter(this);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);

		// 添加【添加VIP】按钮监听
        headerView.findViewById(R.id.btn_add_vips).setOnClickListener(new OpenAddCreditVipListener(this));

        this.blankView = findViewById(R.id.i_blank);
        blankPicView = (ImageView)blankView.findViewById(R.id.iv_blank_pic);
        blankTipView = (TextView)blankView.findViewById(R.id.tv_blank_tip);
        blankButton= (Button)blankView.findViewById(R.id.btn_blank_op);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHeaderRightClicked() {
		super.onHeaderRightClicked();
		// 确认关闭赊账功能
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage((CharSequence) "\u5173\u95ed\u8d4a\u8d26\u529f\u80fd\u540e\uff0c\u6240\u6709\u7528\u6237\u5c06\u65e0\u6cd5\u5bf9\u60a8\u7684\u5546\u54c1\u8fdb\u884c\u8d4a\u8d26\uff08\u5173\u95ed\u540e\u53ef\u518d\u6b21\u5f00\u542f\uff09");
		dialog.setLeftText("\u53d6\u6d88");
		dialog.setRightText("\u5173\u95ed\u8d4a\u9500");
		dialog.setCancelable(true);
		dialog.getLeftButton().setOnClickListener(new DialogHideClickListener(this, dialog));
		dialog.getRightButton().setOnClickListener(new CreditSettingRefreshClickListener(this, dialog));
		dialog.displayDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Rows at positions 0 and 1 are skipped. Position 2 maps to vipList index 0, and position
		// 5 maps to index 3.
		if (1 < position) {
			VipInfoBean vipBean = vipList.get(position - 2);
			Intent intent = new Intent(CreditSettingActivity.this, AddCreditVipActivity.class);
			intent.putExtra("action_type", 100);
			intent.putExtra("user_name", vipBean.getName());
			intent.putExtra("phone_number", vipBean.getPhoneNumber());
			intent.putExtra("id", vipBean.getId());
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (1 < position) {
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessage((CharSequence) "\u786e\u8ba4\u5c06\u8054\u7cfb\u4eba\u4eceVIP\u540d\u5355\u4e2d\u5220\u9664\uff1f");
			dialog.setLeftText("\u53d6\u6d88");
			dialog.setRightText("\u5220\u9664");
			dialog.setCancelable(true);
			dialog.getLeftButton().setOnClickListener(new CancelDialogClickListener(this, dialog));
			// This listener receives the raw list position, not the vipList index.
			dialog.getRightButton().setOnClickListener(new VipItemClickListener(this, position, dialog));
			dialog.displayDialog();
		}
		// Returning true consumes the long press, so onItemClick does not also fire; this holds
		// for header rows too.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The current page is reloaded on every resume, including page 0 on first start, so the
		// list reflects changes made while another screen was in front.
		loadVips(currentPage);
	}

}
