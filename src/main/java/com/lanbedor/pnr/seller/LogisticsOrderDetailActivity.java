/*
 * Shows the detail of one logistics order inside fragment_container, under a header with only a
 * back button; the order id comes in the EXTRA_ORDER_ID extra. The screen finishes at once unless
 * the intent, its extras and a positive id are all present. The detail fragment reports to this
 * activity through onAction. A list fragment backed by a VehicleInfoAdapter slides in over the
 * detail and goes on the back stack, an Action request is executed, and any other request is
 * ignored.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.VehicleInfoAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.FragmentRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.pnr.seller.logistics.LogisticsOrderDetailFragment;

public class LogisticsOrderDetailActivity extends BaseActivity implements OnActionListener {
    private static final String TAG = LogisticsOrderDetailActivity.class.getSimpleName();

    /**
     * The order id extra's key is prefixed with this class's simple name.
     */
    public static final String EXTRA_ORDER_ID = TAG + ".extra.key.order_id";

    private Intent intent;


    private LogisticsOrderDetailFragment detailFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_header);
        intent = getIntent();
        // Stays true while any check fails. finish() does not end onCreate, so this flag is what
        // skips the header and fragment setup. An id of 0, or a missing id read as -1, closes the
        // screen.
        boolean noRequest = true;
        if (getIntent() == null) {
            finish();
        } else if (getIntent().getExtras() == null) {
            finish();
        } else if (getIntent().getExtras().getLong(EXTRA_ORDER_ID, -1) <= 0) {
            finish();
        } else {
            noRequest = false;
        }
        if (!noRequest) {
            headerBar = (HeaderBar) findViewById(R.id.header);
            headerBar.setTitle("运单详情");
            headerBar.setBackLeftBtnClickListener(new LogisticsOrderBackClickListener(this));
            headerBar.setRightBtnVisible(View.GONE);
            headerBar.setSetRightBtn2Visible(View.GONE);
            headerBar.setThemeStyle(PickerModes.modeTwo);
            // After recreation on the detail the fragment manager has put it back already; it gets
            // its listener again.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (restored instanceof LogisticsOrderDetailFragment) {
                detailFragment = (LogisticsOrderDetailFragment) restored;
            } else {
                detailFragment = new LogisticsOrderDetailFragment();
                // The fragment receives all of the intent's extras, including the order id, as its
                // arguments.
                detailFragment.setArguments(intent.getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, detailFragment).commit();
            }
            detailFragment.actionListener = this;
        }
    }

    @Override
    public final void onAction(ActionFragment fragment, Request request) {
        if (request instanceof FragmentRequest) {
            Fragment f = ((FragmentRequest) request).fragment;
            if (f instanceof ListFragment) {
                if (((ListFragment) f).getListAdapter() instanceof VehicleInfoAdapter) {
                    // With the back stack entry, the back key returns to the detail, and the two
                    // push-right animations play on that pop.
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(
                            R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out
                    ).replace(R.id.fragment_container, f).addToBackStack((String) null).commit();
                }
            }

        } else if (request instanceof Action) {
            ((Action) request).execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
