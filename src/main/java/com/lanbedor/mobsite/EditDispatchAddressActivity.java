/*
 * Lets the user edit the shipper name, phone and street of a LogisticsOrder passed in as the
 * logister_order extra, then hands the changed order back to the caller. onCreate pre-fills the
 * form from any non-empty shipper fields. The confirm button checks name, phone and street in
 * order before writing them into the order. The result goes back through the same incoming intent
 * with RESULT_OK.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDispatchAddressActivity extends BaseActivity implements View.OnClickListener
{
    private TextView leftButton;

    private TextView titleView;

    private TextView rightButton;

    private EditText nameEdit;

    private EditText phoneEdit;

    private EditText detailAddressEdit;

    private TextView provinceText;

    /**
     * Received in onCreate and changed in place on confirm; the extra must be present, since
     * onCreate dereferences it at once.
     */
    private LogisticsOrder logisticsOrder;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.tv_headerbar_left:
            finish();
            break;
        case R.id.tv_haderbar_right2:
            boolean isCanSave = false;
            CharSequence name = nameEdit.getText();
            CharSequence phone = phoneEdit.getText();
            CharSequence address = detailAddressEdit.getText();
            // Same name rule as the consignee form: 2 to 15 characters from U+4E00 to U+9FA5 or
            // '+', '.', '|', '·', with no '.' or '·' at either end.
            Pattern nameP = Pattern.compile("^[\u4E00-\u9FA5+.|·]{2,15}$");
            Matcher matcher = nameP.matcher(name);
            // Only the first failed check shows a toast. There is no region check here, because
            // the region label on this screen only displays a value.
            if (!matcher.find() || name.toString().startsWith(".") || name.toString().startsWith("·") || name.toString().endsWith("·") || name.toString()
                    .endsWith("."))
            {
                AppUtils.showLongToast("请填写正确的名字");
            }
            else if (TextUtils.isEmpty(phone))
            {
                AppUtils.showLongToast("联系电话不能为空");
            }
            else if (!StringUtil.isMobileNumber(phone.toString()))
            {
                AppUtils.showLongToast("请输入11位手机号码");
            }
            else if (TextUtils.isEmpty(address))
            {
                AppUtils.showLongToast("详细地址不能为空");
            }
            else
            {
                isCanSave = true;
                // The order is changed only after every check passes, so a rejected attempt leaves
                // it as it was received.
                logisticsOrder.setShipperName(name.toString());
                logisticsOrder.setShipperPhone(phone.toString());
                // The shipper address shown in provinceText is not written back; only name, phone
                // and street change.
                logisticsOrder.setShipperAddressStreet(address.toString());
            }
            if (isCanSave)
            {
                // Reusing getIntent() returns the caller's other extras as well, with
                // logister_order replaced by the edited order.
                Intent intent = getIntent();
                intent.putExtra("logister_order", logisticsOrder);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            break;
        default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_dispatch_address_activity);
        leftButton = (TextView) findViewById(R.id.tv_headerbar_left);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_headerbar_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("新增发货地");
        rightButton = (TextView) findViewById(R.id.tv_haderbar_right2);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.seller_common_grayblack_font));
        rightButton.setCompoundDrawables(null, null, null, null);
        rightButton.setText("确定");
        rightButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.et_book_user_name);
        phoneEdit = (EditText) findViewById(R.id.et_book_user_phone);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address);
        provinceText = (TextView) findViewById(R.id.tv_get_province);
        Intent intent = getIntent();
        logisticsOrder = (LogisticsOrder) intent.getSerializableExtra("logister_order");
        if (!TextUtils.isEmpty(logisticsOrder.getShipperName()))
        {
            nameEdit.setText(logisticsOrder.getShipperName());
        }
        if (!TextUtils.isEmpty(logisticsOrder.getShipperPhone()))
        {
            phoneEdit.setText(logisticsOrder.getShipperPhone());
        }
        if (!TextUtils.isEmpty(logisticsOrder.getShipperAddress()))
        {
            // provinceText only displays the stored shipper address; nothing on this screen edits
            // it.
            provinceText.setText(logisticsOrder.getShipperAddress());
        }
        if (!TextUtils.isEmpty(logisticsOrder.getShipperAddressStreet()))
        {
            detailAddressEdit.setText(logisticsOrder.getShipperAddressStreet());
        }
    }
}
