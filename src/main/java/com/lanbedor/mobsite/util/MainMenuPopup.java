/*
 * Shows a drop-down menu of five tab entries, with idx 0 to 4, under an anchor view. Each show
 * call rebuilds the list, adapter and window. It also overwrites the static context, window and
 * entry list that MainMenuItemClickListener reads to dismiss the popup and choose the tab.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.PopMenuAdapter;
import com.lanbedor.mobsite.domain.PopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主菜单Popup
 */
public final class MainMenuPopup {

	private static ListView listView;
	static PopupWindow popupWindow;
	static Context context;
	private static Display display;

	static List<PopBean> popBeans;

	public static void show(View anchorView, Context fragmentContext) {
		context = fragmentContext;
		display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		listView = (ListView) LayoutInflater.from(context).inflate(
				R.layout.msg_pop_list_pop, null).findViewById(
				R.id.pop_listview);
		listView.setOnItemClickListener(new MainMenuItemClickListener());
		popBeans = new ArrayList<PopBean>();
		popBeans.add(new PopBean(R.drawable.nav_btn_home_normal, context.getString(R.string.txt_index_tab),
				0));
		popBeans.add(new PopBean(R.drawable.info_normal, context.getString(R.string.txt_pbmsg_tab),
				1));
		popBeans.add(new PopBean(R.drawable.release_normal, context.getString(R.string.txt_post_tab),
				2));
		popBeans.add(new PopBean(R.drawable.expect_normal, context.getString(R.string.txt_expect_tab),
				3));
		
		PopBean bean = new PopBean(R.drawable.nav_btn_user_normal, context.getString(R.string.txt_me_tab), 4);
		popBeans.add(bean);
		PopMenuAdapter adapter = new PopMenuAdapter(popBeans, context);
		listView.setAdapter(adapter);
		// The width is three eighths of the display, and the integer division happens first:
		// 1000px gives 125 * 3 = 375px, and 1001px gives the same.
		popupWindow = new PopupWindow(listView, display.getWidth() / 8 * 3,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new PaintDrawable(
				android.R.color.transparent));
		// An x offset of five eighths of the width less 5dp puts the popup's right edge 5dp short
		// of the screen's right edge when the anchor starts at the left edge; at 1000px the offset
		// is 625px less 5dp.
		popupWindow.showAsDropDown(anchorView, display.getWidth() / 8 * 5
				- AppUtils.dipToPx(context, 5.0F), 0);
	}
	
}
