/*
 * Takes a typed or spoken keyword, lets the user choose goods or shop search, and opens the
 * matching result screen. It also keeps a per-type search history in a local ORMLite table.
 * searchType selects both the target screen and the history rows used, and setFilter and the two
 * suggestion rows change it. submitSearch starts the result screen and posts a keyword task, while
 * saveKeyword replaces any row with the same keyword and type and trims that type to ten rows.
 * When the screen is opened for message search, the type filter and voice button are hidden and
 * results go to a message search screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.PopMenuAdapter;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.db.model.SearchHistory;
import com.lanbedor.mobsite.domain.PopBean;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.SearchItemClickListener;
import com.lanbedor.mobsite.util.SearchPopupHolder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView qrButton;
    // search type combination view, shop/goods
    private TextView shopGoodsFilter;
    ImageView voiceButton;
    // search keyword input
    EditText searchInput;
    ImageView clearInputButton;
    private LinearLayout shopSuggestion;
    private LinearLayout productSuggestion;
    /**
     * Loaded from the shop_goods_type resource array in onCreate, and setFilter indexes it by
     * filter position to get the searchType value.
     */
    private int[] goodsTypes = null;
    // current type, shop or goods
    int searchType = 1;
    NestedListView historyList;
    private ScrollView historyContainer;
    private Button noDataView;
    private Button clearHistoryButton;
    /**
     * Set from the msg_search extra. It routes searches to NewMsgSearchActivity and hides the type
     * filter and voice button.
     */
    boolean msgSearch;

    private SearchPopupHolder popupHelper;

    Handler handler = new Handler();
    /**
     * Fetched from the application's database helper in onCreate, and every history read and write
     * goes through it.
     */
    Dao<SearchHistory, Integer> historyDao = null;

    private String shopToSearch;

    private String flag;
    private String typeParam;
    private Long marketId;
    /**
     * A single Runnable that onResume and setFilter post again each time to redraw the history for
     * the current type.
     */
    Runnable updateHistoryTask = new SearchHistoryLoader(SearchActivity.this);

    /**
     * Input that is blank or only whitespace just shows a hint toast. Otherwise the keyword task
     * is posted to the main thread's queue, so it runs after this click returns, and msgSearch and
     * searchType choose the result screen.
     */
    final void submitSearch() {
        Intent intent = new Intent();
        String keyword = searchInput.getText().toString();
        if(keyword != null && !keyword.trim().equals(""))
        {
            new Handler().post(new SearchKeywordRunnable(this, keyword));
            intent.putExtra("keyword", keyword);
            // Message searches forward the incoming msg_type, while the market, type and flag
            // extras are added only for goods or shop searches.
            if (msgSearch) {
                intent.setClass(SearchActivity.this, NewMsgSearchActivity.class);
                intent.putExtra("msg_type", getIntent().getIntExtra("msg_type", 0));
            } else {
                intent.putExtra("marketId", marketId);
                intent.putExtra("type", typeParam);
                intent.putExtra("flag", flag);
                if (1 == searchType) {
                    intent.setClass(SearchActivity.this, GoodListActivity.class);
                    intent.putExtra("search_type", "keyword");
                } else if (2 == searchType) {
                    intent.setClass(SearchActivity.this, ShopListActivity.class);
                }
            }
            startActivity(intent);
        } else {
            ToastUtil.show(SearchActivity.this, getString(R.string.hit_search_box), 0);
        }
    }

    /**
     * Makes a keyword the newest entry of its type by deleting any row with the same keyword and
     * type and then inserting a new one. It then trims that type's rows. An SQLException is
     * printed, and the steps after it are skipped.
     */
    static void saveKeyword(SearchActivity activity, String keyword) {
        try {
            DeleteBuilder<SearchHistory, Integer> deleteBuilder = activity.historyDao.deleteBuilder();
            deleteBuilder.where().eq("keyword", keyword).and().eq("type", activity.searchType);
            deleteBuilder.delete();
            activity.historyDao.create(new SearchHistory(keyword, activity.searchType));
            List<SearchHistory> histories = activity.historyDao.queryForEq("type", activity.searchType);
            long count;
            if (histories == null) {
                count = 0L;
            } else {
                count = histories.size();
            }
            // 每种类型最多保留 10 条记录，删除最早的
            if (count > 10L) {
                // With 13 rows after the insert, count - 10 is 3, so subList(0, 3) deletes the
                // first three rows in the query's order and leaves 10.
                List<SearchHistory> expired = histories.subList(0, (int) (count - 10L));
                activity.historyDao.delete(expired);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * When there is at least one row, shows the list through a new adapter each time. A null or
     * empty list shows the no-data view instead.
     */
    static void showHistory(SearchActivity activity, List histories) {
        if (histories != null && histories.size() != 0) {
            activity.setHistoryVisible(true);
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(activity, activity);
            activity.historyList.setAdapter(adapter);
            adapter.histories = histories;
            adapter.notifyDataSetChanged();
        } else {
            activity.setHistoryVisible(false);
        }
    }

    /**
     * Exactly one of the history container and the no-data view is visible at any time.
     */
    final void setHistoryVisible(boolean visible) {
        if (visible) {
            historyContainer.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * filterValue is a position in goodsTypes, not the search type itself. The shop preset in
     * onCreate passes position 1 and stores whatever that array entry holds, and the history
     * refresh is posted rather than run inline.
     */
    public final void setFilter(String filter, int filterValue) {
        shopGoodsFilter.setText(filter);
        searchType = goodsTypes[filterValue];
        // 刷新历史记录
        new Handler().post(updateHistoryTask);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.qr_bar_btn:
            submitSearch();
            break;
        case R.id.search_icon_voice:
        {
            Intent intent = new Intent();
            intent.putExtra("marketId", marketId);
            intent.putExtra("type", typeParam);
            intent.putExtra("flag", flag);
            intent.setClass(SearchActivity.this, RecognizerActivity.class);
            intent.putExtra("recognizer_search_type", searchType);
            startActivity(intent);
        }
        break;
        case R.id.search_input_clear:
            searchInput.setText("");
            break;
        case R.id.comb_shop_goods: {
            SearchPopupHolder popupHolder = this.popupHelper;
            // The drop-down sits 2 dp below the filter view, converted to pixels for this screen.
            int offsetY = AppUtils.dipToPx(this, 2.0F);
            // 首次点击时创建类型选择弹窗
            if (popupHolder.popupWindow == null) {
                // The display, list and popup are kept in the holder, so later taps only show the
                // same popup again.
                popupHolder.display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
                popupHolder.listView = (ListView) LayoutInflater.from(this).inflate(R.layout.goods_list_pop, null)
                        .findViewById(R.id.pop_listview);
                popupHolder.listView.setOnItemClickListener(new SearchItemClickListener(popupHolder));
                List<PopBean> popBeans = new ArrayList<>();
                // Each menu row carries a value, 1 for goods and 2 for shop, which matches the
                // values searchType uses.
                popBeans.add(new PopBean(R.drawable.icon_commodity, getString(R.string.search_flag_good), 1));
                popBeans.add(new PopBean(R.drawable.icon_shop, getString(R.string.search_flag_shop), 2));
                PopMenuAdapter popMenuAdapter = new PopMenuAdapter(popBeans, this);
                popupHolder.listView.setAdapter(popMenuAdapter);
                // Width is a third of the display width. The height wraps its content.
                popupHolder.popupWindow = new PopupWindow(popupHolder.listView, popupHolder.display.getWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside touches dismiss the popup, and being focusable lets it take key events
                // such as back.
                popupHolder.popupWindow.setOutsideTouchable(true);
                popupHolder.popupWindow.setFocusable(true);
                popupHolder.popupWindow.update();
                popupHolder.popupWindow.setBackgroundDrawable(new PaintDrawable(android.R.color.transparent));
            }
            popupHolder.popupWindow.showAsDropDown(view, 0, offsetY);
            break;
        }
        // The suggestion rows set the type directly and then search with the current input.
        case R.id.shop_suggestion:
            searchType = 2;
            submitSearch();
            break;
        case R.id.product_suggestion:
            searchType = 1;
            submitSearch();
            break;
        case R.id.tv_headerbar_left:
            finish();
            break;
        case R.id.clear_history_btn: {
            try {
                DeleteBuilder<SearchHistory, Integer> deleteBuilder = historyDao.deleteBuilder();
                Where<SearchHistory, Integer> where = deleteBuilder.where();
                where.eq("type", searchType);
                deleteBuilder.delete();
                setHistoryVisible(false);
            } catch (Exception e) {
                AppUtils.showToast("哎呀，发生了故障！");
            }
        }
        break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        historyDao = BaseApplication.getDbHelper().getSearchHistoryDao();
        msgSearch = getIntent().getBooleanExtra("msg_search", false);

        goodsTypes = getResources().getIntArray(R.array.shop_goods_type);

        backButton = (ImageButton) findViewById(R.id.tv_headerbar_left);
        backButton.setOnClickListener(this);

        popupHelper = new SearchPopupHolder(this);

        qrButton = (TextView) findViewById(R.id.qr_bar_btn);
        qrButton.setOnClickListener(this);

        voiceButton = (ImageView) findViewById(R.id.search_icon_voice);
        voiceButton.setOnClickListener(this);

        clearInputButton = (ImageView) findViewById(R.id.search_input_clear);
        clearInputButton.setOnClickListener(this);

        shopGoodsFilter = (TextView) findViewById(R.id.comb_shop_goods);
        shopGoodsFilter.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.search_input_et);

        clearHistoryButton = (Button) findViewById(R.id.clear_history_btn);
        clearHistoryButton.setOnClickListener(this);

        noDataView = (Button) findViewById(R.id.history_no_data_pic);

        productSuggestion = (LinearLayout) findViewById(R.id.product_suggestion);
        productSuggestion.setOnClickListener(this);

        shopSuggestion = (LinearLayout) findViewById(R.id.shop_suggestion);
        shopSuggestion.setOnClickListener(this);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        historyList = (NestedListView) findViewById(R.id.search_history_list);
        historyContainer = (ScrollView) findViewById(R.id.history_info_container);

        if (msgSearch) {
            shopGoodsFilter.setVisibility(View.GONE);
            voiceButton.setVisibility(View.GONE);
        }

        shopToSearch = getIntent().getStringExtra("shop_to_search");
        flag = getIntent().getStringExtra("flag");
        // marketId is -1 when the caller passes no market. The type is stored as the decimal
        // string of the int extra, or "0" when absent.
        marketId = getIntent().getLongExtra("marketId", -1);
        typeParam = String.valueOf(getIntent().getIntExtra("type", 0));

        // A caller asking for shop search presets the filter before the first history load in
        // onResume.
        if ("shop_to_search".equals(shopToSearch)) {
            setFilter("店铺", 1);
        }
    }

    @Override
    protected void onResume() {
        // Posted before super.onResume, but it runs later from the main queue, once resume has
        // finished.
        new Handler().post(updateHistoryTask);
        super.onResume();
        // The floating cart appears when either count is positive, and otherwise the cart button
        // is hidden.
        if (BaseApplication.getInstance().cartCount > 0 || BaseApplication.getInstance().cartOrderCount > 0) {
            openCartFloat(false);
        } else {
            hideCartButton();
        }
    }

}
