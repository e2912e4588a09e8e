/*
 * Edits the account name, starting from the "defaultName" extra. Confirming an unchanged name just
 * closes the screen; a changed one is validated and posted to the update-user-info endpoint
 * through the requester. The result comes back to onHttpFinish, where -1 means no network and 2
 * carries the server response, and a successful update closes the screen.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.UpdateAccountNameResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoResp;

/**
 * 个人信息-修改名称
 */
public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {

	private HeaderBar headerBar;

	EditText nameInput;

	private OrderUserRequester userInfoUpdater;
	private LightProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_update_name);
		loadingDialog = LightProgressDialog.create(this);
		// The requester is created once here and used for every confirm.
		userInfoUpdater = new OrderUserRequester(this);
		
		headerBar = (HeaderBar) findViewById(R.id.updatename_header_bar);
		headerBar.setTitle(getResources().getString(R.string.label_title_update_nickname));
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtnClickListener(this);
		headerBar.setRightBtnText("确定");

		nameInput = (EditText) findViewById(R.id.edt_username);
		findViewById(R.id.ib_clear).setOnClickListener(new UpdateNameClearListener(this));

		// A missing extra becomes "" and is stored as defaultName, so a later equals check never
		// meets null.
		String originName = getIntent().getStringExtra("defaultName");
		if (originName == null) {
			originName = "";
		}
		defaultName = originName;
		nameInput.setText(originName);
		// Puts the cursor at the end of the pre-filled name.
		nameInput.setSelection(originName.length());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_headerbar_left:
			this.finish();
			break;
		case R.id.tv_haderbar_right:
			// Trimmed before comparing, so " Tom " against a stored "Tom" counts as unchanged and
			// closes the screen without a request.
			String name = nameInput.getText().toString().trim();
			if (defaultName.equals(name)) {
				this.finish();
			} else {
				if (StringUtil.isEmpty(name)) {
					AppUtils.showLongToast(getResources().getString(R.string.hit_enter_name));
				} else if (!StringUtil.isValidName(name)) {
					AppUtils.showLongToast(getResources().getString(R.string.error_tip_name));
				} else {
					// The dialog is shown before both the no-network path and the request;
					// onHttpFinish dismisses it.
					loadingDialog.show();
					OrderUserRequester requester = this.userInfoUpdater;
					if (!OrderUserRequester.isNetworkAvailable()) {
						// report the missing network through the activity's callback
						if (OrderUserRequester.isActivityAlive(requester.activity)) {
							requester.activity.onHttpFinish(-1, null);
						}
					} else {
						UpdateUserInfoReq req = new UpdateUserInfoReq();
						req.setAccountName(name);
						ApiClient.postJson(requester.activity, "/mobsiteApp/user/updateUserInfo.do", req,
								new UpdateAccountNameResponseHandler(requester));
					}
				}
			}
			break;
		}
	}

	/**
	 * Set in onCreate; the "" initial value only applies before that runs.
	 */
	private String defaultName = "";

	@Override
	public void onHttpFinish(int statusCode, Bundle data) {
		super.onHttpFinish(statusCode, data);
		loadingDialog.dismiss();
		if(statusCode == -1) {
			AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
		} else if (statusCode == 2) {
			// A null bundle or a positive errorCode both show the server-busy toast.
			if (data == null) {
				AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else if (data.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
			} else {
				final UpdateUserInfoResp updateUserInfoResp = JSON.parseObject(data.getString("json"), UpdateUserInfoResp.class);
				if (updateUserInfoResp == null) {
					AppUtils.showLongToast(getString(R.string.server_busy));
				} else {
					// Only ResultCode.SUCCESS closes the screen; any other code shows the server's
					// message and keeps the input for another try.
					if (updateUserInfoResp.getCode().intValue() == ResultCode.SUCCESS) {
						AppUtils.showLongToast("更新成功！");
						this.finish();
					} else {
						AppUtils.showLongToast(updateUserInfoResp.getMsg());
					}
				}
			}
		}
	}
	
}
