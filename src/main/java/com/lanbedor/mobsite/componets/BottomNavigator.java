/*
 * A five-tab bottom bar inflated from a layout. Each tab's container and its button both carry an
 * Integer tag from 0 to 4 and share one click handler. A click stores the tag in currentIndex and
 * calls setSelectedState, which unselects the previous button, selects the new one, notifies the
 * listener and records selectedIndex. Clicking the tab that is already selected does nothing
 * beyond updating currentIndex. setSelectedState calls the listener without a null check, so
 * setOnItemChangedListener must run before the first click or programmatic selection.
 */
package com.lanbedor.mobsite.componets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面底部导航菜单，分为5个菜单项
 */
public class BottomNavigator extends LinearLayout implements View.OnClickListener {

	private Context context;
	public TextView unreadTip;
	private TextView cartNumberView;
	private List<View> tabViews;
	/**
	 * selectedIndex starts at -1 to mean no tab selected; currentIndex follows every click, even a
	 * repeat click on the selected tab.
	 */
	private int selectedIndex = -1, currentIndex = 0;
	private OnIndexSelectedListener listener;

	public final void hideUnreadTip() {
		unreadTip.setVisibility(View.GONE);
	}

	private PopupWindow popup = null;

	public BottomNavigator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public BottomNavigator(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added with addView, so the layout parameters on the
		// XML root are not applied.
		View view = inflater.inflate(R.layout.bottom_navigator, null);
		// View(RelativeLayout) 
		View rlIdx = view.findViewById(R.id.tab_rl_index);
		View rlSearch = view.findViewById(R.id.tab_rl_search);
		View rlMsg = view.findViewById(R.id.tab_rl_msg);
		View rlCart = view.findViewById(R.id.tab_rl_cart);
		View rlMe = view.findViewById(R.id.tab_rl_me);

		// The tag is the tab index read back in onClick and used to index tabViews, so tag values
		// must match the order in which the buttons are added to tabViews.
		rlIdx.setTag(Integer.valueOf(0));
		rlSearch.setTag(Integer.valueOf(1));
		rlMsg.setTag(Integer.valueOf(2));
		rlCart.setTag(Integer.valueOf(3));
		rlMe.setTag(Integer.valueOf(4));

		rlIdx.setOnClickListener(this);
		rlSearch.setOnClickListener(this);
		rlMsg.setOnClickListener(this);
		rlCart.setOnClickListener(this);
		rlMe.setOnClickListener(this);

		unreadTip = (TextView) view.findViewById(R.id.tip_me_unread_message);
		cartNumberView = (TextView) view.findViewById(R.id.number_incart);

		// View(Button)
		Button btnIdx = (Button) view.findViewById(R.id.tab_btn_index);
		Button btnSearch = (Button) view.findViewById(R.id.tab_btn_search);
		Button btnMsg = (Button) view.findViewById(R.id.tab_btn_msg);
		Button btnCart = (Button) view.findViewById(R.id.tab_btn_cart);
		Button btnMe = (Button) view.findViewById(R.id.tab_btn_me);

		btnIdx.setTag(Integer.valueOf(0));
		btnSearch.setTag(Integer.valueOf(1));
		btnMsg.setTag(Integer.valueOf(2));
		btnCart.setTag(Integer.valueOf(3));
		btnMe.setTag(Integer.valueOf(4));

		btnIdx.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		btnMsg.setOnClickListener(this);
		btnCart.setOnClickListener(this);
		btnMe.setOnClickListener(this);

		// Only the buttons are stored here, so the selected state is drawn on the buttons, not on
		// their containers.
		tabViews = new ArrayList<View>();
		tabViews.add(btnIdx);
		tabViews.add(btnSearch);
		tabViews.add(btnMsg);
		tabViews.add(btnCart);
		tabViews.add(btnMe);
		
		addView(view);
	}

	@Override
	public void onClick(View v) {
		// Every view wired to this handler must carry an Integer tag; the cast unboxes it into the
		// index.
		currentIndex = Integer.class.cast(v.getTag());
		setSelectedState(currentIndex);
	}

	public void setCartNumber(String number) {
		cartNumberView.setText(number);
		// Shows the badge with whatever text is given; nothing in this class hides it again.
		cartNumberView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置指定索引按钮的默认样式
	 * 
	 * @param index
	 */
	public void setNormalState(int index) {
		// The -1 check lets setSelectedState pass its initial "none selected" value through
		// harmlessly.
		if (index != -1 && index < tabViews.size()) {
			tabViews.get(index).setSelected(false);
		}
	}

	public void setOnItemChangedListener(OnIndexSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置指定索引对应的按钮选中样式
	 * 
	 * @param index
	 */
	public void setSelectedState(int index) {
		// Example: with tab 1 selected, a call with 3 unselects button 1, selects button 3,
		// reports 3 and stores 3; a second call with 3 then fails the inequality test and does
		// nothing.
		if (index != -1 && index < tabViews.size() && selectedIndex != index) {
			setNormalState(selectedIndex);
			tabViews.get(index).setSelected(true);
			listener.onIndexSelected(index);
			// Recorded only after the listener returns.
			this.selectedIndex = index;
		}
	}

}
