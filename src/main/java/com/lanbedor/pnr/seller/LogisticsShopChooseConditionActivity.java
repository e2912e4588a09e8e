/*
 * Lets the user set a vehicle-type, length and weight filter and hands it back to the calling
 * screen. onCreate fills the fields from the incoming extras "type", "typeName", "length" and
 * "weight". Tapping the type text opens VehicleTypeActivity, and its result sets typeId and
 * typeName. The clear button empties every field. The header's right button packs the current
 * values into a result intent and finishes, so the caller must have started this screen for a
 * result.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.VehicleTypeActivity;
import com.lanbedor.mobsite.componets.HeaderBar;

/**
 *     条件筛选
 */
public class LogisticsShopChooseConditionActivity extends ThrottledActivity  implements View.OnClickListener{

    private TextView carTypeView; // 车型
    /**
     * -1 stands for "no vehicle type chosen"; the clear button restores it, and onActivityResult
     * also gets it when the result has no "vehicleId" extra.
     */
    private Long   typeId = -1l;  // 车型ID
    private String typeName = ""; // 车型名称
    EditText lengthInput; // 长度
    EditText weightInput; // 重量
    private TextView cleanButton; // 清除

    private HeaderBar header;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any OK result that comes back to this
        // screen is read as a vehicle choice.
        if (resultCode == RESULT_OK) {
            String vehicleName = data.getStringExtra("vehicleName");
            long vehicleId = data.getLongExtra("vehicleId", -1);
            typeId = vehicleId;
            typeName = vehicleName;
            carTypeView.setText(typeName);
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tx_car_type:
                Intent i = new Intent(LogisticsShopChooseConditionActivity.this, VehicleTypeActivity.class);
                // Request code 1; onActivityResult does not compare it.
                startActivityForResult(i, 1);
                break;
            case R.id.clean_condition:
                carTypeView.setText("");
                lengthInput.setText("");
                weightInput.setText("");
                typeId = -1l;  // 车型ID
                typeName = ""; // 车型名称
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_choose_condition);
        initHeaderBar(R.layout.activity_logistics_choose_condition);

        carTypeView = (TextView) findViewById(R.id.tx_car_type);
        lengthInput = (EditText) findViewById(R.id.ed_length);
        weightInput = (EditText) findViewById(R.id.ed_weight);
        cleanButton = (TextView) findViewById(R.id.clean_condition);

        header = (HeaderBar)findViewById(R.id.headerbar);
        header.setRightBtnText(getResources().getString(R.string.dialog_button_label_sure));
        header.setSetRightTextColor(getResources().getColor(R.color.seller_common_blue));

        // 读取传入的筛选条件
        if(getIntent().hasExtra("type")){
            typeId = getIntent().getLongExtra("type", -1l);
        }
        if(getIntent().hasExtra("typeName")){
            typeName = getIntent().getStringExtra("typeName");
            carTypeView.setText(typeName);
        }
        if(getIntent().hasExtra("length")){
            String length = getIntent().getStringExtra("length");
            // "0" is what onHeaderRightClicked writes for an empty field, so it is shown as an
            // empty box instead of the digit.
            if(length != null && !"0".equals(length)){
                lengthInput.setText(length);
            }
        }
        if(getIntent().hasExtra("weight")){
            String weight = getIntent().getStringExtra("weight");
            if(weight != null && !"0".equals(weight)){
                weightInput.setText(weight);
            }
        }
        // 光标位于文字末尾
        lengthInput.setSelection(lengthInput.getText().toString().length());

        carTypeView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        lengthInput.addTextChangedListener(new LogisticsConditionMinPriceWatcher(this));
        weightInput.addTextChangedListener(new LogisticsConditionMaxPriceWatcher(this));
    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();

        //关闭软键盘
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // An empty box is sent as "0", so the caller always gets a string; for example, an empty
        // length and a weight of "12" give "0" and "12".
        intent.putExtra("length", lengthInput.getText().toString().equals("") ? "0" : lengthInput.getText().toString());
        intent.putExtra("weight", weightInput.getText().toString().equals("") ? "0" : weightInput.getText().toString());
        // The type id is sent as a decimal string, so the unset -1 becomes "-1".
        intent.putExtra("type", "" + typeId);
        intent.putExtra("typeName", typeName);
        setResult(RESULT_OK, intent);
        finish();
    }



}
