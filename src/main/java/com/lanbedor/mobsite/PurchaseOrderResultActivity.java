/*
 * Shows the outcome page of a purchase-agent order request, choosing every title, tip, image and
 * button text from one success flag read from the launching intent (default true). Each init hook
 * overridden here only branches on that flag. On success, the upper button opens a call dialog for
 * the stored phone and the lower button opens order management. On refusal, the lower button is
 * hidden and the upper button opens the fund page. Both page jumps and the back key start their
 * target in a freshly cleared task.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.FundIndexActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;
import com.lanbedor.pnr.seller.beans.AbstractResultActivity;

/**
 * 代购订单申请完结页面:成功或拒绝
 */
public class PurchaseOrderResultActivity extends AbstractResultActivity implements
		View.OnClickListener {

	/**
	 * Number for the call dialog; it stays null when the intent carries no extras.
	 */
	private String phone; // 点击上部按钮拨打的电话
	/**
	 * Defaults to true, so a launch without extras shows the success page.
	 */
	private boolean success = true; // 申请代购是否成功

	@Override
	public void initHeader(HeaderBar header) {
		header.setThemeStyle(PickerModes.modeThree);
		header.setLeftBtnVisibility(false);
		if (success) {
			header.setTitle("成功接单");
		} else {
			header.setTitle("拒绝接单");
		}
	}

	@Override
	public void initLowerButton(Button button) {
		if (success) {
			button.setText("查看代购订单");
			button.setOnClickListener(this);
		} else {
			// In the refusal case the lower button is hidden and gets no listener, so onClick's
			// lower-button case is only reached on success.
			button.setVisibility(View.GONE);
		}
	}

	@Override
	public void initMainTip(TextView mainTip) {
		if (success) {
			mainTip.setText("成功接单");
		} else {
			mainTip.setText("很遗憾，代购店铺拒绝您的申请");
		}
	}

	@Override
	public void initSubTip(TextView subTip) {
		if (success) {
			subTip.setText("代购店铺已同意您的申请");
		} else {
			subTip.setText("您的付款已退回到您的农丰网账户中\n您可以点击资金管理查看余额");
		}
	}

	@Override
	public void initSucImage(ImageView status) {
		if (success) {
			status.setImageDrawable(getResources().getDrawable(R.drawable.icon_successful));
		} else {
			status.setImageDrawable(getResources().getDrawable(R.drawable.icon_failed));
		}
	}

	@Override
	public void initUpperButton(Button button) {
		if (success) {
			button.setText("联系代购");
		} else {
			button.setText("查看我的资金");
		}
		// The listener is attached in both states, unlike the lower button's.
		button.setOnClickListener(this);
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.seller_btn_green_bg_selector));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_upper:
			if (success) {
				AppUtils.showCallDialogCancelable(this, phone);
			} else {
				Intent intent = new Intent(this, FundIndexActivity.class);
				// NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
				// fund page cannot return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
				finish();
			}
			break;
		case R.id.btn_lower:
			Intent intent = new Intent(this, PurchaseOrderManageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.startActivity(intent);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so success and phone already hold the passed
		// values if the superclass calls the init hooks during its own onCreate.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			phone = bundle.getString("ek_phone_number", "");
			success = bundle.getBoolean("ek_ORDER_success", true);
		}
		super.onCreate(savedInstanceState);
	}
	
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            //退回首页
	            BaseApplication.currentTabIndex = 4;
	            Intent i = new Intent(this, MainActivity.class);
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	            i.putExtra("postGoods", true);
	            startActivity(i);
	            finish();
	        }
	        // The key event still goes to the superclass after the redirect.
	        return super.onKeyDown(keyCode, event);
	    }
	
}
