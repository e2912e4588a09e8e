/*
 * Seller order list screen with four fixed type tabs plus a "more" tab whose popup offers four
 * other order types. Each type gets its own SellerOrderListFragment, created on first use and then
 * hidden or shown in one container. The fixed tabs use slots 0 to 3 and popup picks use slots 4 to
 * 7. popItems holds the popup entries not currently picked; selectedPopItem holds the picked one.
 * resetMoreButton and the next pick return that entry to popItems. onCreate binds any restored
 * lists, then opens the tab named by the ek_ordertype extra.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.PopBean;
import com.lanbedor.pnr.seller.logistics.SellerOrderListFragment;
import com.lanbedor.pnr.seller.util.OrderTypePopup;

import java.util.ArrayList;
import java.util.Collections;

public class OrderManageActivity extends BaseActivity implements View.OnClickListener {
    private String orderType = "";
    /**
     * This is both the more button's position in the radio group and the base slot for popup
     * picks.
     */
    private final int moreIndex = 4;
    private RadioButton moreButton;
    RadioGroup typeGroup;

    OrderTypePopup orderTypePopup = null;
    ArrayList<PopBean> popItems = new ArrayList<PopBean>();
    private PopBean selectedPopItem = null;

    private SellerOrderListFragment[] fragments = new SellerOrderListFragment[8];
    private Fragment currentFragment = null;
    /**
     * Holds the tab position, not the slot: every popup pick records 4.
     */
    int currentIndex = -1;

    /**
     * Builds the four popup entries and the popup only once, guarded by the null popup, so
     * popItems is filled a single time. Each entry's tag is the order type code read from an
     * integer resource as a string.
     */
    private void ensurePopup() {
        if (null == this.orderTypePopup) {
            popItems.add(new PopBean(0, "待审核", getResources().getString(R.integer.seller_order_type_verify)));
            popItems.add(new PopBean(1, "待收货", getResources().getString(R.integer.seller_order_type_unrecive)));
            popItems.add(new PopBean(2, "待提货", getResources().getString(R.integer.seller_order_type_unpick)));
            popItems.add(new PopBean(3, "已完成", getResources().getString(R.integer.seller_order_type_picked)));

            this.orderTypePopup = new OrderTypePopup(this, popItems);

            this.orderTypePopup.listView.setOnItemClickListener(new PopItemClickListener(this));
            this.orderTypePopup.popupWindow.setOnDismissListener(new OrderManageDismissListener(this));
        }
    }

    /**
     * 当选择弹出菜单明后的动作
     */
    final void selectPopItem(PopBean sel) {
        if (!this.moreButton.isChecked()) {
            this.moreButton.setChecked(true);
        }

        this.moreButton.setText(sel.getText());
        // The slot is moreIndex plus the entry's index, so the entry with index 2 uses slot 6.
        this.showFragment(sel.getTag(), moreIndex + sel.getIndex());
        // Removing the pick and returning the previous one keeps the current pick out of the popup
        // list.
        this.popItems.remove(sel);
        if (null != selectedPopItem) {
            popItems.add(selectedPopItem);
        }
        selectedPopItem = sel;
    }

    /**
     * Creates the slot's fragment on first use, with orderType as its argument and as its fragment
     * tag. It then hides the current list and shows or adds the new one in one transaction.
     */
    private void showFragment(String orderType, int currentFragmentIndex) {
        // Clicking the same fixed tab twice does nothing the second time. After a popup pick
        // currentIndex is 4, so slot 4 passes through the second test and slots 5 to 7 through the
        // first; a pick is therefore always applied.
        if (currentFragmentIndex != this.currentIndex || currentFragmentIndex == moreIndex) {
            if (null == this.fragments[currentFragmentIndex]) {
                this.fragments[currentFragmentIndex] = new SellerOrderListFragment();
                Bundle b = new Bundle();
                b.putString("ek_ordertype", orderType);
                this.fragments[currentFragmentIndex].setArguments(b);
            }
            // Slots 5 to 7 are recorded as 4, while slot 4 falls to the else branch with the same
            // result.
            if (currentFragmentIndex - moreIndex > 0) {
                this.currentIndex = moreIndex;
            } else {
                this.currentIndex = currentFragmentIndex;
            }

            Fragment newFragment = this.fragments[currentFragmentIndex];
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            if (null != this.currentFragment) {
                if (this.currentFragment.isAdded()) {
                    ft.hide(this.currentFragment);
                }
            }
            if (newFragment.isAdded()) {
                ft.show(newFragment);
            } else {
                // The tag is the order type, which onCreate uses to find the list again after
                // recreation.
                ft.add(R.id.fl_lvcontainer, newFragment, orderType);
            }
            ft.commit();
            this.currentFragment = newFragment;
        }
    }

    /**
     * Called before any fixed tab is shown, so the pick goes back into the popup list and the
     * button reads "更多" again.
     */
    private void resetMoreButton() {
        this.moreButton.setText("更多");
        if (null != selectedPopItem) {
            this.popItems.add(selectedPopItem);
            this.selectedPopItem = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_type_all:
                resetMoreButton();
                this.showFragment(v.getTag().toString(), 0);
                break;
            case R.id.rb_type_unpaid:
                resetMoreButton();
                this.showFragment(v.getTag().toString(), 1);
                break;
            case R.id.rb_type_stocking:
                resetMoreButton();
                this.showFragment(v.getTag().toString(), 2);
                break;
            case R.id.rb_type_unrefund:
                resetMoreButton();
                this.showFragment(v.getTag().toString(), 3);
                break;
            case R.id.rb_type_more:
                ensurePopup();
                OrderTypePopup popup = this.orderTypePopup;
                // Picks and resets append entries to the end of popItems, so the popup's items are
                // sorted each time before it opens. It drops down from the more button, offset by
                // half the popup width less 10dp.
                Collections.sort(popup.items);
                popup.popupWindow.showAsDropDown(this.moreButton,
                        popup.width / 2 - AppUtils.dipToPx(popup.context, 10.0F), 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanage);

        this.initHeaderBar(R.layout.activity_ordermanage);
        this.moreButton = (RadioButton) this.findViewById(R.id.rb_type_more);
        this.typeGroup = (RadioGroup) this.findViewById(R.id.rg_ordertype);

        Intent intent = this.getIntent();
        if (intent != null) {
            orderType = intent.getStringExtra("ek_ordertype");
        }

        // Lists restored by the fragment manager after recreation are taken back into their slots
        // by their order type tag and hidden, as this support library shows them all again; the
        // list chosen below is shown, and onRestoreInstanceState shows the checked tab's list.
        if (savedInstanceState != null) {
            ensurePopup();
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < this.fragments.length; i++) {
                // Slots 0 to 3 take their tags from the radio children and slots 4 to 7 from
                // popItems. This needs ensurePopup to have just filled popItems with all four
                // entries in creation order.
                String tag = i < moreIndex ? this.typeGroup.getChildAt(i).getTag().toString() : this.popItems.get(i - moreIndex).getTag();
                this.fragments[i] = (SellerOrderListFragment) this.getSupportFragmentManager().findFragmentByTag(tag);
                if (null != this.fragments[i]) {
                    ft.hide(this.fragments[i]);
                }
            }
            ft.commit();
        }

        // 未指定订单类型时显示第一个标签
        if (null == this.orderType || "".equals(this.orderType)) {
            this.typeGroup.getChildAt(0).performClick();
            return;
        }

        // "10", "30" and "80" open fixed tabs 1 to 3. "45", "15" and "40" are found among the
        // popup entries by tag. Any other non-empty code opens no list.
        if ("10".equals(this.orderType)) {
            this.typeGroup.getChildAt(1).performClick();
        } else if ("30".equals(this.orderType)) {
            this.typeGroup.getChildAt(2).performClick();
        } else if ("80".equals(this.orderType)) {
            this.typeGroup.getChildAt(3).performClick();
        } else if ("45".equals(this.orderType) || "15".equals(this.orderType) || "40".equals(this.orderType)) {
            ensurePopup();
            for (int i = 0; i < this.popItems.size(); i++) {
                PopBean pb = this.popItems.get(i);
                if (pb.getTag().equals(this.orderType)) {
                    this.selectPopItem(pb);
                    break;
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The tab buttons have their checked state back by now. The more tab's pick is not kept:
        // with that tab checked, a pick the screen opened with stays, else the first tab shows.
        if (this.moreButton.isChecked()) {
            if (null == selectedPopItem) {
                this.typeGroup.getChildAt(0).performClick();
            }
        } else if (-1 != this.typeGroup.getCheckedRadioButtonId()) {
            // Re-runs the click handling for the checked fixed tab so its list is the one shown.
            onClick(this.typeGroup.findViewById(this.typeGroup.getCheckedRadioButtonId()));
        }
    }

    @Override
    public void onHeaderRightClicked() {
        // Passing 0 and 0 turns off the open animation, as this screen's exits do.
        startActivity(new Intent(this, OrderSearchActivity.class));
        overridePendingTransition(0, 0);
    }


}
