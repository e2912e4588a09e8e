/*
 * Frame layout for one goods channel: a colored title and line, two image slots for level-2
 * categories, and an eight-cell grid of level-3 categories. The constructor inflates the views and
 * fills the grid with placeholders, and setTopicCategory stores a topic and then repopulates.
 * Populating scans the topic's categories once, gives the first two level-2 items to the left and
 * right images, and collects the level-3 items. It then shows up to seven of those, a More cell
 * and placeholder padding. Click listeners read channelListener and topicCategory at the moment of
 * the tap.
 */
package com.lanbedor.mobsite.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.SecondLevelTopicAdapter;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GoodsChannelView extends FrameLayout {

    /**
     * May be null; every click listener checks it when tapped, and a tap does nothing while it is
     * null.
     */
    public GoodsChannelItemClickListener channelListener;

    private boolean leftFilled;

    private boolean rightFilled;
    
    private View colorLine;

    private TextView titleView;

    private ImageView leftImage;

    private ImageView rightImage;

    private GridView gridView;

    /**
     * Selects the title and line color; only colorIndex % 4 is used.
     */
    private int colorIndex;

    private Context context;
    
    TopicCategory topicCategory;
    
    SecondLevelTopicAdapter adapter;

    private boolean inflated;

    /**
     * One placeholder instance and one More instance fill every padding cell and the More cell;
     * the grid click listener tells them apart only by class.
     */
    private Category placeholderItem = new PlaceholderCategory();

    private Category moreItem = new MoreCategory();
    
    public GoodsChannelView(Context context, int colorIndex) {
    	this(context, colorIndex, (byte) 0);
    }
    
    private GoodsChannelView(Context context, int colorIndex ,byte bb) {
        this(context, colorIndex, (char) 0);
    }

    private GoodsChannelView(Context context, int colorIndex, char c) {
        super(context, null, 0);
        this.leftFilled = false;
        this.rightFilled = false;
        this.inflated = false;
        this.colorIndex = colorIndex;
        this.context = context;
        // initViews must run first, because populate uses the adapter and views it assigns;
        // topicCategory is still null here, so populate only sets the grid listener and refreshes.
        initViews(context);
        populate();
    }

    private void populate() {
        if (topicCategory != null) {
            titleView.setText(topicCategory.getName());
            adapter.items.clear();
            if (topicCategory.getCategorys() != null) {
                Iterator of = topicCategory.getCategorys().iterator();
                List subCategories = new ArrayList();
                // Each pass disables both image slots and clears their flags, so a slot is enabled
                // again only if the new topic fills it.
                leftImage.setEnabled(false);
                rightImage.setEnabled(false);
                rightFilled = false;
                leftFilled = false;
                // Scanning stops when the list ends, or once seven level-3 items are held and both
                // slots are filled; while a slot is still empty it keeps going and can gather more
                // than seven.
                while (of.hasNext()
                        && (subCategories.size()<7 || (!this.rightFilled || !this.leftFilled))) {
                    Category category = (Category) of.next();
                    // Items whose level is null, or is neither "3" nor "2", are skipped.
                    if (category.getLevel() != null
                            && category.getLevel().equals("3")) {
                        subCategories.add(category);
                        continue;
                    }
                    if (category.getLevel() != null
                            && category.getLevel().equals("2")) {
                        if (!this.leftFilled) {
                            leftImage.setEnabled(true);
                            String leftImageUrl = "";
                            if (category.getImgUrl() != null) {
                                leftImageUrl = category.getImgUrl().trim();
                            }
                            ImageLoader.getInstance().displayImage(leftImageUrl,
                                    leftImage, BaseApplication.imageOptions);
                            leftImage.setOnClickListener(new LeftCategoryClickListener(this,category));
                            this.leftFilled = true;
                            continue;
                        }else if(!this.rightFilled){
                            rightImage.setEnabled(true);
                            String rightImageUrl = "";
                            if (category.getImgUrl() != null) {
                                rightImageUrl = category.getImgUrl().trim();
                            }
                            rightImage.setOnClickListener(new RightCategoryClickListener(this,category));
                            ImageLoader.getInstance().displayImage(
                                    rightImageUrl, rightImage,
                                    BaseApplication.imageOptions);
                            this.rightFilled = true;
                            
                        }
                        
                    }
                }
                if (subCategories.size() >= 7) {
                    this.adapter.items.addAll(subCategories.subList(0,  7));
                    this.adapter.items.add(this.moreItem);
                } else {
                    this.adapter.items.addAll(subCategories);
                    this.adapter.items.add(this.moreItem);
                }
                // Padding brings the grid to eight cells: three level-3 items plus More make four
                // cells, so four placeholders follow, while seven items plus More need none.
                int itemsCount = this.adapter.items.size();
                for (int i = 0; i < 8 - itemsCount; i++) {
                    this.adapter.items.add(this.placeholderItem);
                }
            } else {
                // A topic whose category list is null shows More followed by seven placeholders.
                this.adapter.items.add(this.moreItem);
                int itemsCount = this.adapter.items.size();
                for (int i = 0; i < 8 - itemsCount; i++) {
                    this.adapter.items.add(this.placeholderItem);
                }
            }
        }
        this.gridView.setOnItemClickListener(new ChannelItemClickListener(this));
        this.adapter.notifyDataSetChanged();
    }

    private void initViews(Context context) {
        if (!this.inflated) {
            LayoutInflater.from(context).inflate(R.layout.view_goods_channel,
                    this, true);
            this.inflated = true;
        }
        this.gridView = (GridView) findViewById(R.id.ngv_second_level);
        this.gridView.setFocusable(false);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.adapter = new SecondLevelTopicAdapter((Activity) context);
        List placeholders = new ArrayList();
        for (int i = 0; i < 8; i++) {
            placeholders.add(this.placeholderItem);
        }
        this.adapter.setItems(placeholders);
        this.gridView.setAdapter(this.adapter);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.colorLine = findViewById(R.id.view_color_line);
        // getColor reads colorIndex, so the constructor must assign it before it calls initViews.
        this.colorLine.setBackgroundColor(getColor());
        this.titleView.setTextColor(getColor());
        this.leftImage = (ImageView) findViewById(R.id.imv_first_level_left);
        this.rightImage = (ImageView) findViewById(R.id.imv_first_level_right);
    }

    private int getColor() {
        int color;
        // Example: index 5 gives 5 % 4 = 1, the second color; a negative index such as -1 gives -1
        // and falls to the default, which matches case 0.
        switch (this.colorIndex % 4) {
        case 0:
            color = Color.parseColor("#1A982D");
            break;
        case 1:
            color = Color.parseColor("#FF9419");
            break;
        case 2:
            color = Color.parseColor("#58B3FE");
            break;
        case 3:
            color = Color.parseColor("#F26667");
            break;
        default:
            color = Color.parseColor("#1A982D");
            break;
        }

        return color;
    }

    public final void setOnGoodsChannelItemClickListener(
            GoodsChannelItemClickListener listener) {
        this.channelListener = listener;
    }

    /**
     * Passing null keeps the current title and grid items; only the grid listener is reset and the
     * adapter refreshed.
     */
    public final void setTopicCategory(TopicCategory topicCategory) {
        this.topicCategory = topicCategory;
        populate();
    }

}
