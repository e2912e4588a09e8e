/*
 * Lets the user pick a city from a list that has a search box above it. onCreate binds the list to
 * a LogisticsCityAdapter. It also gives the cancel button, the list items and the search box each
 * a listener built with this activity, which holds the cities list, the adapter and context.
 * hideSoftInput is a static helper that closes the keyboard.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;
import java.util.List;

public class LogisticsShopChooseCityActivity extends ThrottledActivity{

    /**
     * 城市列表
     */
    ListView cityListView;

    LogisticsCityAdapter cityAdapter;

    /**
     * 取消按钮
     */
    private TextView cancelButton;

    /**
     * 搜索控件
     */
    private EditText searchEdit;
    /**
     * Starts empty, and onCreate does not fill it.
     */
    List<LogisticsCityItem> cities=new ArrayList<>();
    Context context;

    /**
     * 隐藏软键盘，没有焦点时忽略异常
     */
    static void hideSoftInput(LogisticsShopChooseCityActivity activity) {
        // getCurrentFocus() can be null, and the resulting exception is caught and logged.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_choose_city);
        context=this;
        cityListView= (ListView) findViewById(R.id.choose_city_list);
        cancelButton = (TextView) findViewById(R.id.choose_city_cancel);
        searchEdit= (EditText) findViewById(R.id.choose_city_edit);
        cityAdapter=new LogisticsCityAdapter(this);

        cityListView.setAdapter(cityAdapter);



        //给取消按钮添加监听器
        cancelButton.setOnClickListener(new LogisticsCityCloseClickListener(this));

        //给地名列表添加点击监听器
        cityListView.setOnItemClickListener(new LogisticsCityItemClickListener(this));

        //给搜索控件添加文字变化监听器
        searchEdit.addTextChangedListener(new LogisticsCitySearchWatcher(this));
    }
}
