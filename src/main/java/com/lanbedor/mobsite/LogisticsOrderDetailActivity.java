/*
 * Shows one logistics order's detail in an OrderDetailFragment under a header, finishing at once
 * unless the intent carries a positive order id. The fragment gets the intent extras as its
 * arguments and this activity as its action listener. Requests it sends come back through
 * onAction. There, a vehicle-information list fragment replaces the detail on the back stack and
 * an Action is executed. Back pops that list first, returning to the detail.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanbedor.mobsite.adapter.VehicleInfoAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.OrderDetailFragment;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.FragmentRequest;
import com.lanbedor.mobsite.fragments.callback.Request;

/**
 * 物流单详情界面
 */
public class LogisticsOrderDetailActivity extends BaseActivity implements OnActionListener {

    private static final String TAG = LogisticsOrderDetailActivity.class.getSimpleName();
    public static final String EXTRA_ORDER_ID = TAG + ".extra.key.order_id";
    private OrderDetailFragment detailFragment;
    private Intent intent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_fragment_with_header);
        intent = getIntent();
        // Each failed check leaves the flag false: no intent, no extras, or an order id that is
        // missing (read as -1) or not positive.
        boolean intentIsRight = true;
        if (getIntent() == null)
            intentIsRight = false;
        else if (getIntent().getExtras() == null)
            intentIsRight = false;
        else if (getIntent().getExtras().getLong(EXTRA_ORDER_ID, -1) <= 0)
            intentIsRight = false;
        if (!intentIsRight) {
            finish();
            return;
        }

        headerBar = (HeaderBar) findViewById(R.id.header);
        headerBar.setTitle("运单详情");
        // The header's back button is handled by LogisticsOrderDetailBackListener.
        headerBar.setBackLeftBtnClickListener(new LogisticsOrderDetailBackListener(this));
        headerBar.setRightBtnVisible(View.GONE);
        headerBar.setSetRightBtn2Visible(View.GONE);

        // After recreation the fragment manager has put the detail back already (under the
        // vehicle list, when that was open).
        detailFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (detailFragment == null) {
            detailFragment = new OrderDetailFragment();
            detailFragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, detailFragment, TAG).commit();
        }
        // Set on every creation, so a restored fragment also reports to the current activity.
        detailFragment.actionListener = this;

    }

    @Override
    public final void onAction(final ActionFragment from, Request with) {
        if (with instanceof FragmentRequest) {
            Fragment fragment = ((FragmentRequest) with).fragment;
            // 仅当请求的列表页使用车辆信息适配器时才切换
            if (fragment instanceof android.support.v4.app.ListFragment
                    && ((android.support.v4.app.ListFragment) fragment).getListAdapter() instanceof VehicleInfoAdapter) {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                        .replace(R.id.fragment_container, fragment).addToBackStack((String) null).commit();
            }
        } else if (with instanceof Action)
            ((Action) with).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
