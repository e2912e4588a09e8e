/*
 * Runs press-to-speak voice search. A speech recognizer set up for Mandarin supplies text to a
 * result field, and the search button sends that text to either the goods list or the shop list,
 * depending on the mode passed in. The activity passes itself to helper objects built for the
 * touch, init, result, volume and delayed-hide callbacks. saveSearchHistory keeps at most ten
 * keywords per search mode. The recognizer is cancelled and destroyed in onDestroy.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.db.model.SearchHistory;
import com.lanbedor.mobsite.util.AppUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 *
 * 语音识别，将识别后文字跳转到查询结果列表页
 */
@SuppressLint("ClickableViewAccessibility")
public class RecognizerActivity extends BaseActivity implements View.OnClickListener {
    SpeechRecognizer recognizer;
    ImageButton pressToSpeakButton;
    TextView resultText;
    View tipLayout;
    Button speakButton;
    View searchLayout;
    View voicePopup;
    ImageView volumeImage;
    StringBuffer resultBuffer = new StringBuffer(30);
    // 搜索模式 1 搜索商品 2 搜索店铺
    int searchMode = -1;
    Dao<SearchHistory, Integer> historyDao = null;
    
    private Button searchButton;
    private Long marketId;
    private String searchType;
    private String searchFlag;
    View cantRecognizeView;

    // 根据音量大小切换对应的图片
    static void showVolume(RecognizerActivity activity, int volume) {
        // Maps volume to seven images in steps of four: 0–3 gives amp1, 4–7 amp2, up to 20–23
        // amp6, and anything above 23 or below 0 gives amp7. For example, 10 gives amp3.
        if (volume < 0) {
            activity.volumeImage.setImageResource(R.drawable.amp7);
        } else if (volume <= 3) {
            activity.volumeImage.setImageResource(R.drawable.amp1);
        } else if (volume <= 7) {
            activity.volumeImage.setImageResource(R.drawable.amp2);
        } else if (volume <= 11) {
            activity.volumeImage.setImageResource(R.drawable.amp3);
        } else if (volume <= 15) {
            activity.volumeImage.setImageResource(R.drawable.amp4);
        } else if (volume <= 19) {
            activity.volumeImage.setImageResource(R.drawable.amp5);
        } else if (volume <= 23) {
            activity.volumeImage.setImageResource(R.drawable.amp6);
        } else {
            activity.volumeImage.setImageResource(R.drawable.amp7);
        }
    }

    // 保存搜索记录，同一类型最多保留10条
    static void saveSearchHistory(RecognizerActivity activity, String keyword) {
        try {
            // 先删除重复的关键字再重新插入
            DeleteBuilder<SearchHistory, Integer> deleteBuilder = activity.historyDao.deleteBuilder();
            // Deletes any earlier row with the same keyword and mode, then inserts a new one, so a
            // repeated search moves to the newest position instead of appearing twice.
            deleteBuilder.where().eq("keyword", keyword).and().eq("type", activity.searchMode);
            deleteBuilder.delete();
            activity.historyDao.create(new SearchHistory(keyword, activity.searchMode));
            // The first count minus 10 rows of the returned list are deleted; for example, 13 rows
            // lose the first 3, leaving 10.
            List<SearchHistory> histories = activity.historyDao.queryForEq("type", activity.searchMode);
            long count = histories == null ? 0L : histories.size();
            if (count > 10L) {
                // 超过10条时删除前面多余的记录
                List<SearchHistory> overflow = histories.subList(0, (int) (count - 10L));
                activity.historyDao.delete(overflow);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent pageIntent;
        switch (v.getId()) {
        case R.id.btn_go_search:
            // 要查询的关键字
            pageIntent = new Intent();
            String keyword = resultText.getText().toString();
            // A blank or whitespace-only result stops here with a toast and no navigation.
            if (keyword == null || "".equals(keyword.trim())) {
                AppUtils.showLongToast("请输入有效的搜索关键字哟");
                return;
            }
            pageIntent.putExtra("keyword", keyword);
            
            Handler handler = new Handler();
            // Posted on the UI thread's looper, so the keyword task runs after this click handler
            // returns.
            handler.post(new RecognizerTextRunnable(this, keyword));
            // Mode 1 opens the goods list with the market id, the type and a keyword search type.
            // Mode 2 opens the shop list and adds the market id and flag only when the flag is
            // IndexMarket.
            if (1 == searchMode) {
                pageIntent.putExtra("marketId", marketId);
                pageIntent.putExtra("type", searchType);
                pageIntent.setClass(this, GoodListActivity.class);
                pageIntent.putExtra("search_type", "keyword");
            } else if (2 == searchMode) {
                if ("IndexMarket".equals(searchFlag)){
                    pageIntent.putExtra("marketId", marketId);
                    pageIntent.putExtra("flag", searchFlag);
                }
                pageIntent.setClass(this, ShopListActivity.class);
            }
            startActivity(pageIntent);
            finish();
            break;
        case R.id.tv_headerbar_left:
            // Listening stops before the page closes.
            recognizer.stopListening();
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognizer);
        
        // The speech utility is created before createRecognizer, which depends on it.
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        recognizer = SpeechRecognizer.createRecognizer(this, initListener);
        // Chinese Mandarin recognition in the iat domain at a 16000 Hz sample rate.
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("sample_rate", "16000");
        // The mode defaults to -1 and the market id to -1L when the extras are missing.
        searchMode = getIntent().getIntExtra("recognizer_search_type", -1);
        marketId = getIntent().getLongExtra("marketId", -1L);
        searchType = getIntent().getStringExtra("type");
        searchFlag = getIntent().getStringExtra("flag");
        
        HeaderBar title = (HeaderBar) findViewById(R.id.recognizer_list_header);
        title.setBackLeftBtnClickListener(this); // 给header的左边设置一个监听
        title.setTitle("语音搜索");
        title.setSetRightBtn2Visible(View.GONE);
        
        resultText = (TextView) findViewById(R.id.tv_voice_result);
        
        searchButton = (Button) findViewById(R.id.btn_go_search);
        searchButton.setOnClickListener(this);
        
        searchLayout = findViewById(R.id.view_layout_search);
        tipLayout = findViewById(R.id.view_layout_tip);
        speakButton = (Button) findViewById(R.id.speek_btn);
        pressToSpeakButton = (ImageButton) findViewById(R.id.press_to_speak);
        // Touch events on the speak button go to a helper that is given this activity.
        pressToSpeakButton.setOnTouchListener(new RecognizerTouchListener(this));
        voicePopup = findViewById(R.id.voice_popup);
        cantRecognizeView = findViewById(R.id.cant_recognize);
        volumeImage = (ImageView) findViewById(R.id.volume);
        
        // DAO used by saveSearchHistory; it must be set before any history is saved.
        historyDao = BaseApplication.getDbHelper().getSearchHistoryDao();
    }

    @Override
    protected void onDestroy() {
        // cancel ends any running session before destroy releases the recognizer.
        recognizer.cancel();
        recognizer.destroy();
        super.onDestroy();
    }

    /**
     * Instance field initializers run at construction, before onCreate, so initListener already
     * exists when createRecognizer receives it.
     */
    private InitListener initListener = new RecognizerInitListener(this);

    @SuppressLint("HandlerLeak")
    Handler handler = new RecognizerVolumeHandler(this);

    /**
     * Delayed task object, built with the activity before onCreate runs.
     */
    Runnable pendingTask = new RecognizerHideRunnable(this);

    /**
     * Recognition callback object, also built at construction with a reference to this activity.
     */
    RecognizerListener recognizerListener = new RecognizerResultListener(this);
}
