/*
 * Shows a product's review page: a header with the overall satisfaction and three five-star
 * ratings, followed by a paged list of reviews fetched from the server. onCreate reads the product
 * id from the launching intent and binds the views. It groups each rating's five stars into an
 * array, installs an empty adapter and calls loadFirstPage. Every page request goes through
 * requestComments, which clears earlier loading indicators, shows a dialog for page 1 or a list
 * footer for later pages, and posts the request with a handler object that receives the reply. The
 * static helpers act on the activity passed in: showAppraiseRate fills the header, showAppraises
 * fills or extends the list, updateLoadMoreFooter shows or hides the load-more footer from
 * currentPage and totalPages, and showNoNetwork swaps in the retry view.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.GoodsCommentAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.AppraiseInfo;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductAppraiseReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductAppraiseResp;
import com.dradelio.mobsite.getway.domain.protocol.product.model.AppraiseRate;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情评论
 *
 */
public class GoodsDetailCommentActivity extends BaseActivity {

	private static final String TAG = GoodsDetailCommentActivity.class.getSimpleName();

	/** 列表头部 */
	View headerView;
	/** 空列表视图 */
	View emptyView;
	/** 加载更多底部 */
	View loadMoreFooter;
	/**
	 * Footer shown under the list while a page after the first is loading; requestComments adds it
	 * and hideLoading removes it.
	 */
	private View loadingFooter;

	/**
	 * Text inside the empty view, set in onCreate to the no-comment message.
	 */
	private TextView noDataText;

	/** 无网络提示容器 */
	ViewGroup container;

	/** 头部条 */
	private HeaderBar headerBar;

	/** 评论列表 */
	ListView listView;

	/** 商品ID */
	String goodsId;

	/** 适配器 */
	GoodsCommentAdapter adapter;

	/** 商品满意度 */
	TextView satisfactionValue;

	/** 进度条 */
	LightProgressDialog loadingDialog;

	/** 商品等级图标 */
	private ImageView goodsStarFirst;
	private ImageView goodsStarSecond;
	private ImageView goodsStarThird;
	private ImageView goodsStarFourth;
	private ImageView goodsStarFifth;

	/** 服务等级图标 */
	private ImageView serviceStarFirst;
	private ImageView serviceStarSecond;
	private ImageView serviceStarThird;
	private ImageView serviceStarFourth;
	private ImageView serviceStarFifth;

	/** 备货等级图标 */
	private ImageView prepareStarFirst;
	private ImageView prepareStarSecond;
	private ImageView prepareStarThird;
	private ImageView prepareStarFourth;
	private ImageView prepareStarFifth;
	
	/**商品等级数组
	 */
	ImageView[]	goodsStars;

	/**服务等级数组
	 */
	ImageView[] serviceStars;

	/**备货等级数组
	 */
	ImageView[] prepareStars;
	/** 商品等级 */
	TextView goodsGradeNumber;
	/** 服务等级 */
	TextView serviceGradeNumber;
	/** 备货等级 */
	TextView prepareGradeNumber;
	/*
	 * 总页数
	 */
	int totalPages = 1;
	/*
	 * 当前页数
	 */
	int currentPage = 0;

	/**
	 * 初始化页数
	 */
	final void loadFirstPage() {
		// Resetting to 0 makes the request ask for page 1, which requestComments treats as the
		// first page and so shows the blocking dialog instead of the footer.
		currentPage = 0;
		requestComments(goodsId, (currentPage + 1), new CommentLoadHandler(this));
	}

	/**
	 * 显示满意度及各项评分
	 */
	static void showAppraiseRate(GoodsDetailCommentActivity activity, GetProductAppraiseResp resp) {
		// Without a rate object the satisfaction text, score numbers and stars keep whatever they
		// showed before.
		if (resp.getAppraiseRate() != null) {
			AppraiseRate appraiseRate = resp.getAppraiseRate();
			float praiseRate = appraiseRate.getPraiseRate();
			float serviceRate = appraiseRate.getServiceRate();
			float deliveryRate = appraiseRate.getDeliveryRate();
			float productRate = appraiseRate.getProductRate();
			// praiseRate is a fraction: 0.873 becomes 87.3, the int cast truncates it to 87, and
			// the text reads 87%.
			activity.satisfactionValue.setText((int) (100.0F * praiseRate) + "%");
			activity.goodsGradeNumber.setText(String.valueOf(productRate));
			activity.serviceGradeNumber.setText(String.valueOf(serviceRate));
			activity.prepareGradeNumber.setText(String.valueOf(deliveryRate));
			// A star is lit when its index is below the floor of the score. A product rate of 3.6
			// lights stars 0 to 2 and leaves 3 and 4 plain, so half stars are never shown, and a
			// score of 5 or more lights all five.
			for (int i = 0; i < 5; i++) {
				if (i < (int) Math.floor(productRate)) {
					activity.goodsStars[i].setImageResource(R.drawable.icon_rating_checked);
				} else {
					activity.goodsStars[i].setImageResource(R.drawable.icon_rating_nor);
				}
			}
			// Same floor rule for the service score.
			for (int i = 0; i < 5; i++) {
				if (i < (int) Math.floor(serviceRate)) {
					activity.serviceStars[i].setImageResource(R.drawable.icon_rating_checked);
				} else {
					activity.serviceStars[i].setImageResource(R.drawable.icon_rating_nor);
				}
			}
			// Same floor rule for the delivery score, shown as the prepare stars.
			for (int i = 0; i < 5; i++) {
				if (i < (int) Math.floor(deliveryRate)) {
					activity.prepareStars[i].setImageResource(R.drawable.icon_rating_checked);
				} else {
					activity.prepareStars[i].setImageResource(R.drawable.icon_rating_nor);
				}
			}
		}
	}

