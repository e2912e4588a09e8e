/*
 * Static fields that hold one goods popup at a time and set nothing up themselves; they must be
 * filled before PopupItemClickListener fires, with itemClickListeners in the same order as the
 * list rows.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.domain.GoodsPopBean;

import java.util.List;

/**
 * 维护商品列表Popup窗口及其上下文状态
 */
public final class PopupState {

	public static PopupWindow popupWindow;
	public static ListView listView;
	public static Context context;
	public static Display display;
	public static List<GoodsPopBean> goodsPopList;
	public static List<View.OnClickListener> itemClickListeners;

}
