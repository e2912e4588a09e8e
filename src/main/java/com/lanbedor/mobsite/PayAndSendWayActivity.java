/*
 * Lets the user choose how an order is delivered and paid, then hands the choice back to the
 * caller. onCreate reads the deliveryType and payType extras and checks the matching radios. A pay
 * type that is neither online nor offline is shown as credit: the online radio is relabeled and
 * the offline radio is hidden. The two detail links open a bottom dialog explaining the delivery
 * or payment options. Confirm writes both choices into the launching intent and finishes with
 * RESULT_OK.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

/**
 * <p>
 * 选择支付方式，送货方式
 */
public class PayAndSendWayActivity extends BaseActivity implements OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    private TextView sendDetailView, payDetailView;
    private Button confirmButton;
    private RadioButton sendHomeRadio, comeFromRadio;
    private RadioButton onlinePayRadio, selfPayRadio;
    /**
     * Set once from the intent and never changed by the radios. It picks the payment explanation
     * and keeps a credit choice unchanged on confirm.
     */
    private int payType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_send);
        backButton = (ImageButton) findViewById(R.id.back_left_btn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText("支付及交货");
        confirmButton = (Button) findViewById(R.id.set_right_btn);
        confirmButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        confirmButton.setOnClickListener(this);
        confirmButton.setText("确认");
        sendDetailView = (TextView) findViewById(R.id.tv_send_detail);
        sendDetailView.setOnClickListener(this);
        payDetailView = (TextView) findViewById(R.id.tv_pay_detail);
        payDetailView.setOnClickListener(this);
        sendHomeRadio = (RadioButton) findViewById(R.id.rb_send_home);
        comeFromRadio = (RadioButton) findViewById(R.id.rb_come_from);
        onlinePayRadio = (RadioButton) findViewById(R.id.rb_pay_online);
        selfPayRadio = (RadioButton) findViewById(R.id.rb_pay_self);
        // Any value other than home delivery, including a missing extra, preselects self pickup.
        int deliveryType = getIntent().getIntExtra("deliveryType", 0);
        if (deliveryType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME.getDeliveryType()) {
            sendHomeRadio.setChecked(true);
        } else {
            comeFromRadio.setChecked(true);
        }
        payType = getIntent().getIntExtra("payType", 0);
        if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
            onlinePayRadio.setChecked(true);
        } else if (payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
            selfPayRadio.setChecked(true);
        } else {
            // 赊账支付
            onlinePayRadio.setChecked(true);
            onlinePayRadio.setText("赊账付款");
            selfPayRadio.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaced by a new Dialog on every showDetailDialog call.
     */
    Dialog detailDialog;

    private void showDetailDialog(int way) {
        // way is either a pay type value or the delivery codes 1 and 2 passed by onClick.
        detailDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        android.view.Window window = detailDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full screen width and a fixed height taken from a dimension resource, anchored to the
        // bottom by the next call.
        window.setLayout(LayoutParams.MATCH_PARENT,
                                (int) this.getResources().getDimension(R.dimen.add_to_cart_dialog_height));
        window.setGravity(Gravity.BOTTOM);
        View view = LayoutInflater.from(this).inflate(R.layout.pay_and_send_dialog_layout, null);
        TextView tvPayMethodDesc1 = (TextView) view.findViewById(R.id.tv_pay_method_desc_1);
        TextView tvPayMethodDesc2 = (TextView) view.findViewById(R.id.tv_pay_method_desc_2);
        TextView tvTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
        TextView tvTitle2 = (TextView) view.findViewById(R.id.tv_title_2);
        // All four views are made visible first because the branches below hide some of them.
        tvTitle1.setVisibility(View.VISIBLE);
        tvTitle2.setVisibility(View.VISIBLE);
        tvPayMethodDesc1.setVisibility(View.VISIBLE);
        tvPayMethodDesc2.setVisibility(View.VISIBLE);
        // The pay-type tests come before the delivery-code test, so a way equal to a pay-type
        // value always gets payment text.
        if ((way == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue())
                                || (way == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue())) {
            tvTitle1.setText(Html.fromHtml(getString(R.string.title_payment_detail_online)));
            tvPayMethodDesc1.setText(Html.fromHtml(getString(R.string.description_payment_detail_online)));
            tvTitle2.setText(Html.fromHtml(getString(R.string.title_payment_detail_offline)));
            tvPayMethodDesc2.setText(Html.fromHtml(getString(R.string.description_payment_detail_offline)));
        }
        else if (way == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
            tvTitle1.setText(Html.fromHtml(getString(R.string.title_payment_detail_credit)));
            tvPayMethodDesc1.setText(Html.fromHtml(getString(R.string.description_payment_detail_credit)));
            tvTitle2.setVisibility(View.GONE);
            tvPayMethodDesc2.setVisibility(View.GONE);
        }
        else if((way == 1) || way == 2){
            tvTitle1.setText(Html.fromHtml(getString(R.string.title_logistics_detail_send)));
            tvPayMethodDesc1.setText(Html.fromHtml(getString(R.string.description_logistics_detail_send)));
            tvTitle2.setText(Html.fromHtml(getString(R.string.title_logistics_detail_self)));
            tvPayMethodDesc2.setText(Html.fromHtml(getString(R.string.description_logistics_detail_self)));
        }
        else{
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.GONE);
            tvPayMethodDesc1.setVisibility(View.GONE);
            tvPayMethodDesc2.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_close).setOnClickListener(new PayAndSendCloseListener(this));
        detailDialog.setContentView(view);
        detailDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back_left_btn:
            finish();
            break;
        case R.id.tv_send_detail:
            // Passes 1 for home delivery or 2 for pickup, the codes the dialog's logistics branch
            // expects.
            if (sendHomeRadio.isChecked()) {
                showDetailDialog(1);
            }
            if (comeFromRadio.isChecked()) {
                showDetailDialog(2);
            }
            break;
        case R.id.tv_pay_detail:
            // 不同的支付方式，显示不同的说明
            showDetailDialog(payType);
            break;
        case R.id.set_right_btn:
            // Both groups are checked so the result never carries an unchosen value.
            if (!sendHomeRadio.isChecked() && !comeFromRadio.isChecked()) {
                AppUtils.showToast("请选择交货方式");
                return;
            }
            if (!onlinePayRadio.isChecked() && !selfPayRadio.isChecked()) {
                AppUtils.showToast("请选择支付方式");
                return;
            }
            // The launching intent is reused, so any other extras it carried go back with the
            // result.
            Intent in = getIntent();
            in.putExtra("deliveryType",
                                    sendHomeRadio.isChecked() ? OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME
                                                            .getDeliveryType() : OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
                                                            .getDeliveryType());
            // A credit order keeps its type whatever radio is checked. Otherwise the online radio
            // picks online and anything else picks offline.
            if (payType == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
                in.putExtra("payType", this.payType);
            } else {
                in.putExtra("payType",
                                        onlinePayRadio.isChecked() ? OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()
                                                                : OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());
            }
            setResult(RESULT_OK, in);
            finish();
            break;
        }
    }

}
