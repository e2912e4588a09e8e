/*
 * Shows one category of seller messages in a pull-to-refresh list that pages through results from
 * a server endpoint. Every load goes through loadMessages, which reuses one client and one request
 * object and hands the reply to a new MessageListResponseHandler. That handler writes back into
 * this fragment's package-private fields (messages, pageNum, maxPage, loadingMore) and switches
 * between the list and a blank panel. Pull-down resets to page 1, and load-more advances one page
 * while pages remain. In select mode, item taps toggle ids in a shared selection list instead of
 * opening a detail screen.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.MessageManageActivity;
import com.lanbedor.pnr.seller.adapter.MsgListAdapter;
import com.lanbedor.pnr.seller.adapter.MsgViewHolder;
import com.lanbedor.pnr.seller.beans.GetMsgBean;
import com.lanbedor.pnr.seller.beans.GetMsgsReq;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：消息列表控件
 */
public final class MessageListFragment extends Fragment implements AdapterView.OnItemClickListener, ListListener {
	
	/** listview */
	XListView listView;

	/** 当前activity */
	MessageManageActivity activity;
	/**listview空数据时显示的view */
	View blankView;
	/** listview空数据时显示的图片 */
	ImageView blankImage;
	/** listview空数据时显示的文本*/
	TextView blankText;
	/** listview空数据时显示的按钮 */
	Button blankButton;
	/** 选择时的回调接口 */
	public SelectionListener listener;
	/**消息列表adapter */
	MsgListAdapter adapter;
	
	/**最大页数*/
	int maxPage = 0;
	/**当前页数*/
	int pageNum = 1;
	/**是否正在加载更多*/
	boolean loadingMore = false;
	/**
	 * Ids of the checked messages. The same list instance is passed to the adapter's constructor
	 * and to the selection listener.
	 */
	private List<Long> selectedIds = new ArrayList<Long>();
	
	/**消息列表*/
	List<GetMsgBean> messages = new ArrayList<GetMsgBean>();
	/**消息分类*/
	private int msgType = TradeConstants.levelThree;
	/**http请求工具*/
	private ApiClient requester = null;
	/**是否为选择模式*/
	private boolean selectMode = false;
	/**
	 * Built once and reused. The info type is set only on creation, from the ek_msgtype argument.
	 */
	private GetMsgsReq request = null;
	/**列表的根视图*/
	private View rootView = null;
	
	/**
	 * Status filter sent with every page request. loadMessages wraps it with Arrays.asList, which
	 * gives a fixed-size list view backed by this array.
	 */
	Integer[] statuses={1,2,3,4};
	
	/**
	 * 
	 * 名称：loadMessages<br>
	 * 描述：加载消息
	 * 
	 * @param initTip 是否显示加载提示
	 */
	void loadMessages(boolean initTip) {
		// The client needs the attached activity, so it is built on the first load rather than at
		// field initialisation, then reused for later pages.
		if (requester == null) {
			requester = new ApiClient(activity, "/mobsiteApp/seller/info/listSellerInfo.do");
		}
		if(request==null){
			request=new GetMsgsReq();
			request.setInfoType(getArguments() == null ? msgType : getArguments().getInt("ek_msgtype", msgType));
		}
		// The page number and statuses are written on every call, so the reused request carries
		// whatever pageNum onRefresh, onLoadMore or a failure rollback last set.
		request.setPageNum(pageNum);
		request.setStatuses(Arrays.asList(statuses));
		// The client shows no error toast itself; the response handler shows its own error panel
		// or toast instead.
		requester.showErrorToast = false;
		requester.showDialog = initTip;
		requester.requestJson(request, new MessageListResponseHandler(this));
	}

