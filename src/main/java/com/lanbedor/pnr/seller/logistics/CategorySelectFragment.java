/*
 * Runs a two-level category picker for ChooseCategoryActivity. onCreateView reads the incoming
 * category id, the previously selected ids and the multi-choose flag, builds both adapters and
 * starts CategoryLoader. Results arrive in onReceiveArgs with action 15. There the JSON becomes
 * LocalCategory objects in topCategories, optionally filtered and reordered by the earlier
 * selection, and a CategoryInitRunnable is posted to fill the first-level list. Item clicks go to
 * the first- and second-level listeners, which report choices through selectListener using
 * parentCategoryName and selectedCategoryName. The loading dialog belongs to the host activity,
 * and this fragment shows and hides it around each request.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.BaseStatusFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;
import com.lanbedor.pnr.seller.adapter.CategoryAdapter;
import com.lanbedor.pnr.seller.adapter.ChooseCategoryAdapter;
import com.lanbedor.pnr.seller.net.CategoryLoader;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;

import java.util.ArrayList;
import java.util.List;

public final class CategorySelectFragment extends BaseStatusFragment implements
		OnClickListener {

	/**
	 * Receives the loaded top categories once and each item selection. It is not set here, so
	 * callbacks are skipped while it is null.
	 */
	public CategorySelectListener selectListener;
	private Button noNetworkReloadButton;

	/**
	 * Created lazily in onCreateView, onHiddenChanged and the reload button, and reused
	 * afterwards.
	 */
	public CategoryLoader categoryRequest = null;
	Context context;
	public ListView firstLevelList;
	public ListView secondLevelList;
	ChooseCategoryAdapter firstLevelAdapter;
	CategoryAdapter secondLevelAdapter;
	private View rootView;
	public String categoryId;// 上一页面带过来的一级分类ID
	private String[] initialCategoryIds;// 上一页面带过来的已选的分类ID列表
	public View noNetworkLayout;
	public View listLayout;

	/**
	 * The three lists are created once and only ever cleared and refilled, so adapters built on
	 * firstLevelCategories and secondLevelCategories keep seeing the same list objects.
	 */
	List<LocalCategory> topCategories = new ArrayList<LocalCategory>();
	List<LocalCategory> firstLevelCategories = new ArrayList<LocalCategory>();
	List<LocalCategory> secondLevelCategories = new ArrayList<LocalCategory>();

	/**
	 * Ensures onCategoriesLoaded and the "-8" check run on the first non-empty load only, not on
	 * reloads.
	 */
	private boolean firstLoad = true;// 第一次进入页面进行初始化

	public String parentCategoryName;// 上级菜单名称
	String selectedCategoryName;// 二级菜单名称
	/**
	 * Chosen from the "ek_multi_choose" argument. It picks which adapter constructors are used,
	 * and defaults to false when there are no arguments.
	 */
	boolean multiChoose = false;
	Handler handler;
	/**
	 * Both listeners keep a reference to this fragment and read and write its lists and name
	 * fields directly.
	 */
	OnItemClickListener firstLevelClickListener = new FirstLevelItemClickListener(
			this);

	OnItemClickListener secondLevelClickListener = new SecondLevelItemClickListener(
			this);
	String categoryTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_choose_category,
				container, false);
		noNetworkLayout = rootView
				.findViewById(R.id.view_nonetwork_layout);
		listLayout = rootView.findViewById(R.id.searchfragment_list_layout);

		noNetworkReloadButton = (Button) rootView
				.findViewById(R.id.reload_btn);
		noNetworkReloadButton.setOnClickListener(this);
		firstLevelList = (ListView) rootView
				.findViewById(R.id.lv_one_level);
		secondLevelList = (ListView) rootView
				.findViewById(R.id.searchfragment_lv_two_level);
		
		firstLevelList.setFocusable(false);
		
		firstLevelList.setOnItemClickListener(this.firstLevelClickListener);
		secondLevelList.setOnItemClickListener(this.secondLevelClickListener);
		// Without arguments, categoryId and initialCategoryIds stay null and multiChoose stays
		// false.
		if (getArguments() != null) {
			this.categoryId = getArguments().getString("ek_categoryid");
			this.initialCategoryIds = getArguments().getStringArray(
					"ek_categorylist");
			multiChoose = getArguments().getBoolean("ek_multi_choose",
					false);
		}

		context = this.getActivity();

		if (multiChoose) {
			firstLevelAdapter = new ChooseCategoryAdapter(context,
					firstLevelCategories);
			secondLevelAdapter = new CategoryAdapter(context,
					secondLevelCategories);
		} else {
			firstLevelAdapter = new ChooseCategoryAdapter(context,
					firstLevelCategories, (byte) 0);
			secondLevelAdapter = new CategoryAdapter(context,
					secondLevelCategories, (byte) 0);
		}
		this.container = container;
		if (categoryRequest == null) {
			categoryRequest = new CategoryLoader(this);
		}

		// The Handler is created after the load starts. Handler() binds to the calling thread's
		// looper, which here is the main thread.
		this.showLoadingDialog();
		categoryRequest.loadCategories();
		handler = new Handler();

		return rootView;
	}

	/**
	 * 只保留给定ID对应的栏目，按ID列表的顺序排列
	 * */
	private void restoreSelection(List<Long> ids) {
		List<LocalCategory> filterList = new ArrayList<LocalCategory>();
		// The outer loop runs over ids, so the result follows their order. For ids [5,3] and
		// topCategories [3,4,5] the result is [5,3]. Ids with no matching category are dropped,
		// and a repeated id adds the same category twice.
		for (long id : ids) {
			for (LocalCategory category : topCategories) {
				if (id == category.getId()) {
					filterList.add(category);
					break;
				}
			}
		}
		// filterList is built from topCategories before the clear, so the list is emptied and
		// refilled only with the matches.
		this.topCategories.clear();
		this.topCategories.addAll(filterList);
	}

	@Override
	public void onReceiveArgs(int actionId, Bundle args) {
		super.onReceiveArgs(actionId, args);
		dismissLoading();
		// Action -1 and a missing bundle both switch to the no-network view. The reload button
		// there starts a new load.
		if (actionId == -1) {
			this.noNetworkLayout.setVisibility(View.VISIBLE);
			this.listLayout.setVisibility(View.GONE);
			return;
		}
		if (args == null) {
			this.noNetworkLayout.setVisibility(View.VISIBLE);
			this.listLayout.setVisibility(View.GONE);
			return;
		}
		switch (actionId) {

		case 15:
			this.noNetworkLayout.setVisibility(View.GONE);
			this.listLayout.setVisibility(View.VISIBLE);
			String content = args.getString("json");
			// An empty JSON string leaves the lists and views unchanged, apart from the dialog
			// already dismissed above.
			if (!StringUtil.isEmpty(content)) {
				GetProductCategoryResp resp = JSON.parseObject(content,
						GetProductCategoryResp.class);
				// The list is cleared before conversion, so a reload replaces the previous top
				// categories instead of appending to them.
				this.topCategories.clear();

				// 转换为本地栏目对象
				if (resp.getProductCategorys() != null
						&& resp.getProductCategorys().size() > 0) {
					for (ProductCategory cate : resp.getProductCategorys()) {
						LocalCategory c = new LocalCategory();
						c.setHasNext(cate.getHasNext());
						c.setName(cate.getName());
						c.setId(cate.getId());
						c.setLevel(cate.getLevel());
						c.setImgUrl(cate.getImgUrl());
						c.setPid(cate.getPid());
						c.setRelateId(cate.getRelateId());
						this.topCategories.add(c);
					}

				}
				// A first id of "0" means no earlier selection, so all top categories stay. Each
				// id must parse as a long, or Long.valueOf throws.
				if (this.initialCategoryIds != null
						&& this.initialCategoryIds.length != 0
						&& !this.initialCategoryIds[0].equals("0")) {
					List<Long> selectedIds = new ArrayList<Long>();
					for (String id : this.initialCategoryIds) {
						selectedIds.add(Long.valueOf(id));
					}
					this.restoreSelection(selectedIds);
				}

				if (topCategories != null && topCategories.size() > 0) {
					if (selectListener != null && firstLoad) {
						selectListener.onCategoriesLoaded(topCategories);
						firstLoad = false;
						// An entry with id -8 makes "-8" the category id used by
						// CategoryInitRunnable. It also hides the second-level list, so choices
						// are made from the first level only.
						if (containsAllOption(topCategories)) {
							categoryId = "-8";
							// 隐藏二级栏目
							this.secondLevelList.setVisibility(View.GONE);
							try {
								this.firstLevelList.setBackgroundColor(Color
										.parseColor("#FFFFFF"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				} else {
					// If no categories remain after filtering, the no-network view is shown and no
					// init runnable is posted.
					this.noNetworkLayout.setVisibility(View.VISIBLE);
					this.listLayout.setVisibility(View.GONE);
					return;
				}
				// Posting defers the first-level setup until this callback has returned. By then
				// topCategories and categoryId hold their final values.
				handler.post(new CategoryInitRunnable(this));

			}

			break;
		default:
			break;
		}
	}

	/**
	 * 按ID查询下级分类
	 * */
	public void loadCategories(long categoryId, int level) {
		// level is handed to CategoryResponseHandler, so the response can be told apart: 1 fills
		// the first-level list and 2 comes from first-level item clicks.
		this.showLoadingDialog();
		GetProductCategoryReq req = new GetProductCategoryReq();
		req.setId(categoryId);
		req.setRange(GetProductCategoryReq.RANGE_STANDARD);
		ApiClient.postJson(this.getActivity(), "/mobsiteApp/goods/getProductCategory.do", req,
				new CategoryResponseHandler(this, level));

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding closes the shared activity dialog. Showing again reloads only when no top
		// categories are held, so existing data is not fetched twice.
		if (hidden) {
			this.dismissLoading();
		} else {
			int count = topCategories == null ? 0 : topCategories.size();
			if (count <= 0) {
				if (categoryRequest == null) {
					categoryRequest = new CategoryLoader(this);
				}
				this.showLoadingDialog();
				noNetworkLayout.setVisibility(View.GONE);
				listLayout.setVisibility(View.VISIBLE);
				categoryRequest.loadCategories();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.reload_btn:
			if (categoryRequest == null) {
				categoryRequest = new CategoryLoader(this);
			}
			showLoadingDialog();
			noNetworkLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			// The refresh is started 500 ms after the click through RefreshCategoryListTask, while
			// the dialog and list view are already shown.
			this.handler.postDelayed(new RefreshCategoryListTask(this), 500);

			break;

		}

	}

	/**
	 * 判断列表中有没有ID为-8的栏目
	 * */

	private static boolean containsAllOption(List<LocalCategory> categories) {
		// Any entry whose id equals -8 counts. A null or empty list returns false.
		try {
			if (categories != null && categories.size() > 0) {
				for (LocalCategory category : categories) {
					if (category.getId() == Long.parseLong("-8")) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void showLoadingDialog() {
			// The host activity must be a ChooseCategoryActivity, or the cast fails. Checking
			// isShowing avoids calling show on a dialog that is already up.
			if (this.getActivity() != null) {
				ChooseCategoryActivity activity = (ChooseCategoryActivity) this
						.getActivity();
				if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
					activity.loadingDialog.show();
				}
			}
	}

	void dismissLoading() {
		if (this.getActivity() != null) {
			ChooseCategoryActivity activity = (ChooseCategoryActivity) this
					.getActivity();
			// Like showLoadingDialog, this does nothing when the fragment is detached or the
			// dialog is absent or already hidden.
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
	}

}
