/*
 * A ListView with a pull-to-refresh header and a tap-to-load-more footer, both reporting to a
 * RefreshLoadListener. onScroll records the first visible row. onTouchEvent tracks a drag only
 * once row 0 is visible. It moves the header by setting its top padding to half the drag minus the
 * header height, and steps headerState through normal, pull, release and loading. Releasing in the
 * release state calls onRefresh, and the owner then calls resetHeader to hide the header. Tapping
 * the footer calls onLoadMore, and setLoadComplete puts the footer back in its normal or finished
 * state.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DragListView extends ListView implements View.OnClickListener, AbsListView.OnScrollListener {
	//带箭头的ImageView
	private ImageView arrowImageView;
	//尾部
	private View footerView,loadMoreView;
	private TextView loadMoreTextView;
	private View loadingLayout;
	//带箭头的ImageView动画
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	//头部控件
	private View headerView;
	private TextView headerTipsTextView,headerLastUpdatedTextView;
	private ProgressBar headerProgressBar;
	
	//头部的高度、宽度
	private int headerHeight,headerWidth;
	
	/**
	 * startY is the Y where tracking began and moveY the latest Y. firstVisibleItem stays -1 until
	 * the first onScroll, so no drag is tracked before then.
	 */
	private int startY,moveY,firstVisibleItem=-1;
	/**
	 * isRecording means a drag from the top is being tracked. isBack means the finger moved back
	 * from release range to pull range, so the arrow must rotate down. isScroller decides whether
	 * touch events still reach ListView scrolling.
	 */
	private boolean isRecording=false,isBack=false,isScroller=true;
	private RefreshState headerState=RefreshState.LV_NORMAL;
	private LoadState footerState=LoadState.LV_NORMAL;
	private RefreshLoadListener refreshListener;
	
	public DragListView(Context context) {
		super(context, null);
		initViews(context);
	}
	
	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 初始化Views和headerView并设置它为ListView的head
	 * @param context
	 */
	private void initViews(Context context){
		headerView=LayoutInflater.from(context).inflate(R.layout.drag_listview_header, null);
		arrowImageView=(ImageView)headerView.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(60);
		
		headerProgressBar=(ProgressBar)headerView.findViewById(R.id.head_progressBar);
		headerTipsTextView=(TextView)headerView.findViewById(R.id.head_tipsTextView);
		headerLastUpdatedTextView=(TextView)headerView.findViewById(R.id.head_lastUpdatedTextView);
		headerLastUpdatedTextView.setText("最近更新:" + getTime());
        
		//计算headerWidth、headerHeight
        measureView(headerView);
		// headerHeight drives every padding calculation below. It comes from measureView because
		// the header has not been laid out yet.
		headerWidth=headerView.getMeasuredWidth();
		headerHeight=headerView.getMeasuredHeight();
		
		// Added as a non-selectable header and then hidden by a negative top padding equal to its
		// height, so a height of 80 gives a padding of -80.
		addHeaderView(headerView,null,false);
		headerView.setPadding(0, -1*headerHeight, 0, 0);
		
		// Turns the arrow 180 degrees about its centre in 250 ms and keeps the final angle.
		// rotateDownAnimation turns it back.
		rotateUpAnimation=new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		rotateUpAnimation.setFillAfter(true);
		
		rotateDownAnimation=new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(250);
		rotateDownAnimation.setFillAfter(true);

		//初始化加载更多
		footerView=LayoutInflater.from(context).inflate(R.layout.drag_listview_footer, null);
		loadMoreView=footerView.findViewById(R.id.load_more_view);
		loadMoreTextView=(TextView)footerView.findViewById(R.id.load_more_tv);
		loadingLayout=footerView.findViewById(R.id.loading_layout);
		loadMoreView.setOnClickListener(this);
		addFooterView(footerView);
		
		setOnScrollListener(this);
	}
	
	/**
	 * 根据state的值来设置尾部UI
	 * @param state
	 */
	private void updateFooterState(LoadState state){
		switch(state){
		case LV_NORMAL:
			loadingLayout.setVisibility(View.GONE);
			loadMoreTextView.setVisibility(View.VISIBLE);
			loadMoreTextView.setText("点击加载更多");
			// LV_OVER removes the footer from the list, so returning to normal adds it back. GONE
			// visibility marks it as removed, which keeps it from being added twice.
			if( footerView.getVisibility() == View.GONE ){
				footerView.setVisibility(View.VISIBLE);
				addFooterView(footerView);
			}
			break;
		case LV_OVER:
			loadingLayout.setVisibility(View.GONE);
			loadMoreTextView.setVisibility(View.VISIBLE);
			loadMoreTextView.setText("加载完毕");
			if( footerView.getVisibility() == View.VISIBLE ){
				removeFooterView(footerView);
				footerView.setVisibility(View.GONE);
			}
			break;
		case LV_LOADING:
			loadingLayout.setVisibility(View.VISIBLE);
			loadMoreTextView.setVisibility(View.GONE);
			break;
		}
		// Stored after the UI change. onClick starts a load only from LV_NORMAL.
		footerState=state;
	}
	
	/**
	 * 根据state的值设置headerView控件的UI
	 * @param state
	 */
	private void updateHeaderState(RefreshState state){
		switch(state){
		// Only the arrow is reset here. The tips text and progress bar keep what the previous
		// state set until the next pull changes them.
		case LV_NORMAL:
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.drag_listview_arrow);
			break;
		case LV_PULL_REFRESH:
			headerProgressBar.setVisibility(View.GONE);
			arrowImageView.setVisibility(View.VISIBLE);
			headerTipsTextView.setText("下拉可以刷新");
			arrowImageView.clearAnimation();
			// isBack is set only when a drag comes back from release range, so the arrow rotates
			// down only then and not on the first entry from normal.
			if(isBack){
				isBack=false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(rotateDownAnimation);
			}
			break;
		case LV_RELEASE_REFRESH:
			headerProgressBar.setVisibility(View.GONE);
			arrowImageView.setVisibility(View.VISIBLE);
			headerTipsTextView.setText("松开获取更多");
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(rotateUpAnimation);
			break;
		case LV_LOADING:
			headerProgressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			headerTipsTextView.setText("载入中...");
			break;
		default:
			return;
		}
		headerState=state;
	}
	
	//测量childView的height和width
	private void measureView (View childView) {
        ViewGroup.LayoutParams childLp = childView.getLayoutParams();
        if (null == childLp) {
        	childLp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);  
        }  
        // A parent spec of 0 is UNSPECIFIED. A fixed layout width is measured exactly, while
        // MATCH_PARENT or WRAP_CONTENT leave the width unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 ,childLp.width);
        int lpHeight = childLp.height;
        int childHeightSpec;
        // A fixed positive height is honoured exactly. MATCH_PARENT, WRAP_CONTENT or 0 let the
        // header take its content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,MeasureSpec.EXACTLY);
        } else{
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        childView.measure(childWidthSpec,childHeightSpec);
    }
	
	/**
	 * 
	 * @return 当前的时间
	 */
	private String getTime(){
		// Month-day hour:minute of the current time, shown after the last-updated label.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
	}
	
	/**
	 * 重置headerView的状态
	 */
	public final void resetHeader(){
		// ACTION_UP leaves a refreshing header fully open in LV_LOADING, and only this call hides
		// it again.
		headerView.setPadding(0, -1*headerHeight, 0, 0);
		updateHeaderState(RefreshState.LV_NORMAL);
	}
	
	/**
	 * 加载完成后调用
	 * @param isOver 
	 */
	public final void setLoadComplete(boolean isOver){
		// true marks the end of data and takes the footer out of the list until
		// setLoadComplete(false) is called.
		if(isOver){
			updateFooterState(LoadState.LV_OVER);
		}else{
			updateFooterState(LoadState.LV_NORMAL);
		}
	}

	/**
	 * listView滚动事件
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * 记录第一个可见项
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only when row 0 is the first visible row can onTouchEvent start tracking a pull.
		this.firstVisibleItem=firstVisibleItem;
	}

	/**
	 * 更新尾布局
	 */
	@Override
	public void onClick(View view) {
		if(refreshListener!=null){
			// Taps are ignored while loading, so onLoadMore is not called again before
			// setLoadComplete.
			if(footerState==LoadState.LV_NORMAL){
				updateFooterState(LoadState.LV_LOADING);
            	refreshListener.onLoadMore();
			}
		} 
	}
	
	/**
	 * ListView的事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Tracking begins only when the list is at its top. Otherwise ACTION_MOVE can still
			// start it once row 0 scrolls into view.
			if(!isRecording && firstVisibleItem==0){
				startY=(int)event.getY();
				isRecording=true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Every release ends the drag and hands scrolling back to ListView for the next
			// gesture.
			isRecording=false;
			isScroller=true;
			isBack=false;
			// While loading, the header stays open whatever the release does, until resetHeader.
			if(headerState!=RefreshState.LV_LOADING){
				switch(headerState){
				case LV_PULL_REFRESH:
					// Released before passing the header height, so the header is hidden without a
					// refresh.
					headerView.setPadding(0, -1*headerHeight, 0, 0);
					updateHeaderState(RefreshState.LV_NORMAL);
					break;
				case LV_RELEASE_REFRESH:
					// Released past the threshold, so the full header is shown while loading.
					headerView.setPadding(0, 0, 0, 0);
					updateHeaderState(RefreshState.LV_LOADING);
					if(refreshListener!=null){
						refreshListener.onRefresh();
						// The timestamp is updated only when a listener actually received
						// onRefresh.
						headerLastUpdatedTextView.setText("最近更新:" + getTime());
					}
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			moveY=(int)event.getY();
			// A drag that began lower in the list starts tracking here, from the current Y, once
			// row 0 becomes visible.
			if(!isRecording && firstVisibleItem==0){
				startY=(int)event.getY();
				isRecording=true;
			}
			if(isRecording && headerState!=RefreshState.LV_LOADING){
				int tempY=moveY-startY;
				// Halving gives resistance. With headerHeight 80, a 200 px drag gives pad 100: the
				// top padding goes from -80 to 20, the state becomes pull, and the next move
				// switches it to release because 100 > 80.
				int pad=tempY/2;
				
				switch(headerState){
				case LV_NORMAL:
					if(pad>0){
						headerView.setPadding(0, pad-headerHeight, 0, 0);
						updateHeaderState(RefreshState.LV_PULL_REFRESH);
					}
					break;
				case LV_PULL_REFRESH:
					// Keeps the list pinned at its top while the header is being pulled.
					setSelection(0);
					headerView.setPadding(0, pad-headerHeight, 0, 0);
					// When the drag goes back above its start, the header returns to normal.
					// isScroller false makes the rest of this gesture be consumed here instead of
					// scrolling the list.
					if(pad<0){
						isScroller=false;
						updateHeaderState(RefreshState.LV_NORMAL);
					}else if(pad>headerHeight){
						updateHeaderState(RefreshState.LV_RELEASE_REFRESH);
					}
					break;
				case LV_RELEASE_REFRESH:
					setSelection(0);
					headerView.setPadding(0, pad-headerHeight, 0, 0);
					// Back within the header height, the state returns to pull and isBack is
					// flagged so the arrow rotates down.
					if(pad>=0 && pad<=headerHeight){
						isBack=true;
						updateHeaderState(RefreshState.LV_PULL_REFRESH);
					}else if(pad<0){
						updateHeaderState(RefreshState.LV_NORMAL);
					}
					break;
				case LV_LOADING:
					break;
				}
			}
			
			break;
		}
		
		// isScroller is false only after a pull was pushed back above its start. Events are then
		// consumed until ACTION_UP resets it.
		if(isScroller){
			return super.onTouchEvent(event);
		}
		return true;
	}
	
	/**
	 * While this is null, onClick ignores footer taps.
	 */
	public void setOnRefreshListener(RefreshLoadListener listener){
		refreshListener=listener;
	}
}
