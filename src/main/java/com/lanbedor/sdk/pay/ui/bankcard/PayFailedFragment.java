/*
 * Failure screen with a reason text and back and retry buttons. The arguments are optional. The
 * retry button is made visible when they are absent or when the can_pay flag is true or missing.
 * The reason text is set only when arguments exist.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;

public final class PayFailedFragment extends KeyHandlingFragment{
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(PayLayout.fragment_dilipay_sdk_pay_failed, container, false);
        // init view
        root.findViewById(PayId.button_back).setOnClickListener(new FailedBackClickListener(this));
        root.findViewById(PayId.button_retry).setOnClickListener(new FailedRetryClickListener(this));
        // With can_pay false, visibility is left as the layout sets it.
        if (getArguments() == null || getArguments().getBoolean("FailedFragment.extra_key.can_pay", true)) {
            root.findViewById(PayId.button_retry).setVisibility(View.VISIBLE);
        }
        if (getArguments() != null) {
            ((TextView) root.findViewById(PayId.tv_reason)).setText(getArguments().getString("FailedFragment.extra_key.failed_reason"));
        }
        // end init view
        return root;
    }

    @Override
    protected final boolean isBackBlocked() {
        hideFragment(this);
        return true;
    }
}
