/*
 * Shows the sort names from the infra_sort_names array as a popup list over a shaded backdrop. The
 * row whose position equals selected is green, and the rest are gray. Tapping a row reports its
 * position and name to the listener and then closes the popup. Tapping the shadow view only closes
 * it.
 */
package com.lanbedor.mobsite.componets;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * 商品排序方式弹出列表：0 默认，1 最新上架，2/3 价格，4/5 销量；当前方式显示为绿色。
 * 点选一项回调序号和名称并关闭。
 */
public final class SortPopupWindow extends PopupWindow {

    public SortPopupWindow(Activity activity, final SortSelectListener listener, final int selected) {
        super(activity);
        Resources res = activity.getResources();
        final int greenColor = res.getColor(R.color.btn_press_nor_green);
        final int grayColor = res.getColor(R.color.category_gray_text);
        final String[] names = res.getStringArray(R.array.infra_sort_names);
        View rootView = View.inflate(activity, R.layout.dialog_list, null);
        rootView.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        // ArrayAdapter's own getView inflates or recycles the TextView, and only the colour is set
        // here. The colour is set on every call, so a recycled row never keeps a stale green.
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_text, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(position == selected ? greenColor : grayColor);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same names array the adapter shows. For example,
                // tapping the second row reports 1 and names[1].
                listener.onSortSelected(position, names[position]);
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.anim_dialog);
        // The backdrop is 0x90000000, a translucent black, with alpha then set to 50, the same as
        // the attribute value popup.
        setBackgroundDrawable(new ColorDrawable(-1879048192));
        getBackground().setAlpha(50);
    }
}
