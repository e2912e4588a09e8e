/*
 * Shows an InvalidGoodsFragment in the frame layout, with a header whose left text goes back and
 * whose right text ("清空") clears the list. Clearing first checks the network, then asks for
 * confirmation in a CommonDialog. The confirm listener receives the fragment's invalidSkuIds.
 * deleteInvalidGoods posts the delete request, and DelCartsResponseHandler handles the reply. On
 * each exit path, clearFlag is handed back to the caller as "invalid_goods_clear_flag".
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.fragments.InvalidGoodsFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class InvalidGoodsActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;

    private TextView rightText;

    private TextView leftText;

    private InvalidGoodsFragment invalidGoodsFragment;

    /**
     * Starts false and is package-visible, so other classes here can set it. It is reported
     * through setClearResult and onDestroy.
     */
    boolean clearFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invalid_goods);
        leftText = (TextView) findViewById(R.id.tv_headerbar_left);
        leftText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_headerbar_title);
        titleText.setText(getString(R.string.title_name));
        rightText = (TextView) findViewById(R.id.tv_haderbar_right2);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.seller_common_grayblack_font));
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightText.setOnClickListener(this);
        rightText.setText("清空");

        invalidGoodsFragment = new InvalidGoodsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, invalidGoodsFragment).commit();
    }

    /**
     * Static so that listener classes holding the activity can trigger the request. The caller
     * builds req, and DelCartsResponseHandler receives the outcome.
     */
    static void deleteInvalidGoods(InvalidGoodsActivity activity, BaseReq req) {
        ApiClient.postJson(activity, "/mobsiteApp/cart/delCartByIds.do", req, new DelCartsResponseHandler(activity));
    }

    @Override
    public void onBackPressed() {
        setClearResult();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                setClearResult();
                finish();
                break;
            case R.id.tv_haderbar_right2:
                // A network type of 0 is treated as offline, and the dialog is never shown.
                if (AppUtils.getNetworkType() == 0) {
                    AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
                    break;
                }
                // Takes the fragment's list reference at click time. This is the same list object,
                // not a copy, so later changes to it are visible to the listener.
                final List<Long> toDeleteSkuIds = invalidGoodsFragment.invalidSkuIds;
                CommonDialog clearDialog = new CommonDialog(this);
                clearDialog.setCenteredMessage(getString(R.string.str_clear_goods_prompt));
                clearDialog.setLeftButtonText(getString(R.string.button_ok));
                // The left button confirms the deletion and the right button only cancels, as
                // their texts show.
                clearDialog.getLeftButton().setOnClickListener(new InvalidGoodsDeleteListener(this, clearDialog, toDeleteSkuIds));
                clearDialog.setRightButtonText(getString(R.string.cancel));
                clearDialog.setCancelable(true);
                clearDialog.getRightButton().setOnClickListener(new DialogCancelListener(this, clearDialog));
                clearDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent data = new Intent();
        data.putExtra("invalid_goods_clear_flag", clearFlag);
        // Writes the same result as setClearResult, so a destroy that bypasses back or header
        // navigation still reports the flag.
        setResult(RESULT_OK, data);
    }

    /**
     * Wraps the current clearFlag in a fresh Intent with RESULT_OK. It must run before finish for
     * the caller to receive it.
     */
    void setClearResult() {
        Intent data = new Intent();
        data.putExtra("invalid_goods_clear_flag", clearFlag);
        setResult(RESULT_OK, data);
    }
}
