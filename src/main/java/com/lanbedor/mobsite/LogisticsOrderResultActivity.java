/*
 * Hosts a LogisticsOrderResultFragment in a full-screen FrameLayout built in code, passing it the
 * serializable result from the intent extra. onAction ignores every request, so the fragment's
 * actions have no effect here.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.LogisticsOrderResultFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Request;

/**
 * 物流单结果界面
 */
public class LogisticsOrderResultActivity extends BaseActivity implements OnActionListener {

    private static final String TAG = LogisticsOrderResultActivity.class.getSimpleName();

    /**
     * Key for the serializable result this screen expects in its intent.
     */
    public static final String EXTRA_LOGISTICS_ORDER_RESULT = TAG + ".extra.key.logistics_order_result";

    @Override
    public final void onAction(final ActionFragment from, Request with) {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        // The container is given the fragment_container id so the fragment transaction can place
        // the fragment in it.
        layout.setId(R.id.fragment_container);
        this.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LogisticsOrderResultFragment logisticsOrderResultFragment = new LogisticsOrderResultFragment();
        logisticsOrderResultFragment.actionListener = this;
        Bundle bundle = new Bundle();
        // The result is copied from this activity's extra key to the key the fragment reads.
        bundle.putSerializable(LogisticsOrderResultFragment.EXTRA_LOGISTICS_RESULT,
                getIntent().getExtras().getSerializable(EXTRA_LOGISTICS_ORDER_RESULT));
        logisticsOrderResultFragment.setArguments(bundle);
        // After recreation the fragment manager has put the result back already; onAction does
        // nothing, so the restored one needs no listener.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, logisticsOrderResultFragment).commit();
        }

    }
}
