/*
 * Edits a delivery consignee, either a new one or an existing one, depending on the action extra
 * read in onCreate. In modify mode onCreate fills the form from a serialized ConsigneeInfo. The
 * region row starts CountrySelectionActivity with request code 3, and onActivityResult copies back
 * the chosen region id and name. Saving checks the form in a fixed order, builds a ConsigneeInfo,
 * shows the loading dialog and posts an add or update runnable on the handler to run one second
 * later. The handler and dialog are created in onCreate, so onClick depends on onCreate having
 * run.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddConsigneeReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.UpdateConsigneeReq;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditBookUserActivity extends BaseActivity implements View.OnClickListener
{
    private TextView leftButton;

    private TextView titleView;

    private TextView rightButton;

    private EditText nameEdit;

    private EditText phoneEdit;

    private RelativeLayout provinceLayout;

    private EditText detailAddressEdit;

    private TextView provinceText;

    /**
     * Region id from the picker result or from the edited consignee, sent as cityAddressNo; in add
     * mode it stays null until a region is picked.
     */
    private String chainId;

    private String userId;

    /**
     * Name and phone as loaded in modify mode; both stay null in add mode.
     */
    private String originalName;

    private String originalPhone;

    private String cityAddress;

    private String streetAddress;

    private String action;

    /**
     * Count of existing consignees passed as a string; when it parses to 0 the saved entry gets
     * isDefault 2. If present it must be numeric, since Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    private String bookUserCount;

    /**
     * Compared with ISDEFAULT_YES in the modify path so that an entry flagged that way keeps
     * isDefault 2 on update.
     */
    private String isDefault;

    /**
     * Created at the end of onCreate on the main thread, so the delayed save runnables also run on
     * the main thread.
     */
    private Handler handler;

    LightProgressDialog loadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (data != null)
        {
            // 3 is the request code passed to startActivityForResult for the region picker; only
            // non-null data is required here, and resultCode is not checked.
            if (requestCode == 3)
            {
                String provinceName = data.getStringExtra("chainName");
                chainId = data.getStringExtra("chainId");
                // Commas are stripped before display, and this displayed text is what is later
                // sent as cityAddress, e.g. "A,B,C" is shown and saved as "ABC".
                provinceText.setText(provinceName.replace(",", ""));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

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
            Editable address = detailAddressEdit.getText();
            // Names must be 2 to 15 characters. Each character must be in the CJK range U+4E00 to
            // U+9FA5 or be one of the literal characters '+', '.', '|' and '·', which are not
            // operators inside a character class.
            Pattern nameP = Pattern.compile("^[\u4E00-\u9FA5+.|·]{2,15}$");
            Matcher matcher = nameP.matcher(name);
            // Beyond the pattern, a leading or trailing '.' or '·' is rejected, so a 16-character
            // name or one starting with '.' fails. The checks run in this order and only the first
            // failure shows a toast, leaving isCanSave false so nothing is sent.
            if (!matcher.find() || name.toString().startsWith(".") || name.toString().startsWith("·") || name.toString().endsWith("·") || name.toString()
                    .endsWith("."))
            {
                AppUtils.showLongToast("请填写正确的名字");
            }
            else if (TextUtils.isEmpty(phone))
            {
                AppUtils.showLongToast("提货人手机号不能为空");
            }
            else if (!StringUtil.isMobileNumber(phone.toString()))
            {
                AppUtils.showLongToast("请输入11位手机号码");
            }
            else if (provinceText.getText().equals("请选择"))
            {
                // Reached while the region label still equals the literal prompt text, meaning no
                // region has been picked.
                AppUtils.showLongToast("请选择省市区");
            }
            else if (TextUtils.isEmpty(address))
            {
                AppUtils.showLongToast("详细地址不能为空");
            }
            else
            {
                isCanSave = true;
                if (name.toString().equals(originalName) && phone.toString().equals(originalPhone))
                {
                    isCanSave = true;
                }
            }
            if (isCanSave)
            {
                final ConsigneeInfo consigneeInfo = new ConsigneeInfo();
                consigneeInfo.setName(nameEdit.getText().toString());
                consigneeInfo.setMobile(phoneEdit.getText().toString());
                consigneeInfo.setCityAddressNo(chainId);
                consigneeInfo.setCityAddress(provinceText.getText().toString());
                consigneeInfo.setStreetAddress(detailAddressEdit.getText().toString());
                // Only an exact parsed value of 0 sets isDefault 2; a null count skips the check
                // and leaves isDefault unset.
                if (bookUserCount != null && Integer.parseInt(bookUserCount) == 0)
                {
                    consigneeInfo.setIsDefault(2);
                }
                if ("add_book_user".equals(action))
                {
                    final AddConsigneeReq addConsigneeReq = new AddConsigneeReq();
                    addConsigneeReq.setConsigneeInfo(consigneeInfo);
                    // The dialog shows at once, and the add request goes into a
                    // ConsigneeAddRunnable that the handler runs 1000 ms later with this activity
                    // and the request.
                    loadingDialog.show();
                    handler.postDelayed(new ConsigneeAddRunnable(this, addConsigneeReq), 1000);

                }
                else if ("modify_book_user".equals(action))
                {
                    final UpdateConsigneeReq updateConsigneeReq = new UpdateConsigneeReq();
                    // userId comes from the model's id in onCreate; Long.parseLong throws
                    // NumberFormatException if it is not numeric.
                    consigneeInfo.setId(Long.parseLong(userId));
                    if ("ISDEFAULT_YES".equals(isDefault))
                    {
                        consigneeInfo.setIsDefault(2);
                    }
                    updateConsigneeReq.setConsigneeInfo(consigneeInfo);
                    loadingDialog.show();
                    handler.postDelayed(new ConsigneeUpdateRunnable(this, updateConsigneeReq), 1000);
                }
            }
            break;
        case R.id.get_province_view:
            // The picker gets fixed extras, and its result returns through onActivityResult under
            // the same request code 3.
            Intent intent = new Intent(this, CountrySelectionActivity.class);
            intent.putExtra("chooseLastAddress", "CHOOSEALL");
            intent.putExtra("ek_headerbar_isopenstore", "inland");
            startActivityForResult(intent, 3);
            break;
        default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_book_user_activity);
        // The null check means the dialog is created at most once for each activity instance.
        if (loadingDialog == null)
        {
            loadingDialog = LightProgressDialog.create(this);
        }
        leftButton = (TextView) findViewById(R.id.tv_headerbar_left);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_headerbar_title);
        titleView.setVisibility(View.VISIBLE);
        rightButton = (TextView) findViewById(R.id.tv_haderbar_right2);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.seller_common_grayblack_font));
        rightButton.setCompoundDrawables(null, null, null, null);
        rightButton.setText("保存");
        rightButton.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.et_book_user_name);
        phoneEdit = (EditText) findViewById(R.id.et_book_user_phone);
        provinceLayout = (RelativeLayout) findViewById(R.id.get_province_view);
        provinceLayout.setOnClickListener(this);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address);
        provinceText = (TextView) findViewById(R.id.tv_get_province);
        Intent intent = getIntent();
        action = intent.getStringExtra("edit_book_user_key");
        bookUserCount = intent.getStringExtra("bookUserCount");
        isDefault = intent.getStringExtra("ISDEFAULT");
        // This flag only changes the title; the form and the save logic are the same either way.
        boolean isServiceAddress = getIntent().getBooleanExtra("service_to_book_user_key", false);
        if ("add_book_user".equals(action))
        {
            titleView.setText(getString(R.string.add_book_user_title));
            provinceText.setText(getResources().getString(R.string.book_user_address_province_hint));
            if (isServiceAddress)
            {
                titleView.setText(getString(R.string.add_service_book_user_title));
            }
        }
        else if ("modify_book_user".equals(action))
        {
            titleView.setText(getString(R.string.modify_book_user_title));
            if (isServiceAddress)
            {
                titleView.setText(getString(R.string.modify_service_book_user_title));
            }
            userId = intent.getStringExtra("book_user_id_key");
            originalName = intent.getStringExtra("book_user_name_key");
            originalPhone = intent.getStringExtra("book_user_phone_key");
            // Modify mode needs the book_user_model_key extra. The id, name and phone read from it
            // replace the values taken from the separate extras just above.
            ConsigneeInfo consigneeInfo = (ConsigneeInfo) intent.getSerializableExtra("book_user_model_key");
            chainId = consigneeInfo.getCityAddressNo();
            userId = consigneeInfo.getId().toString();
            originalName = consigneeInfo.getName();
            originalPhone = consigneeInfo.getMobile();
            cityAddress = consigneeInfo.getCityAddress();
            streetAddress = consigneeInfo.getStreetAddress();
            nameEdit.setText(originalName);
            phoneEdit.setText(originalPhone);
            // An empty or missing city address falls back to the prompt string, so the label shows
            // the placeholder instead of being blank.
            if (cityAddress == "" || cityAddress == null || cityAddress.length() <= 0)
            {
                provinceText.setText(getResources().getString(R.string.book_user_address_province_hint));
            }
            else
            {
                provinceText.setText(cityAddress);
            }
            if (streetAddress != "" && streetAddress != null && streetAddress.length() > 0)
            {
                detailAddressEdit.setText(streetAddress);
            }
        }
        handler = new Handler();
    }
}
