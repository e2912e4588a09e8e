/*
 * Form for adding or editing a VIP customer. The intent supplies the action type, the customer id
 * and the initial name and phone, and action type 100 retitles the header for editing. The
 * header's right button validates both fields. It then posts a bean with the shop id, name and
 * phone to a save endpoint when the action type is 0, or to an update endpoint with the id for any
 * other value.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.VipInfoBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;

/**
 * 创建VIP客户新增/修改客户信息activity
 */
public class AddCreditVipActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText phoneEdit;
	private int actionType;//0 新增，100 为修改
	private int vipId;
	
	/**
	 * Index 0 holds the save client and index 1 the update client; each is created on first use
	 * and then reused.
	 */
	private ApiClient[] apiRequests = new ApiClient[2];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcreditvip);
		initHeaderBar(R.layout.activity_addcreditvip);
		nameEdit = (EditText)findViewById(R.id.et_username);
		phoneEdit = (EditText)findViewById(R.id.et_phonenumber);
		Intent intent = getIntent();
		if(intent !=null){
			actionType = intent.getIntExtra("action_type", 0);
			vipId = intent.getIntExtra("id", 0);
			nameEdit.setText(intent.getStringExtra("user_name"));
			phoneEdit.setText(intent.getStringExtra("phone_number"));
		}
		
		HeaderBar headerBar = (HeaderBar)findViewById(R.id.headerbar);
		if(100 == actionType){
			headerBar.setTitle("修改VIP客户信息");
			headerBar.setRightBtnText("保存");
		}
	}
	
	/**
     * HeaderBar右侧按钮点击
     */
    @Override
    public void onHeaderRightClicked() {
    	super.onHeaderRightClicked();
    	String name = nameEdit.getText().toString().trim();
    	// The name is trimmed and must be 2 to 10 characters, each a Chinese character in the
    	// range U+4E00 to U+9FA5 or a Latin letter. A single character or a name containing a
    	// digit is rejected.
    	if(!InputValidator.matches("^[\u4e00-\u9fa5a-zA-Z]+$", name) || name.length()<2 || name.length()>10){
    		AppUtils.showLongToast("姓名需要2~10个汉字或英文!");
    		return;
    	}
    	
    	String phone = phoneEdit.getText().toString();
    	// The phone is checked untrimmed: a 1, then one of 3, 4, 5, 7 or 8, then nine digits,
    	// eleven digits in all.
    	if(!InputValidator.matches("^1[34578]\\d{9}", phone)){
    		AppUtils.showLongToast("请输入正确的手机号");
    		return;
    	}
    	
    	//确认新增或修改vip
    	VipInfoBean bean = new VipInfoBean();
    	bean.setShopId(Long.valueOf(PrefsUtil.getString("key_shop_id")));
    	bean.setName(name);
    	bean.setPhoneNumber(phone);
    	
    	if(actionType == 0){
    		if(apiRequests[0] == null){
    			apiRequests[0] = new ApiClient(this,"/mobsiteApp/seller/user/saveVipUser.do");
    		}
    		apiRequests[0].showDialog = true;
    		apiRequests[0].requestJson(bean, new AddCreditVipResponseHandler(this));
    	}else{
    		bean.setId(vipId);
    		if(apiRequests[1] == null){
    			apiRequests[1] = new ApiClient(this,"/mobsiteApp/seller/user/updateVipUser.do");
    		}
    		apiRequests[1].showDialog = true;
    		apiRequests[1].requestJson(bean, new CreditVipSaveHandler(this));
    	}
    	
    }
}
