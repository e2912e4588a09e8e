/*
 * Dialog fragment in which a seller rates a buyer with a star bar and submits the score for the
 * order id passed in its arguments. onCreateDialog builds the dialog and wires the cancel, submit
 * and hotline listeners. Those listeners read back the shared fields ratingBar, loadingDialog and
 * serviceHotline. When no hotline is known yet, it requests one from the system config service,
 * and ServiceHotlineCallback fills serviceHotline and redraws the contact text.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.EventFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;

public class CommentDialogFragment extends EventFragment {

    private static final String TAG = CommentDialogFragment.class
            .getSimpleName();

    /**
     * Key under which the caller stores the order id in the arguments.
     * SubmitEvaluationClickListener reads it with getLong, so a missing key yields 0.
     */
    public static final String ORDER_ID_EXTRA_KEY = TAG + ".extra.key.order_id";

    RatingBar ratingBar;
    Button submitButton;
    Button cancelButton;

    LightProgressDialog loadingDialog;

    /**
     * Filled by ServiceHotlineCallback, either from the server or from preferences;
     * HotlineClickListener offers a call only while it is non-empty.
     */
    String serviceHotline;

    /**
     * Returns false when there is nothing to show, which tells onCreateDialog to fetch the
     * hotline. INVISIBLE keeps the view's space in the layout.
     */
    boolean showServiceHotline(TextView hotlineView) {
        boolean ret = false;
        if (StringUtils.isEmpty(serviceHotline)) {
            hotlineView.setVisibility(View.INVISIBLE);
        } else {
            hotlineView.setText("客服: " + serviceHotline);
            hotlineView.setVisibility(View.VISIBLE);
            ret = true;
        }
        return ret;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(),
                R.style.TranslucentNoTitleDialog);
        // Back presses and outside touches don't close the dialog; it closes through the cancel
        // button or the evaluation callback.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new CommentDialogCancelListener(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_comment_seller);

        ratingBar = (RatingBar) dialog.findViewById(R.id.rb_rating);
        cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        submitButton = (Button) dialog.findViewById(R.id.btn_submit);
        // The same tv_contact view both displays the hotline text and opens the call dialog when
        // tapped.
        dialog.findViewById(R.id.tv_contact).setOnClickListener(
                new HotlineClickListener(this));
        submitButton
                .setOnClickListener(new SubmitEvaluationClickListener(this));

        TextView hotlineView = (TextView) dialog.findViewById(R.id.tv_contact);

        // The request is sent only when no hotline is stored yet. The callback gets this view so
        // it can call showServiceHotline again once the value arrives.
        if (!showServiceHotline(hotlineView)) {
            // 获取下服务电话
            GetSystemConfigReq reqBean = new GetSystemConfigReq();
            reqBean.setCode("Client_Service_Hot_Line");
            ApiClient.postJson(getActivity(),
                    "/mobsiteApp/common/getSystemConfig.do", reqBean,
                    new ServiceHotlineCallback(this,
                            GetSystemConfigResp.class, hotlineView));
        }

        return dialog;
    }

}