	/**
	 * 
	 * 名称：clearSelection<br>
	 * 描述：清除选择消息集合
	 */
	private void clearSelection() {
		selectedIds.clear();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 第一次加载的时候rootView为null
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.common_xlist_layout, container, false);			
			// msgType is read here so the adapter set up below gets the argument's category;
			// without arguments it keeps its default.
			if (getArguments() != null) {
				msgType = getArguments().getInt("ek_msgtype", TradeConstants.levelThree);
			}
			//找到根视图后初始化控件
			initViewWithRootView(rootView);
			// 是否需要进行初始加载
			if (getArguments().getBoolean("needInit")) {
				loadMessages(true);
			}
			
		} else {
			// On later calls the cached view is reused. It must first be detached from its old
			// parent, because an Android view can have only one parent and adding it to the new
			// container would throw.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			// A recreated page starts with nothing selected.
			clearSelection();
		}
				
		return rootView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Assumes the host is a MessageManageActivity; any other host throws ClassCastException
		// here.
		this.activity = (MessageManageActivity) activity;
	}
	
	/**
	 * 
	 * 方法用途: 开始对View进行初始化<br>
	 */
	private void initViewWithRootView(View rootView){
		listView = (XListView) rootView.findViewById(R.id.xlv_list);
		adapter = new MsgListAdapter(activity,selectedIds);
		// The adapter gets this same list object, so the response handler can clear and append to
		// messages and then only call notifyDataSetChanged.
		adapter.messages = messages;
		adapter.notifyDataSetChanged();
		adapter.msgType = msgType;
		
		//设置adapter
		listView.setAdapter(adapter);
		//设置自定义的xlistview的相关属性
		listView.setPullRefreshEnable(true);
		// Load-more starts disabled; stopLoading enables it only once a reply reports more pages
		// than the current one.
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setDivider(getActivity().getResources().getDrawable(R.drawable.seller_divider_shape));
		listView.setDividerHeight((int)getResources().getDimension(R.dimen.seller_divider_line_height));
		listView.setBackgroundColor(getResources().getColor(R.color.seller_white));
		// This fragment receives the pull-down and load-more callbacks through onRefresh and
		// onLoadMore.
		listView.setXListViewListener(this);
		listView.setRefreshTime(AppUtils.currentDateTime());
		// onItemClick treats position 0 as a non-message row and shifts every other position down
		// by one.
		listView.setOnItemClickListener(this);
		
		blankView = rootView.findViewById(R.id.i_blank);
		LinearLayout blankLayout = (LinearLayout) rootView.findViewById(R.id.layout_blank_layout);
		blankLayout.setGravity(Gravity.CENTER);
		blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
		// Zeroing the top margin keeps the image at the centre set by the gravity above.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) blankImage.getLayoutParams();
		lp.topMargin = 0;
		blankImage.setLayoutParams(lp);
		blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
		blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
	}

	/**
	 * 
	 * 名称：showErrorView<br>
	 * 描述：显示网络异常view
	 * 
	 * @param l <code>OnClickListener</code>
	 */
	protected final void showErrorView(View.OnClickListener l) {
		// Reuses the blank panel as an error panel. The caller supplies the retry action, so the
		// network-failure and bad-reply paths pass different listeners.
		listView.setVisibility(View.GONE);
		blankImage.setImageResource(R.drawable.common_fail);
		blankText.setText(R.string.seller_tip_neterror);
		blankButton.setText("立即重试");
		blankButton.setOnClickListener(l);
		blankView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads only when the page is shown and its view is built, and shows a loading dialog.
		if (isVisibleToUser && rootView != null) {
			loadMessages(true);
		}
	}
	
	@Override
	public final void onRefresh() {
		// Clearing loadingMore makes the handler replace the list instead of appending to it.
		pageNum=1;
		loadingMore=false;
		loadMessages(false);
	}

	@Override
	public final void onLoadMore() {
		// Example: with maxPage 3 and pageNum 2, this requests page 3; at pageNum 3 it stops and
		// disables further load-more. pageNum is raised before the reply arrives.
		if(pageNum<maxPage){
			loadingMore=true;
			pageNum++;
			loadMessages(false);
		}else{
		    stopLoading();
		    listView.setPullLoadEnable(false);
		}
	}

	/**
	 * 
	 * 名称：refresh<br>
	 * 描述：刷新列表,有数据刷新数据，没有数据则需要重新加载
	 * 
	 */
	public final void refresh() {
		// With an empty list (first load or an earlier failure), a full load with the dialog runs;
		// otherwise the list's startRefresh is used.
		selectedIds.clear();
		if (messages.size() == 0) {
			loadMessages(true);
		} else {
			listView.startRefresh();
		}
	}

	/**
	 * 
	 * 名称：setSelectMode<br>
	 * 描述：设置是否为选择模式<br>
	 * 
	 * @param selectMode 是否为选择模式
	 */
	public final void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		// Leaving select mode empties the selection, while entering it keeps any existing ids; the
		// adapter flag and redraw update the rows.
		if (!selectMode) {
			clearSelection();
		}
		adapter.selectMode = selectMode;
		adapter.notifyDataSetChanged();
	}

	/**
	 * 
	 * 名称：stopLoading<br>
	 * 描述：停止加载
	 */
	public final void stopLoading() {
		//判断是否有下一页
		if (pageNum < maxPage) {
			// Example: page 1 of maxPage 2 enables load-more; page 2 of 2, or maxPage 0 before any
			// reply, disables it.
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(AppUtils.currentDateTime());
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int offset, long id) {
		// Example: offset 3 reads messages[2]; offset 0 does nothing.
		int position = offset - 1;
		if (position >= 0) {
			GetMsgBean message = messages.get(position);
			if (selectMode) {
				MsgViewHolder holder = (MsgViewHolder) view.getTag();
				// Toggles the id, updates the row's checkbox directly through its view tag, and
				// passes the whole list to listener, which must be set before select mode is used.
				boolean isClicked = selectedIds.contains(message.getId());
				if (isClicked) {
					selectedIds.remove(message.getId());
				} else {
					selectedIds.add(message.getId());
				}
				holder.checkBox.setSelected(!isClicked);
				listener.onSelectionChanged(selectedIds);
			} else {
				Intent intent = new Intent(activity, MessageDetailActivity.class);
				intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, message.getId());
				int type;
				// Maps the category to the detail screen's type: level three gives 3, level four
				// gives 4, and any other category gives 5.
				if (msgType == TradeConstants.levelThree) {
					type = 3;
				} else if (msgType == TradeConstants.levelFour) {
					type = 4;
				} else {
					type = 5;
				}
				intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, type);
				intent.putExtra(MessageDetailActivity.EXTRA_IS_MY_MESSAGE, true);
				startActivity(intent);
			}

		}
	}
}
