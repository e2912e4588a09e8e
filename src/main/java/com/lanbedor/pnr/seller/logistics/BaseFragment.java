/*
 * Gives list screens a shared layout: a pull-to-refresh XListView plus a blank panel (image, tip
 * text and one button) that is swapped in for the list. Subclasses call onCreateView through super
 * first, which inflates the layout and fills rootView, listView and the blank-panel views.
 * showError, showEmpty and showList then toggle visibility between the list and the panel, so each
 * of them needs onCreateView to have run already.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.XListView;

/**
 * listFragment基类
 */
public class BaseFragment extends Fragment {

    //根布局
    protected View rootView;
    //列表
    protected  XListView listView;
    /**
     * 空界面
     */
    private View blankView;
    /**
     * 空界面图片.
     */
    private ImageView blankImage;

    /**
     * 空界面文字提示.
     */
    private TextView blankText;

    /**
     * 空界面操作按钮.
     */
    private Button blankButton;

    /**
     * The layout is inflated without attaching it to container (the false argument), because the
     * fragment host adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载通用页面布局
        rootView = inflater.inflate(R.layout.common_xlist_layout, container, false);
        listView = (XListView) rootView.findViewById(R.id.xlv_list);
        listView.setPullRefreshEnable(true);
        // Load-more starts off; BillListFragment's updateListState turns it on only when further
        // pages remain.
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(true);

        // 分割线
        listView.setDivider(getActivity().getResources().getDrawable(R.drawable.seller_divider_shape));
        listView.setDividerHeight((int) getResources().getDimension(R.dimen.seller_divider_line_height));
        listView.setBackgroundColor(getResources().getColor(R.color.seller_white));

        // 空界面显示
        blankView = rootView.findViewById(R.id.i_blank);
        // 空界面内容居中
        LinearLayout topBlank = (LinearLayout) rootView
                .findViewById(R.id.layout_blank_layout);
        topBlank.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        // 空界面图片
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        // 去掉空界面图片的上边距
        LinearLayout.LayoutParams imageParmas = (LinearLayout.LayoutParams) blankImage
                .getLayoutParams();
        imageParmas.topMargin = 0;
        blankImage.setLayoutParams(imageParmas);
        // 空界面文字提示
        blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        // 空界面按钮
        blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
        return rootView;
    }

    /**
     * 显示错误
     */
    protected final void showError(View.OnClickListener listener) {
        // 隐藏列表
        this.listView.setVisibility(View.GONE);
        // 显示空页面信息
        this.blankImage.setImageResource(R.drawable.common_fail);
        this.blankText.setText(R.string.seller_tip_neterror);
        // The retry button takes the caller's listener, replacing whatever listener showEmpty or
        // an earlier showError set.
        this.blankButton.setText("立即重试");

        // 注册监听
        this.blankButton.setOnClickListener(listener);

        // The panel is made visible only after its image, text and listener are in place.
        this.blankView.setVisibility(View.VISIBLE);
    }
    /**
     * 无单据提示
     */
    protected final void showEmpty() {
        this.listView.setVisibility(View.GONE);
        // 显示空页面信息
        this.blankImage.setImageResource(R.drawable.common_no_data);
        this.blankText.setText(R.string.seller_tip_no_data);
        // 返回按钮
        this.blankButton.setText("返回");
        // Here the button closes the hosting activity instead of retrying.
        this.blankButton.setOnClickListener(new EmptyListFinishClickListener(this));
        this.blankView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表
     */
    protected final void showList() {
        // 隐藏空界面
        this.blankView.setVisibility(View.GONE);
        // 显示列表
        this.listView.setVisibility(View.VISIBLE);
    }
}
