/*
 * Drives the home screen: onCreateView inflates the layout, attaches the click listeners and
 * requests the banners, while onResume requests topic categories, statistics and the four entrance
 * topics. Statistics and topic titles are first filled from values cached in PrefsUtil and then
 * replaced when the response handlers, which hold this fragment, call back into showTopics or the
 * news flipper. Entrance, search, list and flipper navigation goes through startActivityOnce,
 * whose flag onResume clears, so only one screen opens per visit. onPause cancels pending
 * requests, and onHiddenChanged refetches data when the fragment is shown again.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.CategoryActivity;
import com.lanbedor.mobsite.GoodListActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.IndexCategoryActivity;
import com.lanbedor.mobsite.MyOrdersActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.RecognizerActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.adapter.TopicCategoryAdapter;
import com.lanbedor.mobsite.fragments.callback.WebPageAction;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.response.HomeStatisticsHolder;
import com.lanbedor.mobsite.response.TopicHolder;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.ChannelInfo;
import com.lanbedor.mobsite.widget.GoodsChannelItemClickListener;
import com.lanbedor.mobsite.widget.ItemCallback;
import com.lanbedor.mobsite.widget.NewsFlipperView;
import com.lanbedor.mobsite.widget.OnBannerClickListener;
import com.lanbedor.mobsite.widget.SlideShowView;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.Topic;
import com.dradelio.mobsite.getway.domain.protocol.common.GetHomeStatisticsReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetHomeStatisticsResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetPicReq;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicCategoryReq;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicCategoryResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicReq;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.PicInfo;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends ActionFragment implements View.OnClickListener,
        View.OnTouchListener, GoodsChannelItemClickListener, ItemCallback, OnBannerClickListener {

    static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Shows the lines from buildStatisticsItems; loadStatistics reads its newsList and
     * StatisticsResponseHandler sets its list directly, so it has to stay visible to the package.
     */
    NewsFlipperView newsFlipper;
    ListView channelList;
    /** 批发市场标题 */
    private TextView wholesaleTitle;
    /** 批发市场二级标题 */
    private TextView wholesaleSubtitle;
    /** 产地实货title */
    private TextView originTitle;
    /** 产地实货二级标题 */
    private TextView originSubtitle;
    /** 同城直送Title */
    private TextView cityTitle;
    /** 同城直送二级标题 */
    private TextView citySubtitle;
    /** 农户直供Title */
    private TextView farmerTitle;
    /** 农户直供二级标题 */
    private TextView farmerSubtitle;
    /**
     * Starts with an empty item list in onCreateView; onHiddenChanged treats a count of zero as
     * categories not loaded yet and requests them again.
     */
    TopicCategoryAdapter channelAdapter;
    SlideShowView slideShow;
    /**
     * Banner entries that onBannerClick searches by position and picture URL; when it is null or
     * empty, onHiddenChanged requests the banners again.
     */
    List<PicInfo> picInfos;

    /**
     * Set in onHiddenChanged each time the fragment is shown after its first visible change.
     */
    boolean reloadPending = false;

    /**
     * Lets onHiddenChanged tell the first show apart from later ones; only later shows refetch
     * missing banners and categories.
     */
    private boolean firstVisibleDone = false;

    /**
     * Passed as the "list" extra by all four entrance clicks; each entry is a map with name, id
     * and imgUrl keys, the shape buildCategoryItems produces.
     */
    ArrayList<HashMap<String, String>> categoryItems = new ArrayList<HashMap<String, String>>();

    /**
     * Guard for startActivityOnce: true from the first launch until the next onResume, so repeated
     * taps in between start nothing.
     */
    private boolean launchPending = false;

    Handler handler = new Handler();

    // flattens topic categories into name/id/imgUrl maps
    static ArrayList<HashMap<String, String>> buildCategoryItems(GetTopicCategoryResp response) {
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        // A null response or a null category list gives an empty list rather than null.
        if (response != null && response.getTopicCategorys() != null) {
            for (TopicCategory category : response.getTopicCategorys()) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("name", category.getName());
                // The map holds only strings, so the relate id is stored as text; a relate id of
                // 42 becomes "42".
                item.put("id", String.valueOf(category.getRelateId()));
                item.put("imgUrl", category.getImgUrl());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Turns the five daily counts into flipper lines in a fixed order: order deals, published
     * goods, supply, purchase, presell. A null count is skipped rather than shown as zero, so the
     * list has zero to five entries, and a null response gives an empty list. Example: an order
     * deal count of 12 with all other counts null yields the single line 昨日订单成交量:12笔.
     */
    static List<ChannelInfo> buildStatisticsItems(GetHomeStatisticsResp response) {
        List<ChannelInfo> items = new ArrayList<ChannelInfo>();
        if (response != null) {
            if (response.getOrderDealNum() != null) {
                items.add(new ChannelInfo(String.format("昨日订单成交量:%1$d笔",
                        response.getOrderDealNum()), (byte) 0));
            }
            if (response.getPublishProductNum() != null) {
                items.add(new ChannelInfo(String.format("昨日发布商品%1$d个",
                        response.getPublishProductNum()), (byte) 0));
            }
            if (response.getSupplyMessageNum() != null) {
                items.add(new ChannelInfo(String.format("昨日供应消息%1$d条",
                        response.getSupplyMessageNum()), (byte) 0));
            }
            if (response.getPurchaseMessageNum() != null) {
                items.add(new ChannelInfo(String.format("昨日求购信息%1$d条",
                        response.getPurchaseMessageNum()), (byte) 0));
            }
            if (response.getPresellMessageNum() != null) {
                items.add(new ChannelInfo(String.format("昨日预售信息%1$d条",
                        response.getPresellMessageNum()), (byte) 0));
            }
        }
        return items;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. Voice search starts RecognizerActivity with search type 1; the
        // four entrances all open IndexCategoryActivity and differ only in the type value, 1 to 4,
        // and in which title view they read.
        switch (v.getId()) {
        // handle voice searching
            case R.id.search_icon_voice:
                Intent intent = new Intent();
                intent.setClass(getActivity(), RecognizerActivity.class);
                intent.putExtra("recognizer_search_type", 1);
                startActivityOnce(intent);
                break;

            // handle QR scan
            case R.id.button_scan_qrcode:
                startActivityOnce(new Intent(getActivity(), CaptureActivity.class));
                break;

            // handle wholesale entrance
            case R.id.view_wholesale_entrance:
                Intent wholesaleIntent = new Intent(getActivity(), IndexCategoryActivity.class);
                wholesaleIntent.putExtra("type", 1);
                wholesaleIntent.putExtra("list", categoryItems);
                // The title is read from the view at click time, so the next screen gets whatever
                // showTopics last set, from cache or server, or else the layout's own text.
                wholesaleIntent.putExtra("typeTitle", wholesaleTitle.getText().toString());
                startActivityOnce(wholesaleIntent);
                break;

            // handle origin entrance
            case R.id.view_origin_entrance:
                Intent originIntent = new Intent(getActivity(), IndexCategoryActivity.class);
                originIntent.putExtra("type", 2);
                originIntent.putExtra("list", categoryItems);
                originIntent.putExtra("typeTitle", originTitle.getText().toString());
                startActivityOnce(originIntent);
                break;

            // handle city entrance
            case R.id.view_city_entrance:
                Intent cityIntent = new Intent(getActivity(), IndexCategoryActivity.class);
                cityIntent.putExtra("type", 3);
                cityIntent.putExtra("list", categoryItems);
                cityIntent.putExtra("typeTitle", cityTitle.getText().toString());
                startActivityOnce(cityIntent);
                break;

            // handle farmer entrance
            case R.id.view_farmer_entrance:
                Intent farmerIntent = new Intent(getActivity(), IndexCategoryActivity.class);
                farmerIntent.putExtra("type", 4);
                farmerIntent.putExtra("list", categoryItems);
                farmerIntent.putExtra("typeTitle", farmerTitle.getText().toString());
                startActivityOnce(farmerIntent);
                break;

            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater
                .inflate(R.layout.fragment_home_refactor, container, false);
        // Since onTouch returns true, the root consumes any touch its children leave unhandled.
        contentView.setOnTouchListener(this);

        slideShow = (SlideShowView) contentView.findViewById(R.id.slideshow);
        newsFlipper = (NewsFlipperView) contentView.findViewById(R.id.news_flipper_view);
        // Flipper and slideshow clicks come back to this fragment through the listener interfaces
        // it implements.
        newsFlipper.setOnNewsClickedListener(this);
        // The disabled search box only opens the search screen, through SearchClickListener.
        contentView.findViewById(R.id.search_input_disabled)
                .setOnClickListener(new SearchClickListener(this));
        slideShow.setOnImageClickedListener(this);

        contentView.findViewById(R.id.search_icon_voice)
                .setOnClickListener(this);
        contentView.findViewById(R.id.button_scan_qrcode)
                .setOnClickListener(this);
        contentView.findViewById(R.id.view_wholesale_entrance)
                .setOnClickListener(this);
        contentView.findViewById(R.id.view_origin_entrance)
                .setOnClickListener(this);
        contentView.findViewById(R.id.view_city_entrance)
                .setOnClickListener(this);
        contentView.findViewById(R.id.view_farmer_entrance)
                .setOnClickListener(this);

        channelList = (ListView) contentView.findViewById(R.id.lv_goods_channels);
        // The adapter starts with an empty list, so getCount stays zero until categories are set;
        // onHiddenChanged relies on that to decide whether to refetch.
        ArrayList<TopicCategory> itemList = new ArrayList<TopicCategory>();
        channelAdapter = new TopicCategoryAdapter(getActivity(), this);
        channelAdapter.setItems(itemList);
        channelList.setAdapter(channelAdapter);
        channelList.setFocusable(false);

        // showTopics and the entrance clicks dereference these views, so they have to be found
        // here; onResume, which calls showTopics, runs after onCreateView.
        wholesaleTitle = (TextView) contentView.findViewById(R.id.tv_wholesale_title);
        wholesaleSubtitle = (TextView) contentView.findViewById(R.id.tv_wholesale_subtitle);
        originTitle = (TextView) contentView.findViewById(R.id.tv_origin_title);
        originSubtitle = (TextView) contentView.findViewById(R.id.tv_origin_subtitle);
        cityTitle = (TextView) contentView.findViewById(R.id.tv_city_title);
        citySubtitle = (TextView) contentView.findViewById(R.id.tv_city_subtitle);
        farmerTitle = (TextView) contentView.findViewById(R.id.tv_farmer_title);
        farmerSubtitle = (TextView) contentView.findViewById(R.id.tv_farmer_subtitle);

        // Only banners are requested here; categories, statistics and topics are requested in
        // onResume, which runs later.
        loadBanners();

        return contentView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Opens the orders screen when the activity started with request code 1002 returns
        // RESULT_OK; it goes through startActivityOnce, so the same pending-launch flag applies.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            startActivityOnce(new Intent(getActivity(), MyOrdersActivity.class));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBannerClick(int position, String url) {
        // Resolves the clicked banner to a PicInfo. The entry at position is used when its picture
        // URL equals url; otherwise the list is scanned for the first entry with that URL; only
        // when both URLs are null is the entry at position used as is. Example: position 2 with
        // url b.jpg while entry 2 holds c.jpg picks whichever entry holds b.jpg, and if none does,
        // nothing opens. position must index into picInfos.
        String targetUrl = null;
        String title = null;
        String description = null;
        String picUrl = null;

        if (picInfos.get(position).getPicUrl() != null
                && picInfos.get(position).getPicUrl()
                .equals(url)) {
            targetUrl = picInfos.get(position).getLinkUrl();
            title = picInfos.get(position).getName();
            description = picInfos.get(position)
                    .getDescription();
            picUrl = picInfos.get(position).getPicUrl();
        } else if (url != null || picInfos.get(position).getPicUrl() != null) {
            for (PicInfo pic : picInfos) {
                if (pic.getPicUrl() != null
                        && pic.getPicUrl().equals(url)) {
                    targetUrl = pic.getLinkUrl();
                    title = pic.getName();
                    description = pic
                            .getDescription();
                    picUrl = pic.getPicUrl();
                    break;
                }
            }
        } else {
            targetUrl = picInfos.get(position).getLinkUrl();
            title = picInfos.get(position).getName();
            description = picInfos.get(position)
                    .getDescription();
            picUrl = picInfos.get(position).getPicUrl();
        }

        // A missing link, including a failed URL match, leaves targetUrl null and the click does
        // nothing.
        if (targetUrl != null) {
            dispatchAction(new WebPageAction(
                    getActivity(),
                    targetUrl,
                    title,
                    picUrl,
                    description));
        }
    }

    @Override
    public final void onCategoryClick(Long categoryId) {
        // The category id travels as a Long extra, while onMoreClick and onSubCategoryClick send
        // their ids as strings, so each receiving screen has to read the matching type.
        Intent intent = new Intent(getActivity(), GoodListActivity.class);
        intent.putExtra("category_id", categoryId);
        startActivityOnce(intent);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadStatistics();
            if (!firstVisibleDone) {
                firstVisibleDone = true;
            } else {
                reloadPending = true;
                if (picInfos == null || picInfos.size() <= 0) {
                    loadBanners();
                }
                if (channelAdapter == null || channelAdapter.getCount() == 0) {
                    loadTopicCategories();
                }
            }
        }
    }

    @Override
    public final void onMoreClick(Long categoryId) {
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("relevance_id", String.valueOf(categoryId));
        startActivityOnce(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ApiClient.cancelAllRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the launch guard so that, after returning from a screen opened here, the next tap
        // can navigate again.
        launchPending = false;

        loadTopicCategories();
        loadStatistics();

        // load topics
        GetTopicReq getTopicReq = new GetTopicReq();
        getTopicReq.setCode("HOME_TOPIC");
        // Builds a placeholder from cached prefs first, so the four entrance titles show the last
        // server values before the request answers.
        TopicHolder holder = new TopicHolder();
        if (holder.response == null) {
            holder.response = new GetTopicResp();
            List<Topic> topicList = new ArrayList<Topic>(4);
            holder.response
                    .setTopicList(topicList);
        }
        // Pads the list to four topics so that slots 0 to 3 exist, then copies any cached title
        // and subtitle for each slot; the keys match those TopicResponseHandler writes. Example:
        // with only RESP_NAME.title2 cached, topic 2 gets that name, showTopics sets cityTitle,
        // and the other views keep their text.
        for (int i = 0; i < 4; i++) {
            if (holder.response
                    .getTopicList().size() <= i) {
                holder.response
                        .getTopicList().add(
                                new Topic());
            }
            String title = PrefsUtil.getString(TopicHolder.RESP_NAME + ".title" + i);
            String subtitle = PrefsUtil.getString(TopicHolder.RESP_NAME + ".subtitle" + i);
            if (!StringUtils.isEmpty(title)) {
                holder.response
                        .getTopicList().get(i)
                        .setName(title);
            }
            if (!StringUtils.isEmpty(subtitle)) {
                holder.response
                        .getTopicList().get(i)
                        .setDescription(subtitle);
            }
        }
        // Cached titles are shown before the request is posted; the response later calls
        // showTopics again with server values.
        showTopics(holder);
        ApiClient.postJson(getActivity(), "/mobsiteApp/topic/getTopic.do", getTopicReq, new TopicResponseHandler(
                this));
    }

    @Override
    public final void onSelected(ChannelInfo info) {
        // limit picks the target: 0 opens a shop page and 1 a goods detail, each using index as
        // the id and only when index is positive; other limits and non-positive indexes do
        // nothing.
        switch (info.limit) {
            case 0: {
                if (info.index > 0) {
                    Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity
                    // in the task instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("shopId", (long) info.index);
                    // An empty stored shop id counts as 0, which no positive index equals, so
                    // isShopEdit is true only when index matches the stored shop id.
                    int shopId = !"".equals(PrefsUtil.getString("key_shop_id")) ? Integer
                            .valueOf(PrefsUtil.getString("key_shop_id")) : 0;
                    intent.putExtra("isShopEdit", (long) info.index == shopId);
                    startActivityOnce(intent);
                }
            }
                break;
            case 1: {
                if (info.index > 0) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("goods_id", String.valueOf(info.index));
                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                    startActivityOnce(intent);
                }
            }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // slideShow is assigned in onCreateView. The check covers a stop before the view exists.
        if (slideShow != null) {
            slideShow.stopAutoScroll();
        }
    }

    @Override
    public final void onSubCategoryClick(Long relevanceId) {
        // Opens the same screen as onMoreClick with the same string relevance_id extra.
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("relevance_id", String.valueOf(relevanceId));
        startActivityOnce(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) { // 防止事件穿透到下一层
        return true;
    }

    /**
     * Starts the intent only if no launch is pending since the last onResume; later calls are
     * dropped silently, which keeps a double tap from opening two screens. It is not private
     * because SearchClickListener also navigates through it.
     */
    public final void startActivityOnce(Intent intent) {
        if (!launchPending) {
            launchPending = true;
            super.startActivity(intent);
        }
    }

    private void loadBanners() {
        // Banners are requested from onCreateView, and from onHiddenChanged when none are held.
        GetPicReq getPicReq = new GetPicReq();
        // The answer goes to AdListResponseHandler, which is given this fragment.
        getPicReq.setPicType("BANNER_PIC");
        ApiClient.postJson(getActivity(), "/mobsiteApp/topic/getPicInfo.do", getPicReq, new AdListResponseHandler(
                this));
    }

    private void loadStatistics() {
        GetHomeStatisticsReq req = new GetHomeStatisticsReq();
        // Fills a fresh holder with the last stored counts; the same holder goes to
        // StatisticsResponseHandler, which compares the server answer against these values.
        // newsFlipper is dereferenced below, so this only works after onCreateView.
        HomeStatisticsHolder holder = new HomeStatisticsHolder();
        if (holder.response == null) {
            holder.response = new GetHomeStatisticsResp();
        }
        // These pref keys match the ones StatisticsResponseHandler writes after a changed
        // response.
        holder.response.setOrderDealNum(HomeStatisticsHolder.parseLong(
                PrefsUtil.getString(HomeStatisticsHolder.RESP_NAME + ".OrderDealNum")));
        holder.response.setPresellMessageNum(HomeStatisticsHolder.parseLong(
                PrefsUtil.getString(HomeStatisticsHolder.RESP_NAME + ".PresellMessageNum")));
        holder.response.setPublishProductNum(HomeStatisticsHolder.parseLong(
                PrefsUtil.getString(HomeStatisticsHolder.RESP_NAME + ".PublishProductNum")));
        holder.response.setPurchaseMessageNum(HomeStatisticsHolder.parseLong(
                PrefsUtil.getString(HomeStatisticsHolder.RESP_NAME + ".PurchaseMessageNum")));
        holder.response.setSupplyMessageNum(HomeStatisticsHolder.parseLong(
                PrefsUtil.getString(HomeStatisticsHolder.RESP_NAME + ".SupplyMessageNum")));

        // only show the cached values while the flipper has nothing yet
        if (newsFlipper.newsList == null || newsFlipper.newsList.size() <= 0) {
            newsFlipper.setNewsList(buildStatisticsItems(holder.response));
        }
        ApiClient.postJson(getActivity(), "/mobsiteApp/common/getHomeStatistics.do", req,
                new StatisticsResponseHandler(this, holder));
    }

    private void loadTopicCategories() {
        GetTopicCategoryReq req = new GetTopicCategoryReq();
        req.setCode("TOPIC_CATEGORY");
        // The answer goes to TopicCategoryResponseHandler with this fragment; both onResume and
        // onHiddenChanged call this.
        ApiClient.postJson(getActivity(), "/mobsiteApp/topic/getTopicCategory.do", req,
                new TopicCategoryResponseHandler(this));
    }

    void showTopics(TopicHolder holder) {
        // Maps topic positions 0 to 3 onto the wholesale, origin, city and farmer title pairs;
        // topics past index 3 are ignored. An empty name or description leaves the view's current
        // text, so a partial answer keeps earlier cached or layout text. Called with cached values
        // from onResume and with server values from TopicResponseHandler.
        GetTopicResp response = holder.response;

        for (int i = 0; i < response
                .getTopicList().size(); i++) {
            switch (i) {
                case 0: {
                    // 批发市场标题
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getName())) {
                        wholesaleTitle
                                .setText(response.getTopicList().get(i).getName());
                    }
                    // 批发市场二级标题
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i).getDescription())) {
                        wholesaleSubtitle
                                .setText(response.getTopicList().get(i).getDescription());
                    }
                }
                    break;
                case 1: {
                    // 产地实货title
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getName())) {
                        originTitle.setText(response.getTopicList().get(i).getName());
                    }
                    // 产地实货二级标题
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getDescription())) {
                        originSubtitle.setText(response.getTopicList().get(i)
                                .getDescription());
                    }
                }
                    break;
                case 2: {
                    // 同城直送Title
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getName())) {
                        cityTitle.setText(response.getTopicList().get(i).getName());
                    }
                    // 同城直送二级标题
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i).getDescription())) {
                        citySubtitle.setText(response.getTopicList().get(i)
                                .getDescription());
                    }
                }
                    break;
                case 3: {
                    // 农户直供Title
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getName())) {
                        farmerTitle.setText(response.getTopicList().get(i).getName());
                    }
                    // 农户直供二级标题
                    if (!StringUtils.isEmpty(response
                            .getTopicList().get(i)
                            .getDescription())) {
                        farmerSubtitle.setText(response.getTopicList().get(i)
                                .getDescription());
                    }
                }
                    break;
                default:
                    break;
            }
        }
    }
}
