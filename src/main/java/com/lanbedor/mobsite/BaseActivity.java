/*
 * Gives every screen a shared base: it registers with BaseApplication while alive, forwards pause
 * and resume to the push and analytics agents, and adds slide animations when activities start and
 * finish. For temporary states it swaps a content view for a loading, no-network or no-data
 * overlay. The overlay is inserted into the same parent, and three flags track which overlay is
 * showing so that each show call first removes any earlier one. It also wraps the header bar and a
 * blank page that sits in the layout, and it builds a floating cart badge on the window decor.
 * initHeaderBar must run after the layout is set so those views can be found by id.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.HeaderClickListener;
import com.lanbedor.mobsite.util.MainMenuPopup;

public class BaseActivity extends FragmentActivity implements HeaderClickListener {
    private final String TAG = "BaseActivity";
    public HeaderBar headerBar;
    protected View mNoNetworkView;
    protected View mLoadingView; // 整个loading view
    private View mAnimLoadingView; // loading动画
    protected View mNoDataView;
    /**
     * The container passed to the most recent show*View call; each dismiss method makes this view
     * visible again, whichever container the overlay was first shown for.
     */
    protected View mContainer;
    private TextView mNoDataTv;
    private TextView mServiceDescTv;
    private Button mNoDataBtn;
    private ImageView mNoDataIv;
    private Button mReloadBtn;
    // 空白页
    public View mBlankV;
    protected Button mBlankBtn;
    protected TextView mBlankTipTV;
    protected ImageView mBlankPicIV;

    /**
     * Created lazily by openCartFloat together with mCartOrderNumber, so showCartButton and
     * hideCartButton do nothing until that first call.
     */
    public ImageView mCartButton = null;
    public TextView mCartOrderNumber = null;

    private LayoutInflater inflater;

    /**
     * At most one of these three flags is true after a show call, because each show method
     * dismisses every showing overlay before adding its own.
     */
    private boolean loadingViewShowing;
    private boolean networkViewShowing;
    private boolean noDataViewShowing;

    /**
     * Works only when the layout has the i_blank view bound by findViews; the button runs the
     * caller's retry listener.
     */
    public void setNeterror(View.OnClickListener onClickListener) {
        if (mBlankV != null) {
            mBlankPicIV.setImageResource(R.drawable.common_fail);
            mBlankTipTV.setText(R.string.seller_tip_neterror);
            mBlankBtn.setText("立即重试");
            mBlankBtn.setOnClickListener(onClickListener);
            mBlankBtn.setVisibility(View.VISIBLE);
            mBlankV.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The back button calls this activity's animated finish through BlankFinishClickListener.
     */
    protected void setBlankData() {
        if (mBlankV != null) {
            mBlankPicIV.setImageResource(R.drawable.common_no_data);
            mBlankTipTV.setText(R.string.seller_tip_no_data);
            mBlankBtn.setText("返回");
            mBlankBtn.setVisibility(View.VISIBLE);
            mBlankBtn.setOnClickListener(new BlankFinishClickListener(this));
            mBlankV.setVisibility(View.VISIBLE);
        }

    }

    /**
     * text内容可自定义
     *
     * @param text
     * @param showbtn
     *            处理方式可自定义
     */
    protected void setBlankData(String text, boolean showbtn) {
        if (mBlankV != null) {
            mBlankPicIV.setImageResource(R.drawable.common_no_data);
            mBlankTipTV.setText(text);
            // When showbtn is false the button is hidden, and any listener set earlier is left on
            // it.
            if (showbtn) {
                mBlankBtn.setVisibility(View.VISIBLE);
                mBlankBtn.setText("返回");
                mBlankBtn.setOnClickListener(new BlankTipFinishClickListener(this));
            } else {
                mBlankBtn.setVisibility(View.GONE);
            }

            mBlankV.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs mBlankV to be bound already, because unlike the methods above it does not check for
     * null.
     */
    public void hideErrorPage() {
        mBlankV.setVisibility(View.GONE);
    }

    /**
     * Hook for subclasses; requesters call it with requestCode -1 and a null result when there is
     * no network.
     */
    public void onHttpFinish(int requestCode, Bundle result) {
    }

    public Intent getLocalIntent(Class<? extends Context> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // SINGLE_TOP reuses the target activity when it is already on top instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the application's activity list holds only
        // activities that have not been destroyed.
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void finish() {
        super.finish();
        // Every finish slides right; defaultFinish below skips this animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobDiliAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        MobDiliAgent.onResume(this);
    }

    public void showLoadingView(ViewGroup container) {
        // The cast selects the protected View overload; without it this call would resolve to this
        // same method and recurse.
        showLoadingView((View) container);
    }

    public void showNoNetworkView(ViewGroup container, View.OnClickListener onClickListener) {
        showNoNetworkView((View) container, onClickListener);
    }

    /**
     * For a container at index 2, any overlay is removed first, the tip is added at index 3 and
     * the container is set to GONE. With no parent, nothing is added, but mContainer has already
     * been replaced and the earlier overlays are already gone.
     */
    protected void showNoNetworkView(View containerView, View.OnClickListener onClickListener) {
        this.mContainer = containerView;
        if (loadingViewShowing) {
            dismissLoadingView();
        }

        if (noDataViewShowing) {
            dismissNoDataView();
        }

        if (networkViewShowing) {
            dismissNoNetworkView();
        }

        ViewGroup parent = (ViewGroup) this.mContainer.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(containerView);
            // Inflating with attachToRoot false gives the tip the parent's layout params while the
            // code still picks the insertion index itself.
            mNoNetworkView = getLayoutInflater().inflate(R.layout.loading_no_network_tip, parent, false);
            // Consumes every touch so that taps do not reach the views beneath the overlay.
            mNoNetworkView.setOnTouchListener(new NoNetworkBlockTouchListener(this));
            // 重新加载按钮
            mReloadBtn = (Button) mNoNetworkView.findViewById(R.id.reload_btn);
            // With a null listener the reload button has no click handler.
            if (onClickListener != null) {
                mReloadBtn.setOnClickListener(onClickListener);
            }
            parent.addView(mNoNetworkView, index + 1);
            this.mContainer.setVisibility(View.GONE);
            networkViewShowing = true;
        }
    }

    /**
     * 这个提供了自定义功能
     *
     * @param containerView
     * @param imageResId
     * @param loadingHintTxt
     * @param btnTxt
     * @param onClickListener
     *            按钮
     */
    protected void showNoDataView(View containerView, int imageResId, String loadingHintTxt, String btnTxt,
                                  String serviceDesc, View.OnClickListener onClickListener) {
        this.mContainer = containerView;
        if (loadingViewShowing) {
            dismissLoadingView();
        }

        if (noDataViewShowing) {
            dismissNoDataView();
        }

        if (networkViewShowing) {
            dismissNoNetworkView();
        }

        ViewGroup parent = (ViewGroup) this.mContainer.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(containerView);
            mNoDataView = getLayoutInflater().inflate(R.layout.loading_no_data_tip, parent, false);
            initNoDataView();
            if (imageResId != 0) {
                mNoDataIv.setImageDrawable(getResources().getDrawable(imageResId));
            }

            if (!TextUtils.isEmpty(loadingHintTxt)) {
                mNoDataTv.setText(loadingHintTxt);
            }

            if (!TextUtils.isEmpty(btnTxt)) {
                mNoDataBtn.setText(btnTxt);
            }

            if (onClickListener != null) {
                mNoDataBtn.setOnClickListener(onClickListener);
                mNoDataBtn.setVisibility(View.VISIBLE);
            } else {
                mNoDataBtn.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(serviceDesc)) {
                mServiceDescTv.setText(serviceDesc);
                mServiceDescTv.setVisibility(View.VISIBLE);
            } else {
                mServiceDescTv.setVisibility(View.GONE);
            }

            mNoDataView.setOnTouchListener(new CustomNoDataBlockTouchListener(this));
            parent.addView(mNoDataView, index + 1);
            this.mContainer.setVisibility(View.GONE);
            noDataViewShowing = true;
        }
    }

    protected void showNoDataView(ViewGroup view, int imageResId, String loadingHintTxt, String btnTxt,
                                  String serviceDesc, View.OnClickListener onClickListener) {
        showNoDataView((View) view, imageResId, loadingHintTxt, btnTxt, serviceDesc, onClickListener);
    }

    /**
     * Unlike the custom overload, this one inserts the tip at the container's own index, before
     * the container. It then resets every field through backToInit.
     */
    protected void showNoDataView(View containerView, String text) {
        this.mContainer = containerView;
        if (loadingViewShowing) {
            dismissLoadingView();
        }

        if (noDataViewShowing) {
            dismissNoDataView();
        }

        if (networkViewShowing) {
            dismissNoNetworkView();
        }

        ViewGroup parent = (ViewGroup) this.mContainer.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(containerView);
            mNoDataView = getLayoutInflater().inflate(R.layout.loading_no_data_tip, parent, false);
            initNoDataView();
            mNoDataView.setOnTouchListener(new NoDataBlockTouchListener(this));
            parent.addView(mNoDataView, index);
            this.mContainer.setVisibility(View.GONE);
            // Runs after the views are bound by initNoDataView; the tip shows the default image
            // and the given text, with no button or service line.
            backToInit(text);
            noDataViewShowing = true;
        }
    }

    protected void showNoDataView(ViewGroup view, String text) {
        showNoDataView((View) view, text);
    }

    private void backToInit(String text) {
        mNoDataIv.setImageDrawable(getResources().getDrawable(R.drawable.common_no_data));
        mNoDataTv.setText(text);
        mServiceDescTv.setVisibility(View.GONE);
        mNoDataBtn.setVisibility(View.GONE);
    }

    /**
     * Clears the reference and flag only while the overlay is still attached. If its parent has
     * already removed it, noDataViewShowing stays true and the container stays hidden.
     */
    protected void dismissNoDataView() {
        if (mNoDataView != null) {
            ViewGroup parent = (ViewGroup) mNoDataView.getParent();
            if (parent != null) {
                parent.removeView(mNoDataView);
                mContainer.setVisibility(View.VISIBLE);
                mNoDataView = null;
                noDataViewShowing = false;
            }
        }
    }

    public void dismissNoNetworkView() {
        if (mNoNetworkView != null) {
            ViewGroup parent = (ViewGroup) mNoNetworkView.getParent();
            if (parent != null) {
                parent.removeView(mNoNetworkView);
                mContainer.setVisibility(View.VISIBLE);
                mNoNetworkView = null;
                networkViewShowing = false;
            }
        }
    }

    public void dismissLoadingView() {
        if (mLoadingView != null) {
            ViewGroup parent = (ViewGroup) mLoadingView.getParent();
            if (parent != null) {
                parent.removeView(mLoadingView);
                mContainer.setVisibility(View.VISIBLE);
                mLoadingView = null;
                loadingViewShowing = false;
            }
        }
    }

    /**
     * Follows the same dismiss, insert-after-container and hide steps as showNoNetworkView.
     */
    protected void showLoadingView(View containerView) {
        this.mContainer = containerView;
        if (loadingViewShowing) {
            dismissLoadingView();
        }

        if (noDataViewShowing) {
            dismissNoDataView();
        }

        if (networkViewShowing) {
            dismissNoNetworkView();
        }

        ViewGroup parent = (ViewGroup) containerView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(containerView);
            // 添加该loading视图到父布局中
            mLoadingView = getLayoutInflater().inflate(R.layout.loading_dialog, parent, false);
            mAnimLoadingView = mLoadingView.findViewById(R.id.loading_anim_view);
            // 开始动画
            ((AnimationDrawable) mAnimLoadingView.getBackground()).start();
            // 禁止loading视图下面的事件监听，如点击
            mLoadingView.setOnTouchListener(new BlockTouchListener(this));
            parent.addView(mLoadingView, index + 1);
            // 隐藏自身
            mContainer.setVisibility(View.GONE);
            loadingViewShowing = true;
        }
    }

    /**
     * Must run right after mNoDataView is inflated, because the four fields point into that view
     * and are replaced on each show.
     */
    private void initNoDataView() {
        mNoDataIv = (ImageView) mNoDataView.findViewById(R.id.no_data_iv);
        mNoDataTv = (TextView) mNoDataView.findViewById(R.id.loading_tv);
        mServiceDescTv = (TextView) mNoDataView.findViewById(R.id.service_desc_tv);
        mNoDataBtn = (Button) mNoDataView.findViewById(R.id.btn_handle);
    }

    /**
     * Called through initHeaderBar; the layout may lack the header or the blank page, which leaves
     * those fields null, and the wrappers below check for that.
     */
    private void findViews() {
        headerBar = (HeaderBar) findViewById(R.id.headerbar);
        if (headerBar != null) {
            headerBar.setOnHeaderBtnClickedListener(this);
        }
        mBlankV = findViewById(R.id.i_blank);
        if (mBlankV != null) {
            mBlankPicIV = (ImageView) mBlankV.findViewById(R.id.iv_blank_pic);
            mBlankTipTV = (TextView) mBlankV.findViewById(R.id.tv_blank_tip);
            mBlankBtn = (Button) mBlankV.findViewById(R.id.btn_blank_op);
        }
    }

    /**
     * 根据购物车数量显示或隐藏购物车浮动按钮，超过99显示"99+"
     */
    public void showCartButton() {
        // The badge shows when either count is positive but always displays cartOrderCount. For
        // example, 5 shows "5" at size 10, 150 shows "99+" at size 7, and cartCount 3 with
        // cartOrderCount 0 shows "0".
        if (BaseApplication.getInstance().cartCount > 0 || BaseApplication.getInstance().cartOrderCount > 0) {
            if (mCartButton != null) {
                mCartButton.setVisibility(View.VISIBLE);
                mCartOrderNumber.setVisibility(View.VISIBLE);
                if (BaseApplication.getInstance().cartOrderCount <= 99) {
                    mCartOrderNumber.setTextSize(10);
                    mCartOrderNumber.setText(BaseApplication.getInstance().cartOrderCount + "");
                } else {
                    mCartOrderNumber.setTextSize(7);
                    mCartOrderNumber.setText("99+");
                }
            }
        } else {
            if (mCartButton != null && mCartButton.getVisibility() == View.VISIBLE) {
                mCartButton.setVisibility(View.GONE);
                mCartOrderNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns early when both counts are zero and the button is missing or already hidden. On the
     * first call it builds the button and badge in a FrameLayout on the decor root at the bottom
     * left; later calls only refresh through showCartButton.
     */
    protected void openCartFloat(boolean shouldExistFooter) {
        if (BaseApplication.getInstance().cartCount <= 0 && BaseApplication.getInstance().cartOrderCount <= 0) {
            if (mCartButton == null || mCartButton.getVisibility() != View.VISIBLE) {
                return;
            }
            mCartButton.setVisibility(View.GONE);
            mCartOrderNumber.setVisibility(View.GONE);
        }
        FrameLayout fl = new FrameLayout(this);
        FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Adding these two Gravity flags gives the same value as OR-ing them, since their bits do
        // not overlap.
        mlp.gravity = Gravity.LEFT + Gravity.BOTTOM;

        if (shouldExistFooter) {
            // The bottom margin is taller when the page has a footer, so the button stays above
            // it.
            mlp.bottomMargin = ((int) getResources().getDimension(R.dimen.float_cart_bottom_margin_with_footer));
        } else {
            mlp.bottomMargin = ((int) getResources().getDimension(R.dimen.float_cart_bottom_margin_with_no_footer));
        }
        mlp.leftMargin = ((int) getResources().getDimension(R.dimen.float_cart_left_margin));
        fl.setLayoutParams(mlp);

        if (mCartButton == null) {
            mCartButton = new ImageView(BaseActivity.this);
            mCartOrderNumber = new TextView(BaseActivity.this);

            View rootView = getWindow().getDecorView().getRootView();
            if (rootView == null) {
                new StringBuilder("this activity maybe destroyed, print instance=").append(this);
            }

            mCartButton.setImageResource(R.drawable.shoppingcart);
            mCartButton.setOnClickListener(new CartClickListener(this));

            FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            mCartButton.setLayoutParams(rlp);

            mCartOrderNumber.setTextSize(10);

            mCartOrderNumber.setTextColor(getResources().getColor(R.color.white));
            mCartOrderNumber.setBackgroundResource(R.drawable.unread_msg);
            mCartOrderNumber.setGravity(Gravity.CENTER);

            // rlp is the same object already given to mCartButton, so this gravity applies to both
            // views.
            rlp.gravity = Gravity.RIGHT + Gravity.TOP;
            mCartOrderNumber.setLayoutParams(rlp);

            fl.removeAllViews();
            fl.addView(mCartButton);
            fl.addView(mCartOrderNumber);

            if (rootView instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) rootView;
                container.removeView(fl);
                container.addView(fl);
            } else {
                new StringBuilder("Maybe this page need no cart button: rootView=").append(rootView);
            }

            // Sets the first badge text without touching visibility; counts above 99 show "99+" at
            // the smaller size.
            if (BaseApplication.getInstance().cartOrderCount <= 99) {
                mCartOrderNumber.setText(BaseApplication.getInstance().cartOrderCount + "");
            } else {
                mCartOrderNumber.setTextSize(7);
                mCartOrderNumber.setText("99+");
            }
        } else {
            showCartButton();
        }
    }

    public void hideCartButton() {
        if (mCartButton != null) {
            mCartButton.setVisibility(View.GONE);
            mCartOrderNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Slides left on entry, the opposite of the right slide used in finish.
     */
    public void startActivity(Class<? extends Activity> cls) {
        Intent intent = getLocalIntent(cls, null);
        startActivity(intent);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Looks views up by id, so it must be called after the content layout is set.
     */
    public void initHeaderBar(int titleId) {
        findViews();
    }

    public void setHeaderBarTagButtonVisibility(boolean visibility) {
        if (headerBar != null) {
            headerBar.setTagButtonVisibility(visibility);
        }
    }

    protected void setHeaderBarStyle(int style) {
        if (headerBar != null) {
            headerBar.setThemeStyle(style);
        }
    }

    public void setHeaderBarTitleVisibility(int visibility) {
        if (headerBar != null) {
            headerBar.setTitleCenterTxtVisible(visibility);
        }
    }

    protected void setHeaderBarTitle(String title) {
        if (headerBar != null && title != null) {
            headerBar.setTitle(title);
        }
    }

    protected void setHeaderBarRightIcon(int resId) {
        if (headerBar != null) {
            headerBar.setRightBtnIcon(resId);
        }
    }

    /**
     * @param drawable
     * @description 设置标题栏右按钮背景图
     */
    protected void setHeaderBarRightIcon(Drawable drawable) {
        if (headerBar != null) {
            headerBar.setRightBtnDrawable(drawable);
        }
    }

    protected void setHeaderBarRightTextColor(int color) {
        if (headerBar != null) {
            headerBar.setRightBtnTextColor(color);
        }
    }

    public void setHeaderBarRightText(String text) {
        if (headerBar != null) {
            headerBar.setRightBtnText(text);
        }
    }

    public void setHeaderBarTagLeftListener(View.OnClickListener l) {
        if (headerBar != null) {
            headerBar.setTagButtonLeftClickListener(l);
        }
    }

    public void setHeaderBarTagRightListener(View.OnClickListener l) {
        if (headerBar != null) {
            headerBar.setTagButtonRightClickListener(l);
        }
    }

    public void setHeaderBarTagButtonText(String topText, String bottomText) {
        if (headerBar != null) {
            // Sets the header's tag button fields directly, so both buttons must exist whenever
            // headerBar does.
            headerBar.leftTagButton.setText(topText);
            headerBar.rightTagButton.setText(bottomText);
        }
    }

    public void setHeaderBarTagLeftState(boolean enable, boolean pressed) {
        if (headerBar != null) {
            headerBar.setLeftTagState(enable, pressed);
        }

    }

    public void setHeaderBarTagRightState(boolean enable, boolean pressed) {
        if (headerBar != null) {
            headerBar.setRightTagState(enable, pressed);
        }

    }

    @Override
    public void onHeaderLeftClicked() {
        // 关闭软盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before closing so that it does not stay open over the previous
        // screen.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();
    }

    @Override
    public void onHeaderRightClicked() {

    }

    @Override
    public void onHeaderRight2Clicked() {
        // Opens the main menu popup anchored to the header bar.
        MainMenuPopup.show(headerBar, this);
    }

    @Override
    public void onHeaderTitleClicked() {
        // A tap on the title acts like the back button.
        onHeaderLeftClicked();
    }

    public HeaderBar getHeaderBar() {
        return headerBar;
    }

    public void defaultFinish() {
        // Calls the FragmentActivity finish directly, skipping the slide animation added in finish
        // above.
        super.finish();
    }

}
