/*
 * Base for paged list screens: subclasses supply the request, URL, adapter, list container and
 * response handling, while this class sends page requests and swaps loading, no-network and
 * no-data views over that container. loadFirstPage resets the page counter and posts the request
 * with a FirstPageResponseHandler, and being shown again or resumed with an empty adapter triggers
 * it. Each state view is shown only after resetView has cleared the others.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.fragments.callback.IntRequest;
import com.lanbedor.mobsite.widget.DragListView;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

/***
 * 列表页面的基类，统一处理加载提示、分页加载和下拉刷新
 * 
 * @param <REQ>
 *           查询请求
 * @param <RESP>
 *           查询的返回
 * @param <ENTITY>
 *           列表项的实体
 * @param <ADAPTER>
 *           列表展示用的适配器<ENTITY>
 */
public abstract class BaseListFragment<REQ extends BaseListReq,RESP extends BaseListResp,ENTITY,ADAPTER extends ActivityBaseAdapter<ENTITY>> extends ActionFragment implements AdapterView.OnItemClickListener{
	private static final String TAG = BaseListFragment.class.getSimpleName();
	

	ADAPTER adapter;
	public DragListView listView;
	
	Class<RESP> respClass;
	
	int maxPageNum = 1;

	/** 当前页面数 */
	int currentPage = -1;

	public BaseListFragment(Class<RESP> respClass) {
		this.respClass = respClass;
	}
	
	public final ADAPTER getAdapter(){
		// The adapter is rebuilt both when it is missing and when its activity field is null.
		if(adapter==null||(adapter.activity==null?false:true)==false){
			adapter = createAdapter();
		}
		return adapter;
	}
	
	/**
	 *  加载第一页
	 */
	public final void loadFirstPage(){
		currentPage = 0;
		REQ request = buildRequest();
		// The requested page is one more than currentPage, so currentPage 0 asks for page 1.
		request.setPageNum(currentPage+1);
		com.lanbedor.mobsite.net.ApiClient.postJson(getActivity(), getUrl(), request, new FirstPageResponseHandler(this));
	}
	
	/**
	 * 每页的数据
	 */
	protected abstract List<ENTITY> getItems(RESP resp);
	
	protected abstract String getUrl();
	
	protected abstract String getCacheKey();

	/** 创建adapter */
	protected abstract ADAPTER createAdapter();

	/***
	 * 创建请求的参数
	 */
	protected abstract REQ buildRequest();
	
	/**
	 * 是否在fragment显示的时候重新加载
	 */
	protected boolean isRefreshOnShow(){
		return false;
	}
	
	@Override
	public final void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		// Android passes true when the fragment is hidden, so the reload runs only when it is
		// shown again, and then only if refresh-on-show is on or the loaded list is empty.
		if(!isVisibleToUser){
			if(isRefreshOnShow() || (adapter!=null && this.adapter.items!=null && this.adapter.items.size()<=0)){
				showLoading();
				loadFirstPage();
			}
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if(adapter!=null && this.adapter.items!=null && this.adapter.items.size()<=0){
			showLoading();
			loadFirstPage();
		}
	}
	
	/**
	 * 对返回信息的校验
	 * @param response
	 */
	protected abstract boolean checkResponse(RESP response);
	
	protected abstract void handleResponse(RESP t);
	
	protected final void showLoading(){
		// Each state method dispatches its own code (1000 here, 1002 for no network, 1001 for no
		// data) before resetting the views.
		dispatchAction(new IntRequest(1000));
		resetView();
		showLoading(getListContainer());
	}
	
	protected void loadWithHandler(){
		dispatchAction(new IntRequest(1002));
		resetView();
		showNoNetwork(getListContainer(),new ClickRefreshListener(this));
	}
	
	protected void loadWithDefault(){
		dispatchAction(new IntRequest(1001));
		resetView();
		showNoData(getListContainer(),getCacheKey());
	}
	
	protected final void resetView(){
		// Runs the subclass hook, resets the list header and load-complete flag, then removes all
		// three overlay views so the view shown next stands alone.
		onRefreshStart();
		updateListState();
		removeLoadingView();
		removeNoDataView();
		removeNoNetworkView();
	}
	
	protected void onRefreshStart(){
		
	}
	
	final void updateListState() {
		listView.resetHeader();
		listView.setLoadComplete(hasMorePages());
	}

	final boolean hasMorePages() {
		// True once currentPage reaches maxPageNum; for example page 3 of 3 gives true, and
		// updateListState then marks loading complete.
		return currentPage >= maxPageNum;
	}

	protected int getLayoutId() {
		return R.layout.fragment_abstract_list;
	}
	
	/**
	 * 获取调用loadingView的容器
	 */
	protected abstract ViewGroup getListContainer();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View layout = inflater.inflate(getLayoutId(), container, false);
		// getAdapter keeps an adapter that still has its activity, so recreating the view does not
		// always build a new one.
		adapter = getAdapter();
		listView = (DragListView) layout.findViewById(R.id.list);
		listView.setOnRefreshListener(new OrderListLoadListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return layout;
	}
	
	
}