	/**
	 * 显示评论列表，首页时重建适配器，否则追加数据
	 */
	static void showAppraises(GoodsDetailCommentActivity activity, GetProductAppraiseResp resp, boolean isFirstPage) {
		// The first page replaces the adapter, dropping earlier entries. A null list becomes an
		// empty one so the adapter never holds null, and the header is hidden in that case.
		if (isFirstPage) {
			List<AppraiseInfo> appraises = resp.getAppraises();
			if (appraises == null) {
				appraises = new ArrayList<AppraiseInfo>();
				activity.headerView.setVisibility(View.GONE);
			} else {
				activity.headerView.setVisibility(View.VISIBLE);
			}
			activity.adapter = new GoodsCommentAdapter(activity, appraises);
			activity.listView.setAdapter(activity.adapter);
		} else {
			List<AppraiseInfo> appraises = resp.getAppraises();
			// Later pages append to the adapter's list in place. An empty or null page hides the
			// header but keeps the entries already shown.
			if (appraises != null && appraises.size() > 0) {
				activity.headerView.setVisibility(View.VISIBLE);
				activity.adapter.appraiseList.addAll(appraises);
			} else {
				activity.headerView.setVisibility(View.GONE);
			}
		}
		// Set on every call so that an adapter with no entries shows emptyView.
		activity.listView.setEmptyView(activity.emptyView);
		// Needed after the in-place addAll; in the first-page branch it also refreshes the new
		// adapter.
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * @filename GoodsDetailCommentActivity.java
	 * @description 请求数据
	 */
	final synchronized void requestComments(String id, final int currentPage, AsyncHttpResponseHandler handler) {
		// Clears any dialog, no-network view and loading footer left by an earlier request before
		// showing new progress.
		hideLoading();

		// This currentPage is the parameter, not the field: it is the page number being requested,
		// counted from 1.
		if (currentPage == 1) {
			// The dialog is created once and reused for later first-page reloads.
			if (loadingDialog == null) {
				loadingDialog = LightProgressDialog.create(this);
			}
			loadingDialog.show();
		} else
			listView.addFooterView(loadingFooter);

		GetProductAppraiseReq req = new GetProductAppraiseReq();
		// goodsId must be numeric text; otherwise parseLong throws NumberFormatException before
		// anything is sent.
		long pid = Long.parseLong(id);
		req.setId(pid);
		req.setPageNum(currentPage);
		// The reply goes to handler; this method returns without waiting for it.
		ApiClient.postJson(GoodsDetailCommentActivity.this, "/mobsiteApp/goods/getRemarksById.do", req, handler);
	}

	/**
	 * @filename GoodsDetailCommentActivity.java
	 * @description 隐藏加载视图
	 */
	final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		dismissNoNetworkView();
		// ListView ignores the removal when the footer is not attached, so this is safe to call
		// after a first-page request too.
		listView.removeFooterView(loadingFooter);
	}

	/**
	 * 加载下一页
	 */
	static void loadNextPage(GoodsDetailCommentActivity activity) {
		// The load-more footer is removed first so it cannot be tapped again while the request
		// runs. For any page above 1, requestComments then adds the loading footer in its place.
		activity.listView.removeFooterView(activity.loadMoreFooter);
		activity.requestComments(activity.goodsId, activity.currentPage + 1, new CommentMoreHandler(activity));
	}

	/**
	 * 显示无网络视图
	 */
	static void showNoNetwork(GoodsDetailCommentActivity activity) {
		// Only the dialog is dismissed here; the list and its footers are left as they are.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.headerView.setVisibility(View.GONE);
		// The no-network view goes into container with retryClickListener as its click handler.
		activity.showNoNetworkView(activity.container, activity.retryClickListener);
	}

	/**
	 * 已到最后一页时移除加载更多底部，否则添加
	 */
	static void updateLoadMoreFooter(GoodsDetailCommentActivity activity) {
		// currentPage 0 means nothing has been counted yet, so the footer is still added. With
		// totalPages 3, currentPage 3 removes it and currentPage 2 adds it.
		if (activity.currentPage != 0 && activity.currentPage >= activity.totalPages) {
			activity.listView.removeFooterView(activity.loadMoreFooter);
		} else {
			activity.listView.addFooterView(activity.loadMoreFooter);
		}
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * Built during field initialization, before onCreate runs, with this activity passed in.
	 */
	View.OnClickListener retryClickListener = new CommentReloadListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail_comment);

		Intent intent = getIntent();
		// Without an intent or the product id extra, the screen closes at once, reports through
		// ErrorReporter and returns before any view is bound.
		if(intent == null ){
			this.finish();
			ErrorReporter.report();
			return;
		}else{
			if(intent.getStringExtra("goods_detail_to_goods_comment_id") == null){
				this.finish();
				ErrorReporter.report();
				return;
			}
		}
		
		goodsId = getIntent().getStringExtra("goods_detail_to_goods_comment_id");
		
		headerBar = (HeaderBar) findViewById(R.id.goods_detail_comment_detail_header_bar);
		headerBar.setTitle(getString(R.string.title_activity_goods_detail_comment));
		headerBar.setTitleCenterTxtVisible(View.VISIBLE);
		headerBar.setSetRightBtn2Visible(View.GONE);
		headerBar.setBackLeftBtnClickListener(new CommentBackListener(this));

		headerView = findViewById(R.id.rl_goods_detail_comment_detail_header);
		listView = (ListView) findViewById(R.id.goods_detail_comment_detail_listview);
		listView.setFocusable(false);

		satisfactionValue = (TextView) findViewById(R.id.tv_goods_detail_satisfaction_value);

		/** 商品得分 */
		goodsStarFirst = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_goods_star_first);
		goodsStarSecond = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_goods_star_second);
		goodsStarThird = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_goods_star_third);
		goodsStarFourth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_goods_star_fourth);
		goodsStarFifth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_goods_star_fifth);
		// Stars are stored left to right with index 0 first, the order the showAppraiseRate loops
		// assume.
		goodsStars = new ImageView[5];
		goodsStars[0] = goodsStarFirst;
		goodsStars[1] = goodsStarSecond;
		goodsStars[2] = goodsStarThird;
		goodsStars[3] = goodsStarFourth;
		goodsStars[4] = goodsStarFifth;

		/** 服务得分 */
		serviceStarFirst = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_service_star_first);
		serviceStarSecond = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_service_star_second);
		serviceStarThird = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_service_star_third);
		serviceStarFourth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_service_star_fourth);
		serviceStarFifth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_service_star_fifth);
		serviceStars = new ImageView[5];
		serviceStars[0] = serviceStarFirst;
		serviceStars[1] = serviceStarSecond;
		serviceStars[2] = serviceStarThird;
		serviceStars[3] = serviceStarFourth;
		serviceStars[4] = serviceStarFifth;

		/** 备货得分 */
		prepareStarFirst = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_prepare_star_first);
		prepareStarSecond = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_prepare_star_second);
		prepareStarThird = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_prepare_star_third);
		prepareStarFourth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_prepare_star_fourth);
		prepareStarFifth = (ImageView) findViewById(R.id.iv_goods_detail_comment_detail_prepare_star_fifth);
		prepareStars = new ImageView[5];
		prepareStars[0] = prepareStarFirst;
		prepareStars[1] = prepareStarSecond;
		prepareStars[2] = prepareStarThird;
		prepareStars[3] = prepareStarFourth;
		prepareStars[4] = prepareStarFifth;

		/** 得分数值 */
		goodsGradeNumber = (TextView) findViewById(R.id.tv_goods_detail_comment_detail_goods_satisfaction_grade_number);
		serviceGradeNumber = (TextView) findViewById(R.id.tv_goods_detail_comment_detail_service_satisfaction_grade_number);
		prepareGradeNumber = (TextView) findViewById(R.id.tv_goods_detail_comment_detail_prepare_satisfaction_grade_number);

		emptyView = findViewById(R.id.goods_detail_comment_detail_listview_empty);
		// Both footers are inflated without a parent, so they enter the list only through
		// addFooterView.
		loadMoreFooter = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null, false);
		loadingFooter = LayoutInflater.from(this).inflate(R.layout.footer_loading, null, false);
		loadMoreFooter.setOnClickListener(new CommentRefreshListener(this));

		noDataText = (TextView) findViewById(R.id.tv_common_listview_no_data);
		noDataText.setText(getString(R.string.goods_detail_comment_detail_no_comment));
		container = (ViewGroup) findViewById(R.id.container_msg);

		// An empty adapter is set before the first request so the list and updateLoadMoreFooter
		// have an adapter before any reply arrives.
		adapter = new GoodsCommentAdapter(this, new ArrayList<AppraiseInfo>());
		listView.setAdapter(adapter);
		loadFirstPage();
	}

}
